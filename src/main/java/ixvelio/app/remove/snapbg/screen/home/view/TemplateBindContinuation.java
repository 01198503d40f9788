/*
 * Coroutine continuation for HomeTemplateRenderer.bindTemplate. Its fields keep the function's
 * state across a suspension, and resuming re-enters bindTemplate with this object.
 */
package ixvelio.app.remove.snapbg.screen.home.view;

import android.content.Context;
import android.graphics.Canvas;

import ixvelio.app.remove.snapbg.data.template.Background;
import ixvelio.app.remove.snapbg.data.template.Template;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TemplateBindContinuation extends ContinuationImpl {
    /**
     * These fields keep the values bindTemplate needs after it resumes.
     */
    public Background background;
    public String cacheName;
    public Canvas canvas;
    public Context context;
    public int width;
    public int height;
    public Object result;
    /**
     * Records the suspension point that bindTemplate resumes from.
     */
    public int label;
    public Template template;
    public final HomeTemplateRenderer renderer;

    public TemplateBindContinuation(HomeTemplateRenderer homeTemplateRenderer, Continuation<Object> completion) {
        super(completion);
        this.renderer = homeTemplateRenderer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended bind
        this.label |= Integer.MIN_VALUE;
        return this.renderer.bindTemplate(null, null, null, this);
    }
}
