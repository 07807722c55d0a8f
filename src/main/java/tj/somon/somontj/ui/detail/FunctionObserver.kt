/*
 * Adapts a function to a LiveData Observer whose hash comes from that function. It equals any
 * FunctionAdapter observer wrapping the same function, so two wrappers count as one observer.
 */
package tj.somon.somontj.ui.detail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver<T>(
    private val function: (T?) -> Unit
) : Observer<T?>, FunctionAdapter {

    override fun onChanged(data: T?) = function(data)

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == (other as FunctionAdapter).functionDelegate
        } else {
            false
        }

    override fun hashCode() = functionDelegate.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
