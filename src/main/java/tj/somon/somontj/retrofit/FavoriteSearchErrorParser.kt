/*
 * Extracts the first non-blank message from the JSON errors list of a 4xx HTTP error, returning
 * null for other failures and for unparseable bodies.
 */
package tj.somon.somontj.retrofit

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import retrofit2.HttpException

@JvmField
val HTTP_CLIENT_ERROR_RANGE = 400..499

fun parseFavoriteSearchErrorMessage(throwable: Throwable): String? {
    val httpException = throwable as? HttpException ?: return null
    if (httpException.code() !in HTTP_CLIENT_ERROR_RANGE) return null
    val raw = httpException.response()?.errorBody()?.string() ?: return null
    return parseFavoriteSearchErrorMessage(raw)
}

/**
 * For {"errors":["Too many"]} this returns Too many; for an empty list or a blank first entry it
 * returns null.
 */
fun parseFavoriteSearchErrorMessage(rawBody: String): String? {
    val errors = try {
        Gson().fromJson(rawBody, FavoriteSearchErrorBody::class.java)?.errors
    } catch (_: JsonSyntaxException) {
        return null
    }
    return errors?.firstOrNull()?.takeIf { it.isNotBlank() }
}
