/*
 * Implements the in-app web view's URL check by passing each string straight to
 * StrictHttpsUrl.isValid and returning its result.
 */
package com.syverix.inappwebview.data.repository

import com.syverix.inappwebview.domain.repository.InAppWebViewRepository
import com.syverix.models.url.StrictHttpsUrl

internal class InAppWebViewRepositoryImpl() : InAppWebViewRepository {
    override fun validateUrl(url: String): Boolean {
        return StrictHttpsUrl.isValid(url)
    }
}
