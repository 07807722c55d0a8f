/*
 * Callback through which a search screen delivers the chosen AdFilter.
 */
package tj.somon.somontj.ui.categories

import tj.somon.somontj.ui.filter.AdFilter

interface OnSearchResultListener {

    fun handleSearchResult(adFilter: AdFilter)
}
