package tj.somon.somontj.ui.settings.vw

open class BaseState(
    // If true, state will be provided as single event (has no influence on navigation commands)
    val isSingleAction: Boolean,
    internal var isLoading: Boolean = false,
) {
    fun isLoading(): Boolean = isLoading
}
