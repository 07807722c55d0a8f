/*
 * Screen item that pairs a query string with a Suggested value; viewType is always SUGGESTED, and
 * equality compares both fields.
 */
package tj.somon.somontj.ui.categories.model

import tj.somon.somontj.model.Suggested
import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.categories.ScreenItemType

@Deprecated("")
data class SuggestedItem(
    val query: String,
    val suggested: Suggested
): ScreenItem {

    override val viewType
        get() = ScreenItemType.SUGGESTED
}
