package ixvelio.app.remove.snapbg.screen.home.view

import android.view.View

class ClickForwardFunction(val owner: HomeTemplateTitleView, val kind: Int) :
    (View) -> Unit {
    override fun invoke(p1: View) {
        // Reads the owner's listener on every click; nothing happens while it is null.
        owner.clickListener?.onClick(p1)
    }
}
