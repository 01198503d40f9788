/*
 * A coroutine body that makes the thumbnail file for a template. invokeSuspend asks
 * HomeTemplateRenderer for the bitmap and waits at label 1 if the render suspends. It then
 * compresses the bitmap to PNG, writes it to the cache file and posts the file's uri to onLoaded
 * on the main looper. create copies the captured values into a fresh task for each start, and
 * invoke runs that copy from label 0.
 */
package ixvelio.app.remove.snapbg.screen.home.view;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;

import ixvelio.app.remove.snapbg.data.template.Template;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine `loadThumbnail` starts for a template with no cached thumbnail, in the compiled
 * form of a suspend lambda: it renders the template `size` wide, writes it as PNG to the cache
 * file, then hands the file's uri to `onLoaded` on the main thread.
 */
public final class ThumbnailLoadTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Template template;
    public final View view;
    public final int size;
    public final Function1<? super Uri, Unit> onLoaded;
    public final String cacheName;
    public final File file;
    /**
     * 0 before the render, 1 while waiting for it; invokeSuspend reads it to know where to pick
     * up.
     */
    public int label;

    @SuppressWarnings("unchecked")
    public ThumbnailLoadTask(Template template, View view, int size, Function1<? super Uri, Unit> onLoaded, String cacheName, File file, Continuation<?> completion) {
        // Arity 2 matches the Function2 shape of a scope plus a continuation.
        super(2, (Continuation<Object>) completion);
        this.template = template;
        this.view = view;
        this.size = size;
        this.onLoaded = onLoaded;
        this.cacheName = cacheName;
        this.file = file;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets a task of its own, so the label of one run does not carry into another.
        return (Continuation) new ThumbnailLoadTask(template, view, size, onLoaded, cacheName, file, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((ThumbnailLoadTask) (Continuation<?>) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                // The task passes itself as the continuation; if the renderer suspends, it resumes
                // this task with the bitmap at label 1.
                result = HomeTemplateRenderer.INSTANCE.renderTemplate(view.getContext(), template, size, this);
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
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ((Bitmap) result).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Replaces any file of that name, so a new render overwrites an older cached thumbnail.
        FilesKt.writeBytes(file, png.toByteArray());
        Uri uri = Uri.fromFile(file);
        // The write runs on whatever thread runs the coroutine; only the callback moves to the
        // main thread, where views may be touched.
        new Handler(Looper.getMainLooper()).post(() -> onLoaded.invoke(uri));
        return Unit.INSTANCE;
    }
}
