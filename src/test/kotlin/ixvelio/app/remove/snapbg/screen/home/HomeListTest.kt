/*
 * Robolectric tests of the models HomeCutoutEpoxyController builds, read from its adapter after
 * the list settles. They cover the header and carousel for each category, how many templates a
 * section previews, which cell model each ratio and section gets, the generate-background entry,
 * and a rebuild for each setter. The launch intent can be set before the activity starts lazily.
 */
package ixvelio.app.remove.snapbg.screen.home

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.R
import ixvelio.app.remove.snapbg.data.SnapBGHomeTemplateCategory
import ixvelio.app.remove.snapbg.screen.home.view.GenerateBackgroundModel
import ixvelio.app.remove.snapbg.screen.home.view.HomeTemplateRatioItemModel
import ixvelio.app.remove.snapbg.screen.home.view.HomeTemplateSeeAllItemModel
import ixvelio.app.remove.snapbg.screen.home.view.HomeTemplateTitleItemModel
import ixvelio.app.remove.snapbg.screen.home.view.NormalTemplateModel
import ixvelio.app.remove.snapbg.screen.home.view.Template1080x1440Model
import ixvelio.app.remove.snapbg.screen.home.view.Template1080x1920Model
import ixvelio.app.remove.snapbg.screen.home.view.Template1x1Model
import ixvelio.app.remove.snapbg.screen.home.view.TemplateCellModel
import ixvelio.app.remove.snapbg.screen.home.view.WhiteTemplateModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remoteconfig.RemoteConfigManager
import java.io.File

/** The models HomeCutoutEpoxyController builds on the launcher's list. */
@RunWith(RobolectricTestRunner::class)
class HomeListTest {
    /**
     * Read when home is first used, so a test must set it before it touches controller or home.
     */
    private var launch: Intent? = null
    private val home by lazy { startHome(launch) }
    private val controller get() = home.controller

    private fun show(vararg categories: SnapBGHomeTemplateCategory): List<EpoxyModel<*>> {
        controller.items = categories.toList()
        settle()
        // The models the adapter holds after the build, in display order.
        return controller.adapter.copyOfModels
    }

    /**
     * A carousel holds its cells as a list of models; any other model makes this cast throw.
     */
    private fun EpoxyModel<*>.cells() = (this as CarouselModel_).models()

    @Test
    fun eachCategoryIsAHeaderAndACarouselButTheFirstHasNoHeader() {
        // Three categories give a carousel, then two pairs of header and carousel.
        val models = show(category("a", "template_basic", 1), category("b", "other", 1), category("c", "other", 1))
        assertEquals(
            listOf(CarouselModel_::class, HomeTemplateTitleItemModel::class, CarouselModel_::class, HomeTemplateTitleItemModel::class, CarouselModel_::class),
            models.map { it::class }
        )
        assertEquals(listOf("B", "C"), models.filterIsInstance<HomeTemplateTitleItemModel>().map { it.title })
    }

    @Test
    fun sectionsPreviewTheirFirstTemplatesThenSeeAllButBasicShowsAll() {
        // Ten templates, more than the preview of 6 that RemoteConfig gives by default.
        val long = category("long", "other", 10)
        val models = show(category("basic", "template_basic", 10), long, category("short", "other", 4))
        // template_basic shows all 10 templates, with no see-all cell.
        assertEquals(10, models[0].cells().count { it is Template1x1Model })
        // Any other section shows its first 6 templates, homeCategoryTemplatePreviewNum, followed
        // by see-all.
        assertEquals(listOf("long0", "long1", "long2", "long3", "long4", "long5"), models[2].cells().dropLast(1).map { (it as TemplateCellModel).item!!.id })
        assertEquals(HomeTemplateSeeAllItemModel::class, models[2].cells().last()::class)
        // A section with fewer than 6 templates still ends with see-all: 4 cells plus 1.
        assertEquals(listOf(4, 1), models[4].cells().partition { it is Template1x1Model }.toList().map { it.size })
        // Taking the preview leaves the category's own list whole.
        assertEquals(10, long.items!!.size)
    }

