/*
 * A single shared placeholder row of type LOADING_AD that holds no data.
 */
package tj.somon.somontj.ui.categories.model

import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.categories.ScreenItemType

object LoadingAdItem : ScreenItem {

    override val viewType: ScreenItemType get() = ScreenItemType.LOADING_AD
}
