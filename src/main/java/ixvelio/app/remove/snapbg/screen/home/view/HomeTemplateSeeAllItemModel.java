/*
 * Epoxy model for the "see all" cell of the home template list, whose only property is a click
 * listener. Binding copies the listener onto a HomeTemplateSeeAllView built in code. After
 * binding, the view's root gets its click action wired, and unbinding clears the listener.
 */
package ixvelio.app.remove.snapbg.screen.home.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import listener.ViewClickAction;
import util.ViewUtils;

public final class HomeTemplateSeeAllItemModel extends EpoxyModel<HomeTemplateSeeAllView> implements GeneratedModel<HomeTemplateSeeAllView> {
    /**
     * Optional; nothing here is required, so addTo adds no checks of its own.
     */
    public View.OnClickListener clickListener;

    public final HomeTemplateSeeAllItemModel clickListener(View.OnClickListener clickListener) {
        // onMutation lets Epoxy's debug checks reject changes made after the model was added to a
        // controller.
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state hash that the pre-bind and post-bind checks compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public final void bind(HomeTemplateSeeAllView homeTemplateSeeAllView) {
        homeTemplateSeeAllView.setClickListener(this.clickListener);
    }

    @Override
    public final void bind(HomeTemplateSeeAllView homeTemplateSeeAllView, EpoxyModel<?> previouslyBoundModel) {
        if (!(previouslyBoundModel instanceof HomeTemplateSeeAllItemModel)) {
            homeTemplateSeeAllView.setClickListener(this.clickListener);
        } else {
            HomeTemplateSeeAllItemModel previous = (HomeTemplateSeeAllItemModel) previouslyBoundModel;
            // Only a switch between null and non-null reaches the view; a different non-null
            // listener is not pushed here.
            if ((this.clickListener == null) != (previous.clickListener == null)) {
                homeTemplateSeeAllView.setClickListener(this.clickListener);
            }
        }
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        HomeTemplateSeeAllView homeTemplateSeeAllView = new HomeTemplateSeeAllView(viewGroup.getContext());
        // Width wraps content and height matches the parent, unlike the template cells.
        homeTemplateSeeAllView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return homeTemplateSeeAllView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HomeTemplateSeeAllItemModel) || !super.equals(obj)) {
            return false;
        }
        HomeTemplateSeeAllItemModel other = (HomeTemplateSeeAllItemModel) obj;
        // The same null-or-not rule as in hashCode keeps equal models hashing alike.
        return (this.clickListener == null) == (other.clickListener == null);
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The full span count gives this cell a whole row in a grid layout.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void handlePostBind(HomeTemplateSeeAllView homeTemplateSeeAllView, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        // The root's click is wired again on every post bind, after bind has stored the listener
        // on the view.
        ViewUtils.setOnClick(homeTemplateSeeAllView.binding.root, new ViewClickAction(homeTemplateSeeAllView, 3));
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, HomeTemplateSeeAllView homeTemplateSeeAllView, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final int hashCode() {
        // 28629151 is 31^5
        return super.hashCode() * 28629151 + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel<HomeTemplateSeeAllView> id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final String toString() {
        return "HomeTemplateSeeAllItemViewModel_{clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public final void unbind(HomeTemplateSeeAllView homeTemplateSeeAllView) {
        // Clearing on unbind keeps a recycled view from holding this model's listener.
        homeTemplateSeeAllView.setClickListener(null);
    }
}
