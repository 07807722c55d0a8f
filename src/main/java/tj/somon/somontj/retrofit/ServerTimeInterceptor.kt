/*
 * Adds an If-Modified-Since header to outgoing requests whose encoded URL path contains one of the
 * Methods strings, using a time stored for that method by ServerTimeProvider; other requests pass
 * through unchanged.
 */
package tj.somon.somontj.retrofit

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import com.syverix.core.network.providers.ServerTimeProvider
import tj.somon.somontj.Application

class ServerTimeInterceptor : Interceptor{
    enum class Methods(val method : String){
        TREE_V2("tree_v2"),
        LITE_TREE("tree_light")
    }
    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        for (method in Methods.values()) {
            if (request.url.encodedPath.contains(method.method)) {
                // When the provider returns null, the request goes out without the header; request
                // is reassigned so any later match builds on the updated copy.
                getServerTime(method)?.let {
                    request = request.newBuilder().addHeader("If-Modified-Since", it).build()
                }
            }
        }
        return chain.proceed(request)
    }

    private fun getServerTime(method: Methods): String? {
        return when (method) {
            Methods.TREE_V2 -> ServerTimeProvider(Application.instance).getTreeV2ServerTime()
            Methods.LITE_TREE -> ServerTimeProvider(Application.instance).getLiteTreeServerTime()
        }
    }

}