    @Test
    fun cellsArePickedByRatioAndWhiteSectionsGetWhiteCells() {
        // 1:1, 552:686, 1080:1440 and 1080:1920 each get a model of their own; 16:9 falls back to
        // NormalTemplateModel, sized by the template's own ratio.
        val ratios = listOf(template("a"), template("b", 552, 686), template("c", 1080, 1440), template("d", 1080, 1920), template("e", 16, 9))
        val models = show(
            category("r", "template_basic", 0, gridCol = " ").copy(items = ratios),
            category("w", "template_white", 1, gridCol = null, maxDimension = "100")
        )
        assertEquals(
            listOf(Template1x1Model::class, HomeTemplateRatioItemModel::class, Template1080x1440Model::class, Template1080x1920Model::class, NormalTemplateModel::class),
            models[0].cells().map { it::class }
        )
        // A gridCol of a single space reaches the cell as 3.5.
        assertEquals("3.5", (models[0].cells()[1] as HomeTemplateRatioItemModel).gridCol)
        val white = models[2].cells()[0] as WhiteTemplateModel
        // A null gridCol on a white cell also becomes 3.5, while maxDimension passes through
        // unchanged.
        assertEquals(listOf("100", "3.5"), listOf(white.maxDimension, white.gridCol))
    }

    @Test
    fun aLaunchWithACutoutLeadsWithTheGenerateBackgroundEntryWhileTheFlagIsOn() {
        val cutout = File.createTempFile("cutout", ".png").apply {
            outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The cutout uri is the launch intent's data, which HomeActivity hands to the controller.
        launch = Intent(Intent.ACTION_MAIN, Uri.fromFile(cutout))
        var clicked: View? = null
        // Reading controller starts the activity, so the launch intent has to be set on the line
        // before.
        controller.generateBackgroundCallback = { clicked = it }
        // With a cutout and aiBGEnabled true, the entry leads the list.
        assertEquals(GenerateBackgroundModel::class, controller.adapter.copyOfModels[0]::class)
        // The view holder at position 0 is the bound entry; its image comes from the cutout file.
        val entry = home.window.decorView.findAll<EpoxyRecyclerView>().first().findViewHolderForAdapterPosition(0)!!.itemView
        assertNotNull(entry.findViewById<ImageView>(R.id.image_view)!!.drawable)
        entry.performClick()
        // The callback receives the clicked view itself.
        assertSame(entry, clicked)

        // The flag lives in a shared object, so finally restores it for the other tests.
        RemoteConfigManager.getConfig().aiBGEnabled = false
        try {
            assertEquals(CarouselModel_::class, show(category("a", "template_basic", 1))[0]::class)
        } finally {
            RemoteConfigManager.getConfig().aiBGEnabled = true
        }
        // Without a cutout the entry is gone, even with the flag on.
        controller.cutoutUri = null
        assertEquals(CarouselModel_::class, show(category("a", "template_basic", 1))[0]::class)
    }

    @Test
    fun settingItemsACallbackOrTheCutoutRebuildsTheModels() {
        var builds = 0
        // The interceptor runs once per model build, so builds counts the rebuilds.
        controller.addInterceptor { builds++ }
        listOf(
            { controller.items = emptyList() }, { controller.callback = {} }, { controller.seeAllCallback = {} },
            { controller.moreCallback = {} }, { controller.loadMoreCallback = {} }, { controller.cutoutUri = Uri.EMPTY },
            { controller.generateBackgroundCallback = {} }
        ).forEachIndexed { index, set ->
            set()
            // After settling, each setter has caused exactly one more build, callbacks included.
            settle()
            assertEquals(index + 1, builds)
        }
    }
}
