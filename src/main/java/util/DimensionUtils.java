package util;

import android.content.res.Resources;
import android.util.TypedValue;

public final class DimensionUtils {
    /** Density-independent pixels to pixels on this device, truncated as Epoxy's carousel padding is. */
    public static int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
}
