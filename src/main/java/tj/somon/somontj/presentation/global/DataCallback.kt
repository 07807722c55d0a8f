/*
 * Request callback contract with start and finish hooks, typed success data, and three kinds of
 * failure.
 */
package tj.somon.somontj.presentation.global

interface DataCallback<T> {
    fun onStart()
    fun onFinish()
    fun onSuccess(data: T)
    fun onServerError(errorMessage: String)
    fun onServerErrors(errors: Map<String, String>)
    fun onError(error: Throwable)
}
