/*
 * Renders a template into a bitmap for its thumbnail. renderTemplate makes a bitmap and canvas
 * shaped by the template's ratio and hands the canvas to bindTemplate. bindTemplate fills the
 * background colour and, if the named image exists in the cache, decodes it on the IO dispatcher
 * and stretches it over the canvas. Each method keeps its locals in a continuation object of its
 * own, with a label that says where to resume. When bindTemplate suspends, renderTemplate passes
 * the suspension marker up, then later resumes at label 1 and returns the bitmap.
 */
package ixvelio.app.remove.snapbg.screen.home.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import java.io.File;

import ixvelio.app.remove.snapbg.data.template.Background;
import ixvelio.app.remove.snapbg.data.template.Template;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import templateutil.TemplateUtilsKt;
import util.FileUtils;

/**
 * Draws templates into bitmaps. Both methods are suspend functions in their compiled form: a call
 * that has to wait returns COROUTINE_SUSPENDED, and its continuation (TemplateLoadContinuation,
 * TemplateBindContinuation) keeps the state and calls back in with its sign bit set to resume.
 */
public final class HomeTemplateRenderer {
    /**
     * The one instance through which ThumbnailLoadTask reaches the renderer.
     */
    public static final HomeTemplateRenderer INSTANCE = new HomeTemplateRenderer();

    /** A bitmap `size` wide with the template's ratio, its background drawn by `bindTemplate`. */
    @SuppressWarnings("unchecked")
    public final Object renderTemplate(Context context, Template template, int size, Continuation<?> completion) {
        TemplateLoadContinuation state;
        // A continuation of this method's own type with the sign bit set means a resume; clearing
        // the bit restores the saved label. Anything else is a fresh call, so the caller's
        // completion is wrapped in new state.
        if (completion instanceof TemplateLoadContinuation && (((TemplateLoadContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            state = (TemplateLoadContinuation) completion;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new TemplateLoadContinuation(this, (Continuation<Object>) completion);
        }
        switch (state.label) {
            case 0:
                state.context = context;
                state.template = template;
                // Height is size divided by width over height, rounded. For example, size 90 at
                // 1080:1920 gives 90 / 0.5625 = 160.
                state.bitmap = Bitmap.createBitmap(size, Math.round(size / TemplateUtilsKt.templateRatio(template)), Bitmap.Config.ARGB_8888);
                state.canvas = new Canvas(state.bitmap);
                // The label is set before the call, so a resume from bindTemplate lands in case 1,
                // where the bitmap is still held in state.
                state.label = 1;
                if (bindTemplate(context, template, state.canvas, state) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                break;
            case 1:
                // Rethrows a failure from bindTemplate; otherwise falls through to return the
                // bitmap kept in state.
                ResultKt.throwOnFailure(state.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return state.bitmap;
    }

    /**
     * Draws the template's background over the whole canvas: its colour, then its image when one
     * is cached under its name, decoded off the main thread.
     */
    @SuppressWarnings("unchecked")
    public final Object bindTemplate(Context context, Template template, Canvas canvas, Continuation<?> completion) {
        TemplateBindContinuation state;
        if (completion instanceof TemplateBindContinuation && (((TemplateBindContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            state = (TemplateBindContinuation) completion;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new TemplateBindContinuation(this, (Continuation<Object>) completion);
        }
        // On a resume this holds what withContext produced: the decoded bitmap, or null.
        Object result = state.result;
        switch (state.label) {
            case 0:
                Background background = template.getBackground();
                if (background.getColor() != null) {
                    // Color.parseColor throws IllegalArgumentException for text it cannot read,
                    // which ends the render.
                    canvas.drawColor(Color.parseColor(background.getColor()));
                }
                File image = background.getImage() == null ? null : FileUtils.cacheFile(background.getImage());
                // With no image name, or no such file in the cache, only the colour is drawn and
                // the method returns at once without suspending.
                if (image == null || !image.exists()) {
                    return Unit.INSTANCE;
                }
                // These are saved before the IO call because case 1 reads the canvas and its size
                // from state, not from the parameters.
                state.context = context;
                state.template = template;
                state.canvas = canvas;
                state.background = background;
                state.cacheName = background.getImage();
                state.width = canvas.getWidth();
                state.height = canvas.getHeight();
                state.label = 1;
                // withContext either returns the decoded bitmap directly or suspends; if it
                // suspends, this state is resumed with the bitmap at label 1.
                result = BuildersKt.withContext(Dispatchers.getIO(), (scope, continuation) -> BitmapFactory.decodeFile(image.getPath()), state);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // decodeFile gives null for a file it cannot decode, which leaves just the colour. The
        // image is stretched to the full canvas whatever its own ratio: a 4×4 picture fills all of
        // 90×160.
        if (result != null) {
            state.canvas.drawBitmap((Bitmap) result, null, new Rect(0, 0, state.width, state.height), null);
        }
        return Unit.INSTANCE;
    }
}
