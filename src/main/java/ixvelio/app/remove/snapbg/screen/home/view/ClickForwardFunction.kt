/*
 * Turns a `(View) -> Unit` call into a click on the owner's current `clickListener`.
 */
package ixvelio.app.remove.snapbg.screen.home.view

import android.view.View

class ClickForwardFunction(val owner: HomeTemplateTitleView, val kind: Int) :
    (View) -> Unit {
    override fun invoke(view: View) {
        owner.clickListener?.onClick(view)
    }
}
