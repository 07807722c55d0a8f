/*
 * Returns a token each time it is called; the result may be null.
 */
package com.syverix.core.network.providers

interface TokenProvider {
    fun getToken(): String?
}
