/*
 * Carries only the search button's subtitle text, sent with SearchButtonClicked.
 */
package com.syverix.super_filters.presentation.model

data class SuperFilterSearchButtonModel(val subtitle: String)
