/*
 * Epoxy model for a section header in the home template list, holding a title, a count, an
 * optional badge, a more flag, a click listener and a load-more callback. Builder calls store the
 * values and mark title and count as required, and addTo enforces both. Binding copies the values
 * onto a HomeTemplateTitleView through its setters, all at once through applyTo or only the
 * differing ones when a previous model is given. handlePostBind then sets the title text, arrow
 * and badge from the view's stored fields, wires the clicks and invokes the load-more callback.
 */
package ixvelio.app.remove.snapbg.screen.home.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import databinding.TitleBadgeBinding;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import ixvelio.app.remove.R;

import util.ViewUtils;

public final class HomeTemplateTitleItemModel extends EpoxyModel<HomeTemplateTitleView> implements GeneratedModel<HomeTemplateTitleView> {
    /**
     * Null by default, which hides the badge in handlePostBind.
     */
    public String badge = null;
    public View.OnClickListener clickListener = null;
    /**
     * Required, like title; addTo throws if it was never set.
     */
    public String count;
    /**
     * False by default, which hides the more arrow.
     */
    public boolean hasMore = false;

    // Tracks which required attributes have been assigned (0 = title, 1 = count).
    public final BitSet assignedAttributes = new BitSet(6);
    /**
     * Invoked in handlePostBind whenever it is non-null.
     */
    public Function0<Unit> loadMore = null;
    public String title;

    // Builder calls. The required ones mark their bit in `assignedAttributes`.
    public final HomeTemplateTitleItemModel title(String title) {
        this.assignedAttributes.set(0);
        onMutation();
        this.title = title;
        return this;
    }

    public final HomeTemplateTitleItemModel count(String count) {
        this.assignedAttributes.set(1);
        onMutation();
        this.count = count;
        return this;
    }

    public final HomeTemplateTitleItemModel hasMore(boolean hasMore) {
        onMutation();
        this.hasMore = hasMore;
        return this;
    }

    public final HomeTemplateTitleItemModel badge(String badge) {
        onMutation();
        this.badge = badge;
        return this;
    }

    public final HomeTemplateTitleItemModel clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public final HomeTemplateTitleItemModel loadMore(Function0<Unit> loadMore) {
        onMutation();
        this.loadMore = loadMore;
        return this;
    }

