package tj.somon.somontj.ui.advertdetailredesign

/**
 * Use where a () -> Unit callback is required but nothing should happen.
 */
private object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
