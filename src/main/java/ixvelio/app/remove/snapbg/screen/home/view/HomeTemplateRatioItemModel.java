/*
 * Epoxy model for one template cell in the home grid. Builder calls store a template, a column
 * string, a click listener and a load-more callback, and `addTo` insists that the template and
 * column string were set. The bind methods copy the stored values onto a
 * HomeTemplateItemViewRatio552_686 that `buildView` creates in code. When the previous model is
 * given, only the values that differ are pushed. `equals` and `hashCode` cover the same fields so
 * Epoxy can diff models.
 */
package ixvelio.app.remove.snapbg.screen.home.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ixvelio.app.remove.snapbg.data.template.Template;

public final class HomeTemplateRatioItemModel extends EpoxyModel<HomeTemplateItemViewRatio552_686> implements GeneratedModel<HomeTemplateItemViewRatio552_686> {
    /**
     * Column count as text, passed to the view on bind; required before the model is added.
     */
    public String gridCol;
    public Template item;

    // Tracks which required attributes have been assigned (0 = item, 1 = gridCol).
    public final BitSet assignedAttributes = new BitSet(4);
    /**
     * Listeners are compared only as null or non-null in equals, hashCode and diff binding, so
     * replacing one non-null listener with another does not count as a change.
     */
    public View.OnClickListener clickListener = null;
    public Function0<Unit> loadMore = null;

    // Builder calls. The required ones mark their bit in `assignedAttributes`.
    public final HomeTemplateRatioItemModel item(Template item) {
        this.assignedAttributes.set(0);
        // onMutation lets Epoxy's debug checks reject changes made after the model was added to a
        // controller.
        onMutation();
        this.item = item;
        return this;
    }

    public final HomeTemplateRatioItemModel gridCol(String gridCol) {
        this.assignedAttributes.set(1);
        onMutation();
        this.gridCol = gridCol;
        return this;
    }

    public final HomeTemplateRatioItemModel clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public final HomeTemplateRatioItemModel loadMore(Function0<Unit> loadMore) {
        onMutation();
        this.loadMore = loadMore;
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // The model is handed to the controller first and the required checks run afterwards;
        // gridCol is checked before item, so a model missing both reports gridCol.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.assignedAttributes.get(1)) {
            throw new IllegalStateException("A value is required for setGridCol");
        }
        if (!this.assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public final void bind(HomeTemplateItemViewRatio552_686 homeTemplateItemViewRatio552_686) {
        homeTemplateItemViewRatio552_686.setClickListener(this.clickListener);
        homeTemplateItemViewRatio552_686.setGridCol(this.gridCol);
        homeTemplateItemViewRatio552_686.setLoadMore(this.loadMore);
        homeTemplateItemViewRatio552_686.setItem(this.item);
    }

    @Override
    public final void bind(HomeTemplateItemViewRatio552_686 homeTemplateItemViewRatio552_686, EpoxyModel<?> previouslyBoundModel) {
        // With no previous model of this type to compare against, every property is pushed to the
        // view.
        if (!(previouslyBoundModel instanceof HomeTemplateRatioItemModel)) {
            homeTemplateItemViewRatio552_686.setClickListener(this.clickListener);
            homeTemplateItemViewRatio552_686.setGridCol(this.gridCol);
            homeTemplateItemViewRatio552_686.setLoadMore(this.loadMore);
            homeTemplateItemViewRatio552_686.setItem(this.item);
        } else {
            HomeTemplateRatioItemModel previous = (HomeTemplateRatioItemModel) previouslyBoundModel;
            if ((this.clickListener == null) != (previous.clickListener == null)) {
                homeTemplateItemViewRatio552_686.setClickListener(this.clickListener);
            }
            String str = this.gridCol;
            // Example: previous gridCol "3" and new "3" skip the setter; "3" to "2", or null to
            // "2", calls it.
            if (str != null ? !str.equals(previous.gridCol) : previous.gridCol != null) {
                homeTemplateItemViewRatio552_686.setGridCol(this.gridCol);
            }
            if ((this.loadMore == null) != (previous.loadMore == null)) {
                homeTemplateItemViewRatio552_686.setLoadMore(this.loadMore);
            }
            Template template = this.item;
            if (template != null ? !template.equals(previous.item) : previous.item != null) {
                homeTemplateItemViewRatio552_686.setItem(this.item);
            }
        }
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        HomeTemplateItemViewRatio552_686 homeTemplateItemViewRatio552_686 = new HomeTemplateItemViewRatio552_686(context, null);
        // Full width and content height, so the cell's height comes from the view itself.
        homeTemplateItemViewRatio552_686.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return homeTemplateItemViewRatio552_686;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // super.equals compares the base model state before any field declared here is checked.
        if (!(obj instanceof HomeTemplateRatioItemModel) || !super.equals(obj)) {
            return false;
        }
        HomeTemplateRatioItemModel other = (HomeTemplateRatioItemModel) obj;
        Template template = this.item;
        if (template != null ? !template.equals(other.item) : other.item != null) {
            return false;
        }
        String str = this.gridCol;
        if (str != null ? !str.equals(other.gridCol) : other.gridCol != null) {
            return false;
        }
        if ((this.clickListener == null) != (other.clickListener == null)) {
            return false;
        }
        return (this.loadMore == null) == (other.loadMore == null);
    }

    @Override
    public final int getDefaultLayout() {
        // There is no layout resource because buildView constructs the view in code, so a call
        // here fails.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes the cell take a whole row in a grid layout.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void handlePostBind(HomeTemplateItemViewRatio552_686 homeTemplateItemViewRatio552_686, int i) {
        // Checks that the state hash recorded when the model was added still matches, then lets
        // the view run its onBind after bind has applied every setter.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        homeTemplateItemViewRatio552_686.onBind();
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, HomeTemplateItemViewRatio552_686 homeTemplateItemViewRatio552_686, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final int hashCode() {
        // 28629151 is 31^5
        int hashCode = super.hashCode() * 28629151;
        // Each term is added and the sum multiplied by 31; listeners add only 1 or 0, matching how
        // equals treats them.
        int result = (hashCode + (this.item != null ? this.item.hashCode() : 0)) * 31;
        return ((result + (this.gridCol != null ? this.gridCol.hashCode() : 0)) * 31 + (this.clickListener != null ? 1 : 0)) * 31 + (this.loadMore != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel<HomeTemplateItemViewRatio552_686> id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final String toString() {
        return "HomeTemplateItemViewRatio552_686Model_{item_Template=" + this.item + ", gridCol_String=" + this.gridCol
                + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public final void unbind(HomeTemplateItemViewRatio552_686 homeTemplateItemViewRatio552_686) {
        // Dropping the callbacks keeps a recycled view from holding this model's listeners; item
        // and gridCol stay until the next bind.
        homeTemplateItemViewRatio552_686.setClickListener(null);
        homeTemplateItemViewRatio552_686.setLoadMore(null);
    }
}
