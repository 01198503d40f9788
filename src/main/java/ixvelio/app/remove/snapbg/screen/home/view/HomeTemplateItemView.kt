package ixvelio.app.remove.snapbg.screen.home.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import ixvelio.app.remove.snapbg.data.template.Template
import templateutil.templateRatio
import kotlin.math.min

/**
 * A template cell. Its model pushes the values, then calls onBind: the cell sizes itself from
 * gridCol for its ratio (the template's own when it has none) and shows the template's thumbnail.
 */
open class HomeTemplateItemView(context: Context, attrs: AttributeSet?, private val ratio: Float? = null) :
    ImageView(context, attrs) {
    var clickListener: View.OnClickListener? = null
    var gridCol: String? = null
    var loadMore: (() -> Unit)? = null
    var item: Template? = null

    /** A number of pixels as text that caps the thumbnail's width. */
    var maxDimension: String? = null

    fun onBind() {
        val template = item ?: return
        // null for a gridCol that is no number: the cell keeps the size it has.
        val size = HomeTemplateUtilsKt.computeGridItemSize(gridCol, ratio ?: templateRatio(template))
        if (size != null) {
            layoutParams = layoutParams.apply {
                width = size.first
                height = size.second
            }
        }
        setOnClickListener(clickListener)
        val width = size?.first ?: Resources.getSystem().displayMetrics.widthPixels
        setImageDrawable(null)
        HomeTemplateUtilsKt.loadThumbnail(this, template, min(width, maxDimension?.toIntOrNull() ?: width)) { uri ->
            // The view may have been bound to another template while this one rendered.
            if (item == template) setImageURI(uri)
        }
        loadMore?.invoke()
    }
}

class HomeTemplateItemViewRatio552_686(context: Context, attrs: AttributeSet?) :
    HomeTemplateItemView(context, attrs, 552f / 686f)
