package ixvelio.app.remove.snapbg.screen.home.view;

/**
 * Property observer that requests a model rebuild after every change of the observed value. Both
 * `kind` branches act the same.
 */
public final class ControllerRebuildObserver extends xk.a_2 {
    public final int kind;
    public final HomeCutoutEpoxyController controller;

    public ControllerRebuildObserver(HomeCutoutEpoxyController homeCutoutEpoxyController, int kind) {
        super(null);
        this.kind = kind;
        this.controller = homeCutoutEpoxyController;
    }

    @Override
    public final void afterChange(bl.u_2 property, Object oldValue, Object newValue) {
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
