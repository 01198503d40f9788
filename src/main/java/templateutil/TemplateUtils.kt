package templateutil

import ixvelio.app.remove.snapbg.data.template.Template

/** Width over height of the template, e.g. 0.75 for 1080:1440. */
fun templateRatio(template: Template): Float = template.aspectRatio.width.toFloat() / template.aspectRatio.height
