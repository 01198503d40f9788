package listener

import android.view.View
import ixvelio.app.remove.snapbg.screen.home.view.HomeTemplateSeeAllView

/** Forwards a click on the see-all cell to the listener the cell holds at that moment. */
class ViewClickAction(val owner: HomeTemplateSeeAllView, val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.clickListener?.onClick(view)
    }
}
