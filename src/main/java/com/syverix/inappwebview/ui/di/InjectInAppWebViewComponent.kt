/*
 * Supplies the component's dependencies through getters with no backing field. Every read of
 * validator or linkParser therefore builds a new repository, use case and object.
 */
package com.syverix.inappwebview.ui.di

import com.syverix.inappwebview.domain.usecase.ValidateUriUseCase
import com.syverix.inappwebview.ui.util.WebUrlLinkParser
import com.syverix.inappwebview.ui.util.WebViewUrlValidator

class InjectInAppWebViewComponent: InAppWebViewComponent() {
    override val validator: WebViewUrlValidator
        get() = provideValidator(ValidateUriUseCase(providesRepository()))
    override val linkParser: WebUrlLinkParser
        get() = providesWebUrlLinkParserImpl()
}
