/*
 * Pairs each model access level with two flags, public and direct-only, which code in the module
 * reads by destructuring.
 */
package com.solnetia.capturing

enum class ModelAccessType(
    private val isPublic: Boolean,
    private val isDirectOnly: Boolean,
) {
    PUBLIC(
        isPublic = true,
        isDirectOnly = false,
    ),
    UNLISTED(
        isPublic = true,
        isDirectOnly = true,
    ),
    ;

    internal operator fun component1(): Boolean = isPublic

    internal operator fun component2(): Boolean = isDirectOnly
}
