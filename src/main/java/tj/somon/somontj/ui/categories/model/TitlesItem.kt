/*
 * Screen item holding a single title string; its viewType is always ScreenItemType.TITLES.
 */
package tj.somon.somontj.ui.categories.model

import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.categories.ScreenItemType

@Deprecated("")
data class TitlesItem(
    val title: String
): ScreenItem {

    override val viewType
        get() = ScreenItemType.TITLES
}
