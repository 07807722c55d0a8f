/*
 * Builds a curl command from the outgoing request and logs it at verbose level under the Curl tag.
 * It then passes the same request on down the chain.
 */
package tj.somon.somontj.model.data.server

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import timber.log.Timber

/**
 * Logs each request as a curl command line, so a call can be repeated by hand.
 */
class CurlLoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val curl = StringBuilder("curl -X ").append(request.method)
        request.headers.forEach { (name, value) -> curl.append(" -H \"").append(name).append(": ").append(value).append('"') }
        request.body?.let { body ->
            val buffer = Buffer()
            // The body is copied into a local Buffer and decoded as UTF-8 to fill the -d argument.
            body.writeTo(buffer)
            curl.append(" -d '").append(buffer.readUtf8()).append('\'')
        }
        curl.append(" \"").append(request.url).append('"')
        Timber.tag("Curl").v(curl.toString())
        return chain.proceed(request)
    }
}
