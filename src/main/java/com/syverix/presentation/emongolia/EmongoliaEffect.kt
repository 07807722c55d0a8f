/*
 * Screen actions the auth view model emits: open a redirect link, or open login.
 */
package com.syverix.presentation.emongolia

sealed class EmongoliaEffect {
    class OpenLink(val redirectUrl: String) : EmongoliaEffect()
    class OpenLogin : EmongoliaEffect()
}
