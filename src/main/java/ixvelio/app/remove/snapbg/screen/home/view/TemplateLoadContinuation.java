package ixvelio.app.remove.snapbg.screen.home.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Iterator;

import ixvelio.app.remove.snapbg.data.template.Template;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine continuation for HomeTemplateRenderer.renderTemplate. Its fields keep the bitmap,
 * canvas, iterator and template across a suspension, and resuming re-enters renderTemplate with
 * this object.
 */
public final class TemplateLoadContinuation extends ContinuationImpl {
    public Bitmap bitmap;
    public Canvas canvas;
    public Context context;
    /**
     * Keeps the iteration position so the render continues with the next element after resuming.
     */
    public Iterator iterator;
    public Object result;
    /**
     * Records the suspension point that renderTemplate resumes from.
     */
    public int label;
    public Template template;
    public final HomeTemplateRenderer renderer;

    public TemplateLoadContinuation(HomeTemplateRenderer homeTemplateRenderer, Continuation<Object> completion) {
        super(completion);
        this.renderer = homeTemplateRenderer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended render
        this.label |= Integer.MIN_VALUE;
        return this.renderer.renderTemplate(null, null, 0, this);
    }
}
