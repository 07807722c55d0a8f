package tj.somon.somontj.view.text

/**
 * Gets a field's whole text after each edit.
 */
fun interface AfterTextChangeListener {
    fun afterTextChanged(text: String)
}
