/*
 * Sends each handled throwable to Timber, and also to Sentry unless it is an IOException.
 * sendErrorByCall adds the request URL as a breadcrumb before reporting, so a captured event
 * carries that URL. The other helpers classify a throwable by its type or HTTP status, and
 * getCarCheckError turns an HTTP error body into text for each field.
 */
package tj.somon.somontj.helper

import com.google.gson.Gson
import io.sentry.Breadcrumb
import io.sentry.Sentry
import java.io.IOException
import retrofit2.Call
import retrofit2.HttpException
import timber.log.Timber

/**
 * Logs errors and leaves breadcrumbs for the crash reporter. Connection failures are only logged,
 * since they say nothing about the app.
 */
object ErrorHandling {

    @JvmStatic
    fun addBreadcrumb(message: String) {
        Sentry.addBreadcrumb(message)
    }

    @JvmStatic
    fun addBreadcrumb(breadcrumb: Breadcrumb) {
        Sentry.addBreadcrumb(breadcrumb)
    }

    @JvmStatic
    fun handleWarningException(throwable: Throwable) {
        Timber.w(throwable)
        // IOException subclasses, such as a socket timeout, go no further than the log.
        if (!isNetworkException(throwable)) Sentry.captureException(throwable)
    }

    @JvmStatic
    fun handleHttpError(throwable: Throwable) {
        Timber.e(throwable)
        if (!isNetworkException(throwable)) Sentry.captureException(throwable)
    }

    @JvmStatic
    fun sendErrorByCall(call: Call<*>, throwable: Throwable) {
        addBreadcrumb("request: " + call.request().url)
        handleHttpError(throwable)
    }

    @JvmStatic
    fun isNetworkException(throwable: Throwable): Boolean = throwable is IOException

    /**
     * A throwable that is not an HttpException gives a null code, so the check is false.
     */
    @JvmStatic
    fun isHttpError500(throwable: Throwable): Boolean = (throwable as? HttpException)?.code() == 500

    @JvmStatic
    fun isHttpError504(throwable: Throwable): Boolean = (throwable as? HttpException)?.code() == 504

    /** The field errors of a failed car check request, each field's messages joined by new lines. */
    @JvmStatic
    fun getCarCheckError(throwable: Throwable): CarCheckError? {
        val body = (throwable as? HttpException)?.response()?.errorBody()?.string() ?: return null
        // Malformed JSON is caught here and gives null instead of throwing.
        val response = runCatching { Gson().fromJson(body, CarCheckErrorResponse::class.java) }.getOrNull()
            ?: return null
        // A missing field gives an empty string; phone ["a","b"] gives "a\nb".
        return CarCheckError(
            response.phone.orEmpty().joinToString("\n"),
            response.name.orEmpty().joinToString("\n"),
            response.email.orEmpty().joinToString("\n")
        )
    }
}
