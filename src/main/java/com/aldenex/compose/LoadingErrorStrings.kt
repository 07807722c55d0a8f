/*
 * Groups the title, description and retry button text into one immutable value
 */
package com.aldenex.compose

data class LoadingErrorStrings(
    val title: String,
    val description: String,
    val retryButton: String
)
