/*
 * A data-free singleton row of type LOADING_HEADER, sharing that view type with LoadingHeader.
 */
package tj.somon.somontj.ui.categories.model

import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.categories.ScreenItemType

object LoadingHeaderItem : ScreenItem {
    override val viewType: ScreenItemType get() = ScreenItemType.LOADING_HEADER
}
