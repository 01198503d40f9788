package com.android.billingclient.api;

/** One of the app's own helpers, under the name its callers use. */
public final class b_2 {
    /** Reads a nullable flag: null counts as false. */
    public static boolean e0(Boolean flag) {
        return flag != null && flag;
    }
}
