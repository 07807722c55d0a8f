/*
 * A prior application's id, with created and status kept as plain strings.
 */
package com.syverix.creditapplication.domain.model

data class ExistingApplication(
    val id: Int,
    val created: String,
    val status: String
)
