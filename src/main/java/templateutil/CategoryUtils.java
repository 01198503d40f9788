package templateutil;

import ixvelio.app.remove.snapbg.data.SnapBGHomeTemplateCategory;

public final class CategoryUtils {
    /** True for the white-template section, whose cells show their templates on white. */
    public static boolean isWhiteSection(SnapBGHomeTemplateCategory category) {
        return "template_white".equals(category.getSection());
    }
}
