/*
 * Stateless screen item for a divider row; its viewType always reports ScreenItemType.DIVIDER.
 */
package tj.somon.somontj.ui.categories.model

import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.categories.ScreenItemType

@Deprecated("")
object Divider : ScreenItem {

    override val viewType
        get() = ScreenItemType.DIVIDER
}
