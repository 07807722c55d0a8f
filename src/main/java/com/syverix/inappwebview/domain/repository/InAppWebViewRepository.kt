/*
 * Declares the single URL check that the in-app web view domain depends on.
 */
package com.syverix.inappwebview.domain.repository

interface InAppWebViewRepository {
    fun validateUrl(url: String): Boolean
}
