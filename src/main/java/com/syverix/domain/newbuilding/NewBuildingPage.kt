/*
 * Bundles one fetched page of new-building items with its count, paging link, sorting and filters.
 */
package com.syverix.domain.newbuilding

import com.syverix.models.domain.FastFilter

data class NewBuildingPage(
    val count: Int,
    val next: String,
    val pageTitle: String,
    val sorting: String,
    val sortingChoices: List<ListingSorting>,
    val fastFilters: List<FastFilter>,
    val items: List<NewBuilding>,
)
