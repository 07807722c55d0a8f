/*
 * A SCREEN_HEADER row with a title, an optional url that defaults to null, and an arrow flag that
 * defaults to true.
 */
package tj.somon.somontj.ui.categories.model

import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.categories.ScreenItemType

class MainScreenHeaderItem(
    val title: String,
    val url: String? = null,
    val isShowArrow: Boolean = true
) : ScreenItem {
    override val viewType get() = ScreenItemType.SCREEN_HEADER
}
