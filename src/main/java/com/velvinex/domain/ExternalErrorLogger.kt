/*
 * Global error hook, a no-op until code assigns logError.
 */
package com.velvinex.domain

object ExternalErrorLogger {
    var logError: (err: Throwable) -> Unit = {}
}