    /**
     * Pushes every property; the view's setters only store values, so nothing on screen changes
     * until handlePostBind reads them.
     */
    public final void applyTo(HomeTemplateTitleView homeTemplateTitleView) {
        homeTemplateTitleView.setClickListener(this.clickListener);
        homeTemplateTitleView.setHasMore(this.hasMore);
        homeTemplateTitleView.setTitle(this.title);
        homeTemplateTitleView.setLoadMore(this.loadMore);
        homeTemplateTitleView.setCount(this.count);
        homeTemplateTitleView.setBadge(this.badge);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Title is checked before count, and both checks run after the model has been handed to
        // the controller.
        if (!this.assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
        if (!this.assignedAttributes.get(1)) {
            throw new IllegalStateException("A value is required for setCount");
        }
    }

    @Override
    public final void bind(HomeTemplateTitleView homeTemplateTitleView) {
        applyTo(homeTemplateTitleView);
    }

    @Override
    public final void bind(HomeTemplateTitleView homeTemplateTitleView, EpoxyModel<?> previouslyBoundModel) {
        if (!(previouslyBoundModel instanceof HomeTemplateTitleItemModel)) {
            applyTo(homeTemplateTitleView);
        } else {
            HomeTemplateTitleItemModel previous = (HomeTemplateTitleItemModel) previouslyBoundModel;
            if ((this.clickListener == null) != (previous.clickListener == null)) {
                homeTemplateTitleView.setClickListener(this.clickListener);
            }
            // The boolean is compared directly, while the strings below use a null-safe equals.
            if (this.hasMore != previous.hasMore) {
                homeTemplateTitleView.setHasMore(this.hasMore);
            }
            String str = this.title;
            if (str != null ? !str.equals(previous.title) : previous.title != null) {
                homeTemplateTitleView.setTitle(this.title);
            }
            // Like the click listener, loadMore is compared only as null or non-null.
            if ((this.loadMore == null) != (previous.loadMore == null)) {
                homeTemplateTitleView.setLoadMore(this.loadMore);
            }
            String str2 = this.count;
            if (str2 != null ? !str2.equals(previous.count) : previous.count != null) {
                homeTemplateTitleView.setCount(this.count);
            }
            String str3 = this.badge;
            if (str3 != null ? !str3.equals(previous.badge) : previous.badge != null) {
                homeTemplateTitleView.setBadge(this.badge);
            }
        }
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        HomeTemplateTitleView homeTemplateTitleView = new HomeTemplateTitleView(context, null);
        homeTemplateTitleView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return homeTemplateTitleView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HomeTemplateTitleItemModel) || !super.equals(obj)) {
            return false;
        }
        HomeTemplateTitleItemModel homeTemplateTitleItemModel = (HomeTemplateTitleItemModel) obj;
        String str = this.title;
        if (str != null ? !str.equals(homeTemplateTitleItemModel.title) : homeTemplateTitleItemModel.title != null) {
            return false;
        }
        String str2 = this.count;
        // The null-safe test is written the other way round: null matches only null, otherwise
        // String.equals decides.
        if (str2 == null ? homeTemplateTitleItemModel.count != null : !str2.equals(homeTemplateTitleItemModel.count)) {
            return false;
        }
        if (this.hasMore != homeTemplateTitleItemModel.hasMore) {
            return false;
        }
        String str3 = this.badge;
        if (str3 == null ? homeTemplateTitleItemModel.badge != null : !str3.equals(homeTemplateTitleItemModel.badge)) {
            return false;
        }
        if ((this.clickListener == null) != (homeTemplateTitleItemModel.clickListener == null)) {
            return false;
        }
        return (this.loadMore == null) == (homeTemplateTitleItemModel.loadMore == null);
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void handlePostBind(HomeTemplateTitleView homeTemplateTitleView, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        TitleBadgeBinding binding = homeTemplateTitleView.binding;
        // The text comes from the view's stored title, which bind has just set.
        binding.title.setText(homeTemplateTitleView.getTitle());
        ImageView imageView = binding.ivMore;
        // The arrow shows only when `hasMore` is true.
        imageView.setVisibility(homeTemplateTitleView.getHasMore() ? View.VISIBLE : View.GONE);
        ImageView imageView2 = binding.tvBadge;
        String badge = homeTemplateTitleView.getBadge();
        // The badge is visible only when it is non-null and `StringsKt.isBlank(badge)` is false.
        imageView2.setVisibility(!(badge == null || StringsKt.isBlank(badge)) ? View.VISIBLE : View.GONE);
        // Matching is exact: only "Hot", "hot", "New" and "new" pick a drawable, and any other
        // non-blank badge stays visible with whatever image the view already had.
        if (badge != null) {
            switch (badge) {
                case "Hot":
                    imageView2.setImageResource(R.drawable.badge_hot);
                    break;
                case "New":
                    imageView2.setImageResource(R.drawable.badge_new);
                    break;
                case "hot":
                    imageView2.setImageResource(R.drawable.badge_hot);
                    break;
                case "new":
                    imageView2.setImageResource(R.drawable.badge_new);
                    break;
            }
        }
        // The arrow and the title each get a ClickForwardFunction on this view, with 0 for the
        // arrow and 1 for the title.
        ViewUtils.setOnClick(imageView, new ClickForwardFunction(homeTemplateTitleView, 0));
        ViewUtils.setOnClick(binding.title, new ClickForwardFunction(homeTemplateTitleView, 1));
        // This runs on every post bind, so the callback fires once each time the header is bound
        // while one is set.
        if (homeTemplateTitleView.getLoadMore() != null) {
            homeTemplateTitleView.getLoadMore().invoke();
        }
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, HomeTemplateTitleView homeTemplateTitleView, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final int hashCode() {
        // 28629151 is 31^5
        int hashCode = super.hashCode() * 28629151;
        // Each term is added and the sum multiplied by 31; hasMore and the listeners add only 1 or
        // 0, matching equals.
        int result = (hashCode + (this.title != null ? this.title.hashCode() : 0)) * 31;
        int i = ((result + (this.count != null ? this.count.hashCode() : 0)) * 31 + (this.hasMore ? 1 : 0)) * 31;
        return ((i + (this.badge != null ? this.badge.hashCode() : 0)) * 31 + (this.clickListener != null ? 1 : 0)) * 31 + (this.loadMore != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel<HomeTemplateTitleView> id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final String toString() {
        return "HomeTemplateTitleItemViewModel_{title_String=" + this.title + ", count_String=" + this.count
                + ", hasMore_Boolean=" + this.hasMore + ", badge_String=" + this.badge
                + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public final void unbind(HomeTemplateTitleView homeTemplateTitleView) {
        // Dropping the callbacks keeps a recycled view from holding this model's listeners; the
        // text fields stay until the next bind.
        homeTemplateTitleView.setClickListener(null);
        homeTemplateTitleView.setLoadMore(null);
    }
}
