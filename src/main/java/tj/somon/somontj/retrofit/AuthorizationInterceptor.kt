package tj.somon.somontj.retrofit

import okhttp3.Interceptor
import okhttp3.Response
import tj.somon.somontj.di.TokenProvider

class AuthorizationInterceptor(private val tokenProvider: TokenProvider?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A null provider or token becomes empty. An empty token sends the request without
        // Authorization.
        val token = tokenProvider?.getToken().orEmpty()

        val authRequest = if (token.isNotEmpty()) {
            request.newBuilder()
                .addHeader("Authorization", "Token $token")
                .build()
        } else {
            request
        }

        return chain.proceed(authRequest)
    }
}
