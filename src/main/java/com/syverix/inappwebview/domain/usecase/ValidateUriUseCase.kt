/*
 * Exposes repository URL validation as a use case, passing the string through unchanged.
 */
package com.syverix.inappwebview.domain.usecase

import com.syverix.inappwebview.domain.repository.InAppWebViewRepository

class ValidateUriUseCase(val repository: InAppWebViewRepository) {
    /**
     * invoke is not declared operator, so callers must write invoke(url) rather than useCase(url).
     */
    fun invoke(url: String): Boolean {
        return repository.validateUrl(url)
    }
}
