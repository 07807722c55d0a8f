/*
 * Groups three independent loading flags, each false by default.
 */
package com.syverix.creditapplication.ui

internal data class LoadingState(
    val isFormLoading: Boolean = false,
    val isSubmitting: Boolean = false,
    val hasLoadingError: Boolean = false,
)
