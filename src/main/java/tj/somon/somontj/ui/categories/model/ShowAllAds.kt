/*
 * A single shared row of type SHOW_ALL_ADS that holds no data beyond its view type.
 */
package tj.somon.somontj.ui.categories.model

import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.categories.ScreenItemType

object ShowAllAds : ScreenItem {

    override val viewType: ScreenItemType get() = ScreenItemType.SHOW_ALL_ADS
}
