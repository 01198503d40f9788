package util;

import java.io.File;

import ixvelio.app.remove.snapbg.SnapBGApp;

public final class FileUtils {
    /** The file of that name in the app's cache folder. */
    public static File cacheFile(String name) {
        return new File(SnapBGApp.instance.getCacheDir(), name);
    }
}
