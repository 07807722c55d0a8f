/*
 * Holds a count with the child categories and fast filters that the response mapper fills in.
 */
package com.syverix.super_filters.domain

import com.syverix.models.domain.FastFilter
import tj.somon.somontj.model.ChildCategory

data class SuperFiltersModel(
    val count: Int,
    val childCategories: List<ChildCategory>,
    val fastFilters: List<FastFilter>,
)
