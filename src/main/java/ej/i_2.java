package ej;

import java.io.File;

import ixvelio.app.remove.snapbg.SnapBGApp;

/** One of the app's own helpers, under the name its callers use. */
public final class i_2 {
    /** The file of that name in the app's cache folder. */
    public static File Y(String name) {
        return new File(SnapBGApp.instance.getCacheDir(), name);
    }
}
