/*
 * Supplies one Boolean that tells callers whether debug mode is on.
 */
package com.syverix.core.network.providers

interface DebugModeProvider {
    val isDebugMode: Boolean
}
