/*
 * Immutable UI state for the deal dialog; the defaults describe an idle screen with no data, error
 * or pending navigation.
 */
package com.syverix.advert.review.presentation.screen.dealdialog

import com.syverix.advert.review.domain.model.DealDialog

data class DealDialogState(
    val isLoading: Boolean = false,
    val dealDialog: DealDialog? = null,
    val error: String? = null,
    val navigationEvent: NavigationEvent? = null,
    val isHeadless: Boolean = false
)
