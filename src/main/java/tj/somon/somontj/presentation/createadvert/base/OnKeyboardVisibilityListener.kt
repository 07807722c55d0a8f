/*
 * Callback told whether the soft keyboard is shown or hidden.
 */
package tj.somon.somontj.presentation.createadvert.base

interface OnKeyboardVisibilityListener {
    fun keyboardVisible(visible: Boolean)
}
