package ixvelio.app.remove.snapbg.data

import ixvelio.app.remove.snapbg.data.template.Template

/** One section of the home list: a header and a carousel of its templates. */
data class SnapBGHomeTemplateCategory(
    val id: String,
    val section: String? = null,
    val titleName: String? = null,
    val items: List<Template>? = null,
    val badge: String? = null,
    val maxDimension: String? = null,
    val gridCol: String? = null
)
