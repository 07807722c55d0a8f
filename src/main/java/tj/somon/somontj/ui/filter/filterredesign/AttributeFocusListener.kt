/*
 * Tracks focus for one attribute block by writing the attribute's name into the shared
 * focused-item key when the block gains focus.
 */
package tj.somon.somontj.ui.filter.filterredesign

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import tj.somon.somontj.model.AdAttributeDescription

internal class AttributeFocusListener(
    private val attribute: AdAttributeDescription,
    private val focusedItemKey: MutableState<String?>,
) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        when {
            state.hasFocus -> focusedItemKey.value = attribute.name
            // Clears the key only while it still holds this attribute's name, so a block that
            // gained focus later keeps its name when this one loses focus.
            focusedItemKey.value == attribute.name -> focusedItemKey.value = null
            else -> {}
        }
    }
}
