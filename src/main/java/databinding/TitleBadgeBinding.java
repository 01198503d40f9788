package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The child views of the home_template_title_view layout. */
public final class TitleBadgeBinding {
    public final View root;
    public final ImageView ivMore;
    public final TextView title;
    public final ImageView tvBadge;

    // The trailing int is a tag the caller passes; nothing reads it.
    public TitleBadgeBinding(View root, ImageView ivMore, TextView title, ImageView tvBadge, int kind) {
        this.root = root;
        this.ivMore = ivMore;
        this.title = title;
        this.tvBadge = tvBadge;
    }
}
