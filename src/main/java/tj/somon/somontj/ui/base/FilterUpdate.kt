/*
 * Pairs an ad filter with a flag marking a full filter change.
 */
package tj.somon.somontj.ui.base

import tj.somon.somontj.ui.filter.AdFilter

data class FilterUpdate (
        val filter: AdFilter,
        val isFullFilterChange: Boolean
)
