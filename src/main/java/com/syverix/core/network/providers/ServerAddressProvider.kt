/*
 * Supplies the server address as a non-null string.
 */
package com.syverix.core.network.providers

interface ServerAddressProvider {
    val serverAddress: String
}
