/*
 * Renders one filter attribute, picked by its index in the list, inside a lazy list item. The
 * attribute's block sits in a tagged box whose focus changes go to a listener that updates the
 * shared focused-item key. The current selections, the validation-error flag and the event
 * callback pass straight through to AttributeBlock.
 */
package tj.somon.somontj.ui.filter.filterredesign

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import tj.somon.somontj.model.AdAttributeDescription

internal class AttributeItem(
    private val items: List<AdAttributeDescription>,
    private val focusedItemKey: MutableState<String?>,
    private val uiState: FiltersState.UiState,
    private val onEventAction: (FiltersEvent) -> Unit,
) {
    @Composable
    fun LazyItemScope.Item(index: Int) {
        val attribute = items[index]
        // Keyed on the attribute, so the listener is built again only when a different attribute
        // lands at this index, not on every recomposition.
        val focusListener = remember(attribute) { AttributeFocusListener(attribute, focusedItemKey) }
        Box(
            modifier = Modifier
                .testTag(FilterTestTags.attributeBlock(attribute.name))
                .onFocusChanged(focusListener),
            contentAlignment = Alignment.TopStart,
        ) {
            AttributeBlock(
                attribute = attribute,
                attributeSelections = uiState.attributeSelections,
                onEventAction = onEventAction,
                hasValidationError = uiState.hasValidationError,
            )
        }
    }
}
