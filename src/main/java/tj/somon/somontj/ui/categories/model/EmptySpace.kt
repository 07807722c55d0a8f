/*
 * A single shared screen row of type EMPTY_SPACE that carries no data of its own.
 */
package tj.somon.somontj.ui.categories.model

import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.categories.ScreenItemType

object EmptySpace : ScreenItem {
    override val viewType: ScreenItemType get() = ScreenItemType.EMPTY_SPACE
}
