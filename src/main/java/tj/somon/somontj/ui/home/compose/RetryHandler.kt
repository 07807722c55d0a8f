/*
 * Wraps a HomeScreenCallback as a no-argument action that calls onRetry.
 */
package tj.somon.somontj.ui.home.compose

private class RetryHandler(
    private val callback: HomeScreenCallback,
) : () -> Unit {
    override fun invoke() {
        callback.onRetry()
    }
}
