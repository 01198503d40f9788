/*
 * Adds a generate-background entry ahead of all template categories of the base home list. It
 * appears only when remote config enables AI backgrounds and a cutout Uri is set.
 */
package ixvelio.app.remove.snapbg.screen.home.view

import android.net.Uri
import android.view.View
import remoteconfig.RemoteConfigManager
import util.BooleanUtils

class HomeCutoutEpoxyController : BaseHomeEpoxyController() {

    var cutoutUri: Uri? by ControllerRebuildObserver<Uri?>(this, 0)

    var generateBackgroundCallback: ((View) -> Unit)? by ControllerRebuildObserver<((View) -> Unit)?>(this, 1)

    private fun homeGenerateBackgroundView() {
        val enableAIBG = BooleanUtils.orFalse(RemoteConfigManager.getConfig().aiBGEnabled)
        if (enableAIBG) {
            cutoutUri?.let { uri ->
                generateBackgroundView {
                    id("HomeGenerateBackground")
                    cutoutUri(uri)
                    // The listener reads `generateBackgroundCallback` when clicked, so a null
                    // callback makes the click do nothing.
                    callback(View.OnClickListener { view ->
                        generateBackgroundCallback?.invoke(view)
                    })
                }
            }
        }
    }

    override fun buildModels() {
        // Built before `super.buildModels`, so this entry is the first model in the list.
        homeGenerateBackgroundView()
        super.buildModels()
    }
}
