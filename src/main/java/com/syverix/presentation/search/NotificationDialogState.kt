/*
 * Immutable UI state for the notification dialog, hidden by default.
 */
package com.syverix.presentation.search

import javax.inject.Inject

data class NotificationDialogState @Inject constructor(
    val isVisible: Boolean = false
)
