/*
 * Wraps a LiteAd as a VACANCY row; it is not a data class, so wrappers compare by identity.
 */
package tj.somon.somontj.ui.categories.model

import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.categories.ScreenItemType

class MainScreenVacancyAdItem(val ad: LiteAd) : ScreenItem {
    override val viewType get() = ScreenItemType.VACANCY
}
