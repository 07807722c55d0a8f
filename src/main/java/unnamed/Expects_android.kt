/*
 * Builds a CIO engine with a limit of 100 connections, using TrustAllTrustManager for HTTPS
 * certificate checks.
 */
package unnamed

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.cio.CIO
import io.ktor.network.tls.TLSConfigBuilder

fun createHttpEngine(): HttpClientEngine {
    return CIO.create {
        https {
            maxConnectionsCount = 100
            trustManager = TrustAllTrustManager(this)
        }
    }
}
