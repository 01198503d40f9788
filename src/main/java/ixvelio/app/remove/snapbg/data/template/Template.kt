package ixvelio.app.remove.snapbg.data.template

/** One template of the home feed. Its toString builds the Epoxy ids of its cells. */
data class Template(
    val id: String,
    val name: String? = null,
    val thumbnail: String? = null,
    val preview: String? = null,
    val categoryId: String? = null,
    val tag: String? = null,
    val description: String? = null,
    val aspectRatio: AspectRatio,
    val background: Background,
    val createdAt: String? = null,
    val updatedAt: String? = null
) {
    /** The name of the thumbnail's file in the app's cache folder. */
    fun getCacheThumbnailName(): String = "thumbnail_$id.png"
}

data class AspectRatio(val width: Int, val height: Int)

/** `color` is a colour such as "#ffcc00"; `image` names a picture file in the app's cache folder. */
data class Background(
    val type: String? = null,
    val color: String? = null,
    val image: String? = null,
    val gradient: String? = null,
    val opacity: Float? = null,
    val blur: Float? = null
)
