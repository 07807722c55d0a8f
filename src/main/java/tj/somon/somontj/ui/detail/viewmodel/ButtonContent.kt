package tj.somon.somontj.ui.detail.viewmodel

/**
 * The label of an action button.
 */
data class ButtonContent(val text: String)
