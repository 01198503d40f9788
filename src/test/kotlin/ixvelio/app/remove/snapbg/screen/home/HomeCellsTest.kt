/*
 * Robolectric tests of the views on the home list. Each test gives the controller its categories
 * through show, waits for the list to settle and collects the views of one type from the
 * activity's window. They cover the headers' text, arrow, badge and clicks; the see-all click;
 * cell sizing from gridCol; rendering and caching thumbnails; the renderer resuming after decoding
 * a background image; and the errors of models added without their required values.
 */
package ixvelio.app.remove.snapbg.screen.home

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.remove.snapbg.data.SnapBGHomeTemplateCategory
import ixvelio.app.remove.snapbg.data.template.AspectRatio
import ixvelio.app.remove.snapbg.data.template.Background
import ixvelio.app.remove.snapbg.data.template.Template
import ixvelio.app.remove.snapbg.screen.home.view.HomeTemplateItemView
import ixvelio.app.remove.snapbg.screen.home.view.HomeTemplateRatioItemModel
import ixvelio.app.remove.snapbg.screen.home.view.HomeTemplateRenderer
import ixvelio.app.remove.snapbg.screen.home.view.HomeTemplateSeeAllView
import ixvelio.app.remove.snapbg.screen.home.view.HomeTemplateTitleItemModel
import ixvelio.app.remove.snapbg.screen.home.view.HomeTemplateTitleView
import ixvelio.app.remove.snapbg.screen.home.view.HomeTemplateUtilsKt
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The cells of the launcher's list, bound on a 320 px wide screen tall enough for every header. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h2000dp-mdpi")
class HomeCellsTest {
    /**
     * The activity starts on its first use in a test, not when the test class is built.
     */
    private val home by lazy { startHome() }
    private val controller get() = home.controller
    private val picked = mutableListOf<String>()

    /**
     * Setting items rebuilds the models, as HomeListTest checks; settle runs before the search so
     * the new views are already in the window.
     */
    private inline fun <reified T : View> show(vararg categories: SnapBGHomeTemplateCategory): List<T> {
        controller.items = categories.toList()
        settle()
        return home.window.decorView.findAll<T>()
    }

