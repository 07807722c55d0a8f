/*
 * Describes one selectable client type, with a flag marking the default choice.
 */
package com.syverix.creditapplication.domain.model

data class ClientType(
    val id: String,
    val name: String,
    val isDefault: Boolean
)
