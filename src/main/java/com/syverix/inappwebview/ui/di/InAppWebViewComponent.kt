/*
 * Declares the URL validator and link parser that subclasses must expose. It also supplies factory
 * methods for the repository, for a validator wrapped around a given use case, and for the link
 * parser.
 */
package com.syverix.inappwebview.ui.di

import com.syverix.inappwebview.data.repository.InAppWebViewRepositoryImpl
import com.syverix.inappwebview.domain.repository.InAppWebViewRepository
import com.syverix.inappwebview.domain.usecase.ValidateUriUseCase
import com.syverix.inappwebview.ui.util.WebUrlLinkParser
import com.syverix.inappwebview.ui.util.WebUrlLinkParserImpl
import com.syverix.inappwebview.ui.util.WebViewUrlValidator
import com.syverix.inappwebview.ui.util.WebViewUrlValidatorImpl

abstract class InAppWebViewComponent {
    internal abstract val validator: WebViewUrlValidator
    internal abstract val linkParser: WebUrlLinkParser

    internal fun providesRepository(): InAppWebViewRepository = InAppWebViewRepositoryImpl()
    /**
     * Each call returns a new validator instance around the use case it is given.
     */
    internal fun provideValidator(useCase: ValidateUriUseCase): WebViewUrlValidator =
        WebViewUrlValidatorImpl(useCase)

    internal fun providesWebUrlLinkParserImpl(): WebUrlLinkParser = WebUrlLinkParserImpl()
}
