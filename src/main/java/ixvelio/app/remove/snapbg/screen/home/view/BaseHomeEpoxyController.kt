/*
 * Builds the home screen's Epoxy list of template categories: each category gets a title row,
 * except the first, followed by a horizontal carousel of template cards. Setting `items` or any
 * callback property requests a model rebuild, so `buildModels` always sees the latest values.
 * Inside a carousel, each template becomes a card model chosen by the white-section check or by
 * its aspect ratio. Non-basic sections are trimmed to a remote-config preview count and end with a
 * see-all card. Click listeners read the callback properties when clicked, and only the last
 * category receives `loadMoreCallback`.
 */
package ixvelio.app.remove.snapbg.screen.home.view

import android.view.View
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import remoteconfig.RemoteConfigManager
import ixvelio.app.remove.snapbg.data.SnapBGHomeTemplateCategory
import ixvelio.app.remove.snapbg.data.template.Template
import templateutil.CategoryUtils
import templateutil.templateRatio
import kotlin.properties.Delegates

open class BaseHomeEpoxyController : EpoxyController() {

    // Every property change triggers a rebuild of the models
    var items: List<SnapBGHomeTemplateCategory> by Delegates.observable<List<SnapBGHomeTemplateCategory>>(emptyList()) { _, _, _ ->
        requestModelBuild()
    }

    var callback: ((Template) -> Unit)? by Delegates.observable<((Template) -> Unit)?>(null) { _, _, _ ->
        requestModelBuild()
    }

    var seeAllCallback: ((SnapBGHomeTemplateCategory) -> Unit)? by Delegates.observable<((SnapBGHomeTemplateCategory) -> Unit)?>(null) { _, _, _ ->
        requestModelBuild()
    }

    var moreCallback: ((SnapBGHomeTemplateCategory) -> Unit)? by Delegates.observable<((SnapBGHomeTemplateCategory) -> Unit)?>(null) { _, _, _ ->
        requestModelBuild()
    }

    var loadMoreCallback: (() -> Unit)? by Delegates.observable<(() -> Unit)?>(null) { _, _, _ ->
        requestModelBuild()
    }

    private fun getItem(itemId: String): SnapBGHomeTemplateCategory {
        // `first` throws NoSuchElementException if no category in the current `items` has this id;
        // click handlers use it to pass the category found in the current `items`.
        return items.first { it.id == itemId }
    }

    private fun homeCategoryTitle(category: SnapBGHomeTemplateCategory, onLoadMore: (() -> Unit)?) {
        // Only the "template_basic" section hides the "more" affordance; every other section,
        // including a null one, shows it.
        val hasMore = category.section != "template_basic"
        homeTemplateTitleItem {
            // set main props
            id(category.toString())
            title(category.titleName)
            count((category.items ?: emptyList()).size.toString())
            hasMore(hasMore)
            badge(category.badge)
            clickListener(View.OnClickListener {
                moreCallback?.invoke(getItem(category.id))
            })
            loadMore(onLoadMore)
        }
    }

    private fun homeItemView(category: SnapBGHomeTemplateCategory) {
        homeCarousel {
            id("home_service_carousel_" + category)
            padding(Carousel.Padding.dp(16, 8))
            val items = category.items ?: emptyList()
            // Non-basic sections show a limited preview followed by a "see all" entry
            val newItems = if (category.section != "template_basic") {
                // With a preview count of 6, a category of 4 templates shows all 4 plus see-all (5
                // cards), and one of 10 shows the first 6 plus see-all (7 cards); `toMutableList`
                // copies, so the category's own list is not changed.
                if (items.size <= RemoteConfigManager.getConfig().homeCategoryTemplatePreviewNum) {
                    items.toMutableList().apply {
                        add(HomeTemplateUtilsKt.itemMore)
                    }
                } else {
                    items.subList(0, RemoteConfigManager.getConfig().homeCategoryTemplatePreviewNum).toMutableList().apply {
                        add(
                            HomeTemplateUtilsKt.itemMore
                        )
                    }
                }
            } else items
            models(newItems.map { template ->
                if (template.id == HomeTemplateUtilsKt.itemMore.id) {
                    seeAllTemplate(category)
                } else when {
                    // White sections keep a blank `gridCol` as given, while the branch below also
                    // replaces blank with "3.5"; carousel cards are built without a load-more
                    // handler.
                    CategoryUtils.isWhiteSection(category) -> whiteTemplate(
                        template,
                        category.maxDimension,
                        category.gridCol ?: "3.5"
                    )

                    else -> buildTemplate(template, category.gridCol.takeIf { !it.isNullOrBlank() } ?: "3.5")
                }
            })
        }
    }

