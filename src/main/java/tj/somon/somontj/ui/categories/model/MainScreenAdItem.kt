/*
 * Wraps a LiteAd as an AD_LINE row; it is a plain class, so two wrappers compare by identity.
 */
package tj.somon.somontj.ui.categories.model

import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.categories.ScreenItemType

class MainScreenAdItem(val ad: LiteAd) : ScreenItem {
    override val viewType get() = ScreenItemType.AD_LINE
}
