package ixvelio.app.remove.snapbg.screen.home

import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.gson.Gson
import ixvelio.app.remove.R
import ixvelio.app.remove.snapbg.data.SnapBGHomeTemplateCategory
import ixvelio.app.remove.snapbg.screen.home.view.HomeCutoutEpoxyController

/**
 * The launcher: the home list, fed from the home feed bundled as res/raw/home_feed.json, which
 * stands in for the template server. A launch with an image uri as its data shows that cutout in
 * the generate-background entry.
 */
class HomeActivity : ComponentActivity() {
    val controller = HomeCutoutEpoxyController()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller.callback = { toast("Template ${it.name ?: it.id}") }
        controller.seeAllCallback = { toast("See all: ${it.titleName}") }
        controller.moreCallback = { toast("More: ${it.titleName}") }
        controller.generateBackgroundCallback = { toast(getString(R.string.generate_background)) }
        controller.cutoutUri = intent.data
        controller.items = resources.openRawResource(R.raw.home_feed).reader().use {
            Gson().fromJson(it, Array<SnapBGHomeTemplateCategory>::class.java).toList()
        }
        setContentView(EpoxyRecyclerView(this).apply { setController(controller) })
    }

    private fun toast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}
