/*
 * An Epoxy model for the entry that offers to generate a background. The setters record the change
 * and store the value. bind shows the cutout uri in the layout's image_view and sets the click.
 * unbind clears the click. Equality compares the uri but only whether a listener is set, so
 * swapping one listener for another does not make the model differ.
 */
package ixvelio.app.remove.snapbg.screen.home.view

import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.remove.R

/** The generate-background entry: the cutout image beside a label; a click calls `callback`. */
class GenerateBackgroundModel : EpoxyModel<View>() {
    var cutoutUri: Uri? = null
    var callback: View.OnClickListener? = null

    /**
     * onMutation runs before the field changes, so Epoxy can check that a model already added to a
     * controller is not being altered.
     */
    fun cutoutUri(cutoutUri: Uri?) = apply {
        onMutation()
        this.cutoutUri = cutoutUri
    }

    fun callback(callback: View.OnClickListener?) = apply {
        onMutation()
        this.callback = callback
    }

    override fun getDefaultLayout() = R.layout.home_generate_background

    override fun bind(view: View) {
        // The layout must contain image_view; the !! throws if it does not.
        view.findViewById<ImageView>(R.id.image_view)!!.setImageURI(cutoutUri)
        view.setOnClickListener(callback)
    }

    override fun unbind(view: View) = view.setOnClickListener(null)

    // As in the other models, listeners count only by presence.
    override fun equals(other: Any?) = other is GenerateBackgroundModel && super.equals(other) &&
        cutoutUri == other.cutoutUri && (callback == null) == (other.callback == null)

    /**
     * Must agree with equals. Kotlin's nullable hashCode gives 0 for a missing uri, and the
     * listener counts only as 1 or 0.
     */
    override fun hashCode() = (super.hashCode() * 31 + cutoutUri.hashCode()) * 31 + if (callback != null) 1 else 0
}
