package ixvelio.app.remove.snapbg.screen.home.view

import android.net.Uri
import android.view.View
import remoteconfig.RemoteConfigManager
import kotlin.properties.Delegates

class HomeCutoutEpoxyController : BaseHomeEpoxyController() {

    var cutoutUri: Uri? by Delegates.observable<Uri?>(null) { _, _, _ ->
        requestModelBuild()
    }

    var generateBackgroundCallback: ((View) -> Unit)? by Delegates.observable<((View) -> Unit)?>(null) { _, _, _ ->
        requestModelBuild()
    }

    private fun homeGenerateBackgroundView() {
        // The entry appears only when this flag check passes and a cutout uri is set.
        val enableAIBG = com.android.billingclient.api.b_2.e0(RemoteConfigManager.getConfig().aiBGEnabled)
        if (enableAIBG) {
            cutoutUri?.let { uri ->
                generateBackgroundView {
                    id("HomeGenerateBackground")
                    cutoutUri(uri)
                    callback(View.OnClickListener { view ->
                        generateBackgroundCallback?.invoke(view)
                    })
                }
            }
        }
    }

    override fun buildModels() {
        // Built before the categories, so it sits at the top of the list.
        homeGenerateBackgroundView()
        super.buildModels()
    }
}