    private fun normalTemplate(gridCol: String?, item: Template, onLoadMore: (() -> Unit)?) =
        NormalTemplateModel().apply {
            id(item.toString())
            item(item)
            gridCol(gridCol)
            loadMore(onLoadMore)
            clickListener(View.OnClickListener {
                onTemplateSelected(item)
            })
        }

    private fun normalTemplate1080_1440(gridCol: String?, item: Template, onLoadMore: (() -> Unit)?) =
        Template1080x1440Model().apply {
            id(item.toString())
            item(item)
            gridCol(gridCol)
            loadMore(onLoadMore)
            clickListener(View.OnClickListener {
                onTemplateSelected(item)
            })
        }

    private fun normalTemplate1080_1920(gridCol: String?, item: Template, onLoadMore: (() -> Unit)?) =
        Template1080x1920Model().apply {
            id(item.toString())
            item(item)
            gridCol(gridCol)
            loadMore(onLoadMore)
            clickListener(View.OnClickListener {
                onTemplateSelected(item)
            })
        }

    private fun normalTemplate1_1(gridCol: String?, item: Template, onLoadMore: (() -> Unit)?) =
        Template1x1Model().apply {
            id(item.toString())
            item(item)
            loadMore(onLoadMore)
            gridCol(gridCol)
            clickListener(View.OnClickListener {
                onTemplateSelected(item)
            })
        }

    private fun normalTemplate552_686(
        gridCol: String?,
        item: Template,
        onLoadMore: (() -> Unit)?
    ) = HomeTemplateRatioItemModel().apply {
        id(item.toString())
        item(item)
        gridCol(gridCol)
        loadMore(onLoadMore)
        clickListener(View.OnClickListener {
            onTemplateSelected(item)
        })
    }

    /**
     * Reads `callback` at click time, so a callback set after the models were built is still used.
     */
    private fun onTemplateSelected(item: Template) {
        callback?.invoke(item)
    }

    private fun seeAllTemplate(category: SnapBGHomeTemplateCategory) = HomeTemplateSeeAllItemModel().apply {
        clickListener(null)
        // The id includes the category id, keeping each category's see-all model distinct in the
        // diff.
        id("See all ${category.id}")
        clickListener(View.OnClickListener {
            seeAllCallback?.invoke(getItem(category.id))
        })
    }

    private fun whiteTemplate(item: Template, maxDimension: String?, gridCol: String) =
        WhiteTemplateModel().apply {
            id(item.toString())
            item(item)
            gridCol(gridCol)
            maxDimension(maxDimension)
            clickListener(View.OnClickListener {
                onTemplateSelected(item)
            })
        }

    override fun buildModels() {
        items.forEachIndexed { index, item ->
            val onLoadMore = if (index == items.size - 1) loadMoreCallback else null
            // The first category is shown without a title
            if (index != 0) {
                homeCategoryTitle(item, onLoadMore)
            }
            homeItemView(item)
        }
    }

    /**
     * Chooses the card model by exact float equality on the ratio: 1 for square, 0.80466473 for
     * 552/686, 0.75 for 1080/1440 and 0.5625 for 1080/1920. Any other value, including a slightly
     * rounded one, falls back to `NormalTemplateModel`.
     */
    fun buildTemplate(template: Template, gridCol: String, onLoadMore: (() -> Unit)? = null): EpoxyModel<*> =
        when (templateRatio(template)) {
            1f -> {
                normalTemplate1_1(gridCol, template, onLoadMore)
            }
            0.80466473f -> {
                normalTemplate552_686(gridCol, template, onLoadMore)
            }
            0.75f -> {
                normalTemplate1080_1440(gridCol, template, onLoadMore)
            }
            0.5625f -> {
                normalTemplate1080_1920(gridCol, template, onLoadMore)
            }
            else -> {
                normalTemplate(gridCol, template, onLoadMore)
            }
        }
}
