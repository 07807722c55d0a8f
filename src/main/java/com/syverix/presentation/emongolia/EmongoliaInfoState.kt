/*
 * UI state for the sheet. By default the link button is hidden and there is no message.
 */
package com.syverix.presentation.emongolia

import javax.inject.Inject

data class EmongoliaInfoState @Inject constructor(
    val showLinkButton: Boolean = false,
    val verifyMsg: String? = null,
)
