package com.facebook.appevents;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** One of the app's own helpers, under the name its callers use. */
public final class h_2 {
    /** Sets a click on the view that calls fn with it. */
    public static void U(View view, Function1<? super View, Unit> fn) {
        view.setOnClickListener(fn::invoke);
    }
}
