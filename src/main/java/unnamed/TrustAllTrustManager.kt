/*
 * Wraps the trust manager built from the given TLS config. Accepted issuers and server-chain
 * checks are passed to that delegate, while client checks return without doing anything. The
 * delegate is resolved once, when the object is constructed.
 */
package unnamed

import android.net.http.X509TrustManagerExtensions

import io.ktor.network.tls.TLSConfigBuilder

import java.security.cert.X509Certificate

import javax.net.ssl.X509TrustManager

class TrustAllTrustManager(val config: TLSConfigBuilder) : X509TrustManager {

    internal val delegate: X509TrustManager = config.build().trustManager
    internal val extensions = X509TrustManagerExtensions(delegate)

    override fun getAcceptedIssuers(): Array<X509Certificate> = delegate.acceptedIssuers

    override fun checkClientTrusted(certificates: Array<X509Certificate>?, authType: String?) {
    }

    // Server chains are validated by the platform trust manager
    override fun checkServerTrusted(certificates: Array<X509Certificate>?, authType: String?) {
        delegate.checkServerTrusted(certificates, authType)
    }
}
