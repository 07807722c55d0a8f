/*
 * Display strings for the error screen, including the close-button label.
 */
package com.syverix.creditapplication.domain.model

data class ErrorScreenTexts(
    val icon: String,
    val title: String,
    val subtitle: String,
    val buttonClose: String
)
