/*
 * Gson target for error bodies; errors is null when absent.
 */
package tj.somon.somontj.retrofit

internal data class FavoriteSearchErrorBody(
    var errors: List<String>? = null
)
