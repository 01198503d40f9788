package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The child views of the home_template_see_all layout. */
public final class ImageTitleBinding {
    public final View root;
    public final ImageView imageView;
    public final TextView title;

    // The trailing int is a tag the caller passes; nothing reads it.
    public ImageTitleBinding(View root, ImageView imageView, TextView title, int kind) {
        this.root = root;
        this.imageView = imageView;
        this.title = title;
    }
}