    /**
     * A 4×4 PNG of one colour, enough for checks that read a single pixel.
     */
    private fun writePng(file: File, color: Int) = file.outputStream().use {
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it)
    }

    /**
     * Reads the top-left pixel of the bitmap the cell shows; throws if the drawable is not a
     * BitmapDrawable.
     */
    private fun pixel(view: HomeTemplateItemView) = (view.drawable as BitmapDrawable).bitmap.getPixel(0, 0)

    @Test
    fun headerShowsTitleArrowAndBadgeAndForwardsItsClicks() {
        var loadMore = 0
        controller.moreCallback = { picked += it.id }
        controller.loadMoreCallback = { loadMore++ }
        val headers = show<HomeTemplateTitleView>(
            category("first", "template_basic", 1), category("hot", "other", 1, badge = "Hot"),
            category("new", "template_basic", 1, badge = "new"), category("blank", "other", 1, badge = " ")
        )
        // The first category has no header, so four categories give three headers, and their
        // titles show in capitals.
        assertEquals(listOf("HOT", "NEW", "BLANK"), headers.map { it.binding.title.text.toString() })
        // The arrow is hidden for the template_basic section ("new") and shown for the others.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE), headers.map { it.binding.ivMore.visibility })
        // A badge of only a space hides the badge view.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), headers.map { it.binding.tvBadge.visibility })
        val badges = headers.take(2).map { (it.binding.tvBadge.drawable as BitmapDrawable).bitmap.getPixel(1, 1) }
        // The two badge texts, which differ in case, draw in two different colours, read at pixel
        // (1, 1).
        assertEquals(listOf(0xFFD32F2F.toInt(), 0xFF2E7D32.toInt()), badges)
        // Binding the three headers reaches loadMoreCallback only once.
        assertEquals(1, loadMore)

        // The first header's arrow and the second header's title both call moreCallback with their
        // own category's id.
        headers[0].binding.ivMore.performClick()
        headers[1].binding.title.performClick()
        assertEquals(listOf("hot", "new"), picked)
        // One category shows no header, so the earlier headers are unbound and must drop their
        // listeners.
        show<View>(category("first", "template_basic", 1))
        assertNull(headers[0].clickListener)
        assertNull(headers[2].loadMore)
    }

    @Test
    fun seeAllClickReachesSeeAllCallbackWithItsCategory() {
        controller.seeAllCallback = { picked += it.id }
        // A one-template section outside template_basic still ends with exactly one see-all cell.
        show<HomeTemplateSeeAllView>(category("first", "other", 1)).single().performClick()
        assertEquals(listOf("first"), picked)
    }

    @Test
    fun templateCellIsSizedFromGridColAndForwardsItsClick() {
        // (320 - 2 × 16 padding - 8 spacing) / 2 = 140 wide, 140 / (552 / 686) = 173 high.
        controller.callback = { picked += it.id }
        // The first section holds one 552:686 template; the white section has one template and a
        // gridCol that is not a number.
        val (sized, unsized) = show<HomeTemplateItemView>(
            category("a", "template_basic", 0, gridCol = "2").copy(items = listOf(template("a", 552, 686))),
            category("w", "template_white", 1, gridCol = "two")
        )
        assertEquals(listOf(140, 173), listOf(sized.layoutParams.width, sized.layoutParams.height))
        // A gridCol that is not a number leaves the WRAP_CONTENT params that buildView set.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, unsized.layoutParams.width)
        // A fractional column count leaves out one side's padding: (320 - 16 - 2 × 8) / 2.5 = 115.2, 115.2 / 0.8 = 144.
        assertEquals(kotlin.Pair(115, 144), HomeTemplateUtilsKt.computeGridItemSize("2.5", 0.8f))
        // The click goes through the listener the model set on bind.
        sized.performClick()
        assertEquals(listOf("a"), picked)
    }

    @Test
    fun thumbnailIsRenderedInTheBackgroundColourCachedShownAndThenTakenFromTheCache() {
        // maxDimension caps the render width below the cell's: gridCol 2 gives 140, min(140, 50) =
        // 50, and the 1:1 template makes the thumbnail 50 high.
        val cell = show<HomeTemplateItemView>(category("w", "template_white", 1, gridCol = "2", maxDimension = "50")).single()
        waitUntil { cell.drawable != null }
        // The thumbnail goes under the template's cache name in the app's cache folder, the one
        // FileUtils reaches through SnapBGApp.
        val cached = File(home.cacheDir, template("w0").getCacheThumbnailName())
        val thumbnail = BitmapFactory.decodeFile(cached.path)
        assertEquals(listOf(50, 50, 0xFF336699.toInt()), listOf(thumbnail.width, thumbnail.height, thumbnail.getPixel(0, 0)))
        assertEquals(0xFF336699.toInt(), pixel(cell))
        // WhiteTemplateModel paints the view's own background white behind the thumbnail.
        assertEquals(Color.WHITE, (cell.background as ColorDrawable).color)

        // Overwriting the cached file in red makes it plain whether a later load reuses the file
        // or renders again.
        writePng(cached, Color.RED)
        var loaded: Uri? = null
        // With the file present, loadThumbnail hands back its uri at once, since the next line
        // checks loaded without waiting.
        HomeTemplateUtilsKt.loadThumbnail(cell, template("w0"), 50) { loaded = it }
        assertEquals(Uri.fromFile(cached), loaded)
    }

    @Test
    fun rendererResumesAfterLoadingTheCachedBackgroundImageAndDrawsIt() {
        // The image is cached under the name the template's Background gives, so bindTemplate
        // finds it.
        writePng(File(home.cacheDir, "bg.png"), Color.GREEN)
        val template = Template("t", aspectRatio = AspectRatio(1080, 1920), background = Background(color = "#FF0000", image = "bg.png"))
        // suspendCoroutineUninterceptedOrReturn gives renderTemplate the coroutine's continuation,
        // so the Java method can suspend on the decode and be resumed inside runBlocking.
        val bitmap = runBlocking {
            suspendCoroutineUninterceptedOrReturn<Any?> { HomeTemplateRenderer.INSTANCE.renderTemplate(home, template, 90, it) }
        } as Bitmap
        // The green image covers the red colour everywhere: 90 wide at 1080:1920 gives 160 high,
        // and the stretched 4×4 picture makes the centre pixel green.
        assertEquals(listOf(90, 160, Color.GREEN), listOf(bitmap.width, bitmap.height, bitmap.getPixel(45, 80)))
    }

    @Test
    fun modelsAddedWithoutTheirRequiredValuesThrowTheMessageOfTheirAddTo() {
        // A controller adds the model inside buildModels, where addTo is allowed, and the message
        // of what it threw is returned.
        fun addingFails(model: EpoxyModel<*>): String? {
            var error: Throwable? = null
            object : EpoxyController() {
                override fun buildModels() {
                    // An id is set first so that the failure comes from the missing values, not
                    // from a missing id.
                    error = runCatching { model.id("model").addTo(this) }.exceptionOrNull()
                }
            }.requestModelBuild()
            return (error as IllegalStateException).message
        }
        // Each required value that is missing gets its own message, naming its setter.
        assertEquals("A value is required for setTitle", addingFails(HomeTemplateTitleItemModel().count("1")))
        assertEquals("A value is required for setCount", addingFails(HomeTemplateTitleItemModel().title("t")))
        assertEquals("A value is required for setGridCol", addingFails(HomeTemplateRatioItemModel().item(template("t"))))
        assertEquals("A value is required for setItem", addingFails(HomeTemplateRatioItemModel().gridCol("3")))
    }
}
