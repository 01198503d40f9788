package util;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewUtils {
    /** Sets a click on the view that calls fn with it. */
    public static void setOnClick(View view, Function1<? super View, Unit> fn) {
        view.setOnClickListener(fn::invoke);
    }
}
