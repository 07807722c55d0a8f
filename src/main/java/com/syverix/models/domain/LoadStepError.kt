/*
 * Bundles a title, a description and nullable button text for one load-step error.
 */
package com.syverix.models.domain

data class LoadStepError(
    val title: String,
    val description: String,
    val button: String?,
)
