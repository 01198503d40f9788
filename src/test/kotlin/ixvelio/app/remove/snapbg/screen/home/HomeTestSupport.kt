package ixvelio.app.remove.snapbg.screen.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import ixvelio.app.remove.snapbg.data.SnapBGHomeTemplateCategory
import ixvelio.app.remove.snapbg.data.template.AspectRatio
import ixvelio.app.remove.snapbg.data.template.Background
import ixvelio.app.remove.snapbg.data.template.Template
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the launcher activity as the app does and lets it build and lay out its list. */
fun startHome(intent: Intent? = null): HomeActivity =
    Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get().also { settle() }

/** Runs the main looper's due work, frames included, until the list has settled. */
fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

/** Waits for work on background threads, running the main looper meanwhile. */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
        settle()
    }
}

/** The view and all views below it. */
fun View.tree(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).tree() } } ?: emptyList())

inline fun <reified T : View> View.findAll(): List<T> = tree().filterIsInstance<T>()

fun template(id: String, width: Int = 1, height: Int = 1) =
    Template(id, aspectRatio = AspectRatio(width, height), background = Background(color = "#336699"))

/** A category with `count` square templates, ids "<id>0", "<id>1", … */
fun category(id: String, section: String, count: Int, gridCol: String? = "3", badge: String? = null, maxDimension: String? = null) =
    SnapBGHomeTemplateCategory(id, section, id.uppercase(), List(count) { template("$id$it") }, badge, maxDimension, gridCol)
