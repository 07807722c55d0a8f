/*
 * Screen item that wraps one RecentSearches value as a row; viewType is always RECENT_SEARCH, and
 * equality compares the wrapped searches.
 */
package tj.somon.somontj.ui.categories.model

import tj.somon.somontj.model.RecentSearches
import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.categories.ScreenItemType

@Deprecated("")
data class RecentSearchItem(val searches: RecentSearches): ScreenItem {

    override val viewType
        get() = ScreenItemType.RECENT_SEARCH
}
