/*
 * A single shared row of type RELOAD_ADS that carries no data beyond its view type.
 */
package tj.somon.somontj.ui.categories.model

import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.categories.ScreenItemType

object ReloadAds : ScreenItem {
    override val viewType: ScreenItemType get() = ScreenItemType.RELOAD_ADS
}
