package com.facebook.appevents;

import ixvelio.app.remove.snapbg.data.SnapBGHomeTemplateCategory;

/** One of the app's own helpers, under the name its callers use. */
public final class j_2 {
    /** True for the white-template section, whose cells show their templates on white. */
    public static boolean R(SnapBGHomeTemplateCategory category) {
        return "template_white".equals(category.getSection());
    }
}
