/*
 * Holds one developer contact entry: a title, description and URL.
 */
package com.syverix.domain.newbuilding.developer

data class DeveloperCardContact(
    val title: String,
    val description: String,
    val url: String,
)
