/*
 * Turns a property change into a model rebuild. It starts from a null value, and each new value
 * assigned to a property delegated to this observer makes the given controller request a new model
 * build.
 */
package ixvelio.app.remove.snapbg.screen.home.view;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class ControllerRebuildObserver<V> extends ObservableProperty<V> {
    public final int kind;
    public final HomeCutoutEpoxyController controller;

    public ControllerRebuildObserver(HomeCutoutEpoxyController homeCutoutEpoxyController, int kind) {
        super(null);
        this.kind = kind;
        this.controller = homeCutoutEpoxyController;
    }

    @Override
    public final void afterChange(KProperty<?> property, V oldValue, V newValue) {
        // Both branches request a rebuild, so `kind` does not change what a change triggers.
        switch (this.kind) {
            case 0:
                this.controller.requestModelBuild();
                return;
            default:
                this.controller.requestModelBuild();
                return;
        }
    }
}
