/*
 * Supplies a language string that may be null, plus a non-null prefix string.
 */
package com.syverix.core.network.providers

interface LanguageProvider {
    val language: String?
    val prefix: String
}
