/*
 * Deprecated source of two broadcast action strings; UnauthorizedInterceptor sends
 * tokenExpiredAction whenever a response is a 401.
 */
package com.syverix.core.network.providers

@Deprecated("")
interface ServerUpdateActionsProvider {
    val tokenExpiredAction: String
    val updateServerAction: String
}
