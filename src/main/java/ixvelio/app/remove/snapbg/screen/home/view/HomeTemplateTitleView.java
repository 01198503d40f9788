/*
 * Section header view that inflates its layout into itself and finds its more arrow, title and
 * badge children. Header state is kept in plain fields. Getters and setters only read and store
 * these fields; the Epoxy model writes them in bind and reads them back in handlePostBind to
 * update the children.
 */
package ixvelio.app.remove.snapbg.screen.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.TitleBadgeBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ixvelio.app.remove.R;

public final class HomeTemplateTitleView extends ConstraintLayout {
    public String badge;
    public View.OnClickListener clickListener;
    public String count;
    public boolean hasMore;
    public Function0<Unit> loadMore;
    public String title;
    /**
     * Created once in the constructor; the model reaches the arrow, title and badge through it.
     */
    public final TitleBadgeBinding binding;

    public HomeTemplateTitleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.home_template_title_view, this);
        // `missingId` tracks the id being looked up, so the exception names the first missing
        // child: more arrow, title, then badge.
        int missingId = R.id.iv_more;
        ImageView imageView = findViewById(R.id.iv_more);
        if (imageView != null) {
            missingId = R.id.title;
            TextView textView = findViewById(R.id.title);
            if (textView != null) {
                missingId = R.id.tv_badge;
                ImageView imageView2 = findViewById(R.id.tv_badge);
                if (imageView2 != null) {
                    // The binding is built only after all three lookups succeed; any earlier null
                    // falls through to the exception below.
                    this.binding = new TitleBadgeBinding(this, imageView, textView, imageView2, 9);
                    // Title and count start empty, while badge, loadMore and clickListener start
                    // null and hasMore starts false.
                    this.title = "";
                    this.count = "";
                    return;
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final String getBadge() {
        return this.badge;
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final String getCount() {
        return this.count;
    }

    public final boolean getHasMore() {
        return this.hasMore;
    }

    public final Function0<Unit> getLoadMore() {
        return this.loadMore;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Setters store values only and do not touch the child views.
     */
    public final void setBadge(String str) {
        this.badge = str;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setCount(String str) {
        this.count = str;
    }

    public final void setHasMore(boolean z) {
        this.hasMore = z;
    }

    public final void setLoadMore(Function0<Unit> loadMore) {
        this.loadMore = loadMore;
    }

    public final void setTitle(String str) {
        this.title = str;
    }
}
