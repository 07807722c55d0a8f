/*
 * A shared lambda that does nothing, for handlers that need no action.
 */
package tj.somon.somontj.ui.advertdetailredesign

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
