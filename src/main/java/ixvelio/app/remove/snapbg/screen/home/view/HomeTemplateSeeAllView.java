/*
 * Vertical, centered linear layout that inflates the see-all layout into itself and looks up its
 * image and title children. If either child is missing, it throws an exception naming the first
 * one missing. The resulting binding and a settable click listener are read by the Epoxy model
 * that binds this view.
 */
package ixvelio.app.remove.snapbg.screen.home.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import databinding.ImageTitleBinding;

import ixvelio.app.remove.R;

public final class HomeTemplateSeeAllView extends LinearLayout {
    public View.OnClickListener clickListener;
    /**
     * Holds this view with the image and title found at construction; set once in the constructor.
     */
    public final ImageTitleBinding binding;

    public HomeTemplateSeeAllView(Context context) {
        super(context, null);
        // Inflating with this view as the parent attaches the layout's children directly to it.
        LayoutInflater.from(context).inflate(R.layout.home_template_see_all, this);
        // `missingId` tracks the id being looked up, so the exception names the first child that
        // was missing.
        int missingId = R.id.image_view;
        ImageView imageView = findViewById(R.id.image_view);
        if (imageView != null) {
            missingId = R.id.title;
            TextView textView = findViewById(R.id.title);
            if (textView != null) {
                this.binding = new ImageTitleBinding(this, imageView, textView, 3);
                setOrientation(VERTICAL);
                setGravity(Gravity.CENTER);
                return;
            }
        }
        // Reached only when a lookup returned null.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
}
