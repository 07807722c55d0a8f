package tj.somon.somontj.ui.home.compose

/**
 * A group title row of the home feed; data is what a click on the header opens (a gallery).
 */
data class GroupHeader(
    val title: String,
    val isShowArrow: Boolean,
    val data: Any? = null,
)
