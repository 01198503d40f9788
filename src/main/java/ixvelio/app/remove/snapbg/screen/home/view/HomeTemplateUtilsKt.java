/*
 * Helpers for the home template grid. They provide a constant 1:1 template with id "item_more",
 * compute a cell's pixel size from a column count and the screen width, and load a template
 * thumbnail, serving a cached file at once or starting a background load.
 */
package ixvelio.app.remove.snapbg.screen.home.view;

import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import java.io.File;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import ixvelio.app.remove.snapbg.data.template.AspectRatio;
import ixvelio.app.remove.snapbg.data.template.Background;
import ixvelio.app.remove.snapbg.data.template.Template;

import util.DimensionUtils;
import util.FileUtils;

public abstract class HomeTemplateUtilsKt {
    public static final Template itemMore = new Template("item_more", null, null, null, null, null, null, new AspectRatio(1, 1), new Background(null, null, null, null, null, null), null, null);

    // Returns the item (width, height) in pixels for the given column count, or null if it is not a number.
    public static Pair<Integer, Integer> computeGridItemSize(String str, float aspectRatio) {
        Float columns = StringsKt.toFloatOrNull(str);
        if (columns != null) {
            float floatValue = columns.floatValue();
            int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
            int padding = DimensionUtils.dpToPx(16.0f);
            int spacing = DimensionUtils.dpToPx(8.0f);
            // Integral column counts subtract two paddings and fractional ones subtract one, plus
            // one spacing per gap. Example with 1080 px width, padding 48 and spacing 24: "3"
            // gives (1080-96-48)/3 = 312, and "2.5" gives (1080-48-48)/2.5 = 393.6, truncated to
            // 393.
            float itemWidth = (widthPixels - (floatValue == (float) ((int) floatValue) ? 2 : 1) * padding
                    - (((float) Math.ceil((double) floatValue)) - 1) * spacing) / floatValue;
            // Height is width divided by the aspect ratio; for example, 312 at ratio 0.8 gives
            // 390.
            return new Pair<>(Integer.valueOf((int) itemWidth), Integer.valueOf((int) (itemWidth / aspectRatio)));
        }
        return null;
    }

    public static void loadThumbnail(View view, Template template, int size, Function1<? super Uri, Unit> onLoaded) {
        String cacheThumbnailName = template.getCacheThumbnailName();
        File file = FileUtils.cacheFile(cacheThumbnailName);
        // On a cache hit the callback runs at once on the calling thread.
        if (file.exists()) {
            onLoaded.invoke(Uri.fromFile(file));
        } else {
            // Otherwise the work runs on the IO dispatcher in the lifecycle scope of the view's
            // context, which must be a LifecycleOwner or the cast throws; the task receives the
            // cache name and target file along with the callback.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) view.getContext()), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ThumbnailLoadTask(template, view, size, onLoaded, cacheThumbnailName, file, null));
        }
    }
}
