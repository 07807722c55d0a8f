/*
 * Wraps a Kotlin function as a LiveData Observer and forwards each changed value to that function.
 */
package tj.somon.somontj.ui.chat.user

private class ChatMessagesActivityObserverAdapter(private val function: kotlin.Function1<Any?, kotlin.Unit>) : androidx.lifecycle.Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): kotlin.Function<*> = function

    /**
     * Two wrappers count as equal when they wrap equal functions, so one lambda that is wrapped
     * twice matches itself. hashCode follows the same delegate.
     */
    override fun equals(other: Any?): Boolean {
        return other is androidx.lifecycle.Observer<*> &&
            other is kotlin.jvm.internal.FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
