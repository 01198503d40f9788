package ixvelio.app.remove.snapbg.screen.home.view

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.remove.snapbg.data.template.Template
import java.util.Objects

/**
 * The template cells other than the 552:686 one: they differ only in the ratio their view is
 * sized by (null: the template's own).
 */
abstract class TemplateCellModel(private val ratio: Float?) : EpoxyModel<HomeTemplateItemView>() {
    var item: Template? = null
    var gridCol: String? = null
    var loadMore: (() -> Unit)? = null
    var clickListener: View.OnClickListener? = null

    fun item(item: Template) = apply {
        onMutation()
        this.item = item
    }

    fun gridCol(gridCol: String?) = apply {
        onMutation()
        this.gridCol = gridCol
    }

    fun loadMore(loadMore: (() -> Unit)?) = apply {
        onMutation()
        this.loadMore = loadMore
    }

    fun clickListener(clickListener: View.OnClickListener?) = apply {
        onMutation()
        this.clickListener = clickListener
    }

    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    // 0: Epoxy gives each model class a view type of its own and builds its views with buildView.
    override fun getViewType() = 0

    override fun buildView(parent: ViewGroup): View =
        HomeTemplateItemView(parent.context, null, ratio).apply {
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    override fun bind(view: HomeTemplateItemView) {
        view.clickListener = clickListener
        view.gridCol = gridCol
        view.loadMore = loadMore
        view.item = item
        view.onBind()
    }

    override fun unbind(view: HomeTemplateItemView) {
        view.clickListener = null
        view.loadMore = null
    }

    // As in HomeTemplateRatioItemModel, listeners count only by presence.
    override fun equals(other: Any?) = other is TemplateCellModel && super.equals(other) && item == other.item &&
        gridCol == other.gridCol && (clickListener == null) == (other.clickListener == null) &&
        (loadMore == null) == (other.loadMore == null)

    override fun hashCode() = Objects.hash(super.hashCode(), item, gridCol, clickListener != null, loadMore != null)
}

class NormalTemplateModel : TemplateCellModel(null)

class Template1x1Model : TemplateCellModel(1f)

class Template1080x1440Model : TemplateCellModel(1080f / 1440)

class Template1080x1920Model : TemplateCellModel(1080f / 1920)

/** A cell of the white section: white behind the thumbnail, whose width maxDimension caps. */
class WhiteTemplateModel : TemplateCellModel(null) {
    var maxDimension: String? = null

    fun maxDimension(maxDimension: String?) = apply {
        onMutation()
        this.maxDimension = maxDimension
    }

    override fun bind(view: HomeTemplateItemView) {
        view.setBackgroundColor(Color.WHITE)
        view.maxDimension = maxDimension
        super.bind(view)
    }

    override fun equals(other: Any?) = other is WhiteTemplateModel && super.equals(other) && maxDimension == other.maxDimension

    override fun hashCode() = super.hashCode() * 31 + maxDimension.hashCode()
}
