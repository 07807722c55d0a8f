/*
 * Builds the filter form in Compose from an immutable FiltersState.UiState, holding only a
 * remembered focused-item key of its own. Each control reports an edit as a FiltersEvent through
 * onEvent, and shows only what the next state carries. FilterScreen lays out fixed items with the
 * category's attribute rows between them, each attribute row drawn through AttributeItem.
 * AttributeBlock renders one attribute from a map of selections keyed by attribute name, or by its
 * minName and maxName for ranges. Events carry the complete new value, such as the whole set of
 * chosen keys or both range bounds, so each event alone describes the new selection.
 */
package tj.somon.somontj.ui.filter.filterredesign

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType

import com.syverix.bazaraki.R
import com.syverix.designsystem.components.buttons.AppButton
import com.syverix.designsystem.components.topappbar.AppTopAppBar
import com.syverix.palette.textPrimary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography
import com.syverix.typography.medium

import tj.somon.somontj.model.AdAttributeDescription
import tj.somon.somontj.model.system.FilterType

/**
 * Full filter form of a category: search, category, location, cars, price, exchange, the
 * category's attributes and the order. Every change goes out through onEvent; the bottom button
 * shows the ads count of the current filter.
 */
@Composable
fun FilterScreen(
    state: FiltersState.UiState,
    onBack: () -> Unit,
    onEvent: (FiltersEvent) -> Unit,
) {
    // Handed to the list's touch handler and used as its restart key, so the handler is rebuilt if
    // a different focus manager is supplied.
    val focusManager = LocalFocusManager.current
    // A nullable string kept across recompositions, starting at null, and handed to AttributeItem
    // with the attributes and the whole state.
    val focusedItemKey = remember { mutableStateOf<String?>(null) }
    // Built anew on each recomposition, so it always holds the current attributes, state and
    // onEvent rather than a stale copy.
    val attributeItem = AttributeItem(state.attributes, focusedItemKey, state, onEvent)
    // The bottom button is disabled whenever hasValidationError is set, and the same flag marks
    // both price fields as in error, so one invalid value both blocks applying and highlights the
    // pair.
    Scaffold(
        topBar = {
            AppTopAppBar(
                title = stringResource(R.string.filters),
                icon = Icons.AutoMirrored.Filled.ArrowBack,
                onIconClick = onBack,
                actions = {
                    TextButton(onClick = { onEvent(FiltersEvent.ClearAllClicked) }) {
                        // Reset only sends ClearAllClicked; the fields change when a new state
                        // arrives, not here.
                        Text(text = stringResource(R.string.resetFilters))
                    }
                },
            )
        },
        bottomBar = {
            AppButton(
                text = if (state.isLoadingCount) {
                    // While the count is loading, the button shows the generic search label and
                    // its loading indicator instead of a number.
                    stringResource(R.string.super_filter_search_button)
                } else {
                    // The plural form is picked from adsCount, and the same number is passed as
                    // the text argument; for example, counts of 1 and 5 can select different forms
                    // of R.plurals.adsCount depending on the language.
                    pluralStringResource(R.plurals.adsCount, state.adsCount, state.adsCount.toString())
                },
                onClick = { onEvent(FiltersEvent.ApplyClicked) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Dimens.size4x),
                isLoading = state.isLoadingCount,
                enabled = !state.hasValidationError,
            )
        },
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .pointerInput(focusManager, ClearFocusOnTouch(focusManager)),
            contentPadding = PaddingValues(Dimens.size4x),
            verticalArrangement = Arrangement.spacedBy(Dimens.size4x),
        ) {
            // Fixed keys like this one share the key space with the attribute items, which use the
            // attribute name as key. LazyColumn rejects duplicate keys, so an attribute named
            // search, category, location, cars, price, exchange or order would make the list
            // throw.
            item(key = "search") {
                // Each keystroke sends SearchChanged with the full text; the field shows
                // state.searchString, so the text only updates once the state does.
                FiltersTextField(
                    value = state.searchString,
                    placeholder = stringResource(R.string.search_results),
                    showClear = true,
                    testTag = FilterTestTags.field("search"),
                    onValueChange = { onEvent(FiltersEvent.SearchChanged(it)) },
                )
            }
            // Opening the picker and clearing the value are separate events, so the receiver
            // handles both the navigation and the reset.
            item(key = "category") {
                FiltersSelectableRow(
                    text = state.categoryName,
                    placeholder = stringResource(R.string.category),
                    onClick = { onEvent(FiltersEvent.CategorySelectClicked) },
                    onClear = { onEvent(FiltersEvent.CategoryClearClicked) },
                )
            }
            // Works like the category row, with its own pair of select and clear events.
            item(key = "location") {
                FiltersSelectableRow(
                    text = state.locationDisplay,
                    placeholder = stringResource(R.string.location),
                    onClick = { onEvent(FiltersEvent.LocationSelectClicked) },
                    onClear = { onEvent(FiltersEvent.LocationClearClicked) },
                )
            }
            // When multiselect is off, the cars block is left out of the list entirely rather than
            // hidden, so its key is absent too.
            if (state.carsMultiselectEnabled) {
                item(key = "cars") {
                    Column(verticalArrangement = Arrangement.spacedBy(Dimens.size2x)) {
                        // carsLimitError is passed as isSelected, so the entry row is drawn in its
                        // selected look while the limit flag is set; tapping the row asks to add
                        // another car.
                        FiltersSelectableRow(
                            text = state.carsMultiselectName,
                            placeholder = stringResource(R.string.cars_multiselect_entry),
                            isSelected = state.carsLimitError,
                            onClick = { onEvent(FiltersEvent.CarsAddClicked) },
                        )
                        // Every chip here is shown selected; tapping one sends CarsChipRemoved
                        // with that chip rather than toggling it.
                        FlowRow(horizontalArrangement = Arrangement.spacedBy(Dimens.size2x)) {
                            state.carsSelection.forEach { chip ->
                                FiltersChipStyled(
                                    selected = true,
                                    onClick = { onEvent(FiltersEvent.CarsChipRemoved(chip)) },
                                    label = chip.name,
                                )
                            }
                        }
                    }
                }
            }
            // Price and exchange are both dropped for job and service rubrics; the attribute and
            // order items still follow.
            if (!state.isJobRubric && !state.isServiceRubric) {
                item(key = "price") {
                    FilterTitle(stringResource(R.string.price))
                    Row(horizontalArrangement = Arrangement.spacedBy(Dimens.size2x)) {
                        // Both price fields show raw strings from state and report each edit as
                        // the typed string; isError reads the one shared flag, so both fields turn
                        // red together.
                        FiltersTextField(
                            modifier = Modifier.weight(1f),
                            value = state.priceFrom,
                            placeholder = stringResource(R.string.from),
                            keyboardType = KeyboardType.Number,
                            isNumber = true,
                            isError = state.hasValidationError,
                            testTag = FilterTestTags.field("price_from"),
                            onValueChange = { onEvent(FiltersEvent.PriceFromChanged(it)) },
                        )
                        FiltersTextField(
                            modifier = Modifier.weight(1f),
                            value = state.priceTo,
                            placeholder = stringResource(R.string.to),
                            keyboardType = KeyboardType.Number,
                            isNumber = true,
                            isError = state.hasValidationError,
                            testTag = FilterTestTags.field("price_to"),
                            onValueChange = { onEvent(FiltersEvent.PriceToChanged(it)) },
                        )
                    }
                }
                item(key = "exchange") {
                    FiltersToggleRow(
                        label = stringResource(R.string.Exchange),
                        checked = state.isExchange,
                        onCheckedChange = { onEvent(FiltersEvent.ExchangeChanged(it)) },
                    )
                }
            }
            // Adds one lazy item per attribute, addressed by index. The key comes from the
            // attribute name and the content type from its filterType, so rows of the same type
            // can reuse each other's composition while scrolling.
            items(
                count = state.attributes.size,
                key = ItemKeyLookup({ it.name }, state.attributes),
                contentType = ItemContentTypeLookup({ it.filterType }, state.attributes),
            ) { index ->
                with(attributeItem) { Item(index) }
            }
            // All order chips sit in one item, and state.orderKey decides which one is selected.
            item(key = "order") {
                FilterTitle(stringResource(R.string.listing_sorting))
                // Tapping a chip always sends OrderChanged, even for the chip already selected, so
                // unlike single-choice attributes the order cannot be deselected here.
                ORDER_CHOICES.forEach { (key, title) ->
                    FiltersChipStyled(
                        modifier = Modifier.testTag(FilterTestTags.sortChoiceRow(key)),
                        selected = state.orderKey == key,
                        onClick = { onEvent(FiltersEvent.OrderChanged(key)) },
                        label = stringResource(title),
                    )
                }
            }
        }
    }
}

/**
 * One filter attribute of the category, drawn by its filter type: a text field, chips for single
 * or multiple choice, or a from/to pair for ranges. Selections are read from attributeSelections,
 * ranges under the attribute's minName and maxName.
 */
@Composable
fun AttributeBlock(
    attribute: AdAttributeDescription,
    attributeSelections: Map<String, List<String>>,
    onEventAction: (FiltersEvent) -> Unit,
    hasValidationError: Boolean,
) {
    Column(verticalArrangement = Arrangement.spacedBy(Dimens.size2x)) {
        // A null verboseName gives an empty title rather than skipping the title.
        FilterTitle(attribute.verboseName.orEmpty())
        // RANGE and OPTIONS_RANGE share the from/to fields; any filter type not matched falls
        // through to a single text field.
        when (attribute.filterType) {
            FilterType.SINGLE_CHOICE -> {
                // Only the first stored value counts for single choice; a missing attribute or an
                // empty list leaves no chip selected.
                val selected = attributeSelections[attribute.name]?.firstOrNull()
                // Tapping the selected chip sends null to clear it, and any other chip sends its
                // own key: with a selected, tapping a sends null and tapping b sends b.
                FlowRow(horizontalArrangement = Arrangement.spacedBy(Dimens.size2x)) {
                    // Null filterChoices draws no chips; each choice is split into its key and
                    // title.
                    attribute.filterChoices.orEmpty().forEach { (key, title) ->
                        FiltersChipStyled(
                            modifier = Modifier.testTag(FilterTestTags.singleChoiceChip(attribute.name, key)),
                            selected = selected == key,
                            onClick = {
                                onEventAction(
                                    FiltersEvent.AttributeSingleChoice(attribute.name, key.takeIf { it != selected }),
                                )
                            },
                            label = title,
                        )
                    }
                }
            }

            FilterType.MULTIPLE_CHOICE -> {
                // Stored values become a set, so duplicates collapse and each event carries a set
                // rather than the stored order.
                val selected = attributeSelections[attribute.name].orEmpty().toSet()
                FlowRow(horizontalArrangement = Arrangement.spacedBy(Dimens.size2x)) {
                    // A tap toggles one key and sends the whole new set: with {a, b} selected,
                    // tapping b sends {a} and tapping c sends {a, b, c}.
                    attribute.filterChoices.orEmpty().forEach { (key, title) ->
                        FiltersChipStyled(
                            modifier = Modifier.testTag(FilterTestTags.multiChoiceChip(attribute.name, key)),
                            selected = key in selected,
                            onClick = {
                                val keys = if (key in selected) selected - key else selected + key
                                onEventAction(FiltersEvent.AttributeMultiChoice(attribute.name, keys))
                            },
                            label = title,
                        )
                    }
                }
            }

            FilterType.RANGE, FilterType.OPTIONS_RANGE -> {
                // The bounds are stored under the attribute's minName and maxName, not under its
                // name, and only the first value of each is used.
                val min = attributeSelections[attribute.minName]?.firstOrNull()
                val max = attributeSelections[attribute.maxName]?.firstOrNull()
                Row(horizontalArrangement = Arrangement.spacedBy(Dimens.size2x)) {
                    // Each field sends both bounds, taking the other one from the current
                    // selection, and turns empty text into null: with min 10 and max 50, clearing
                    // the from field sends (name, null, 50).
                    FiltersTextField(
                        modifier = Modifier.weight(1f),
                        value = min.orEmpty(),
                        placeholder = stringResource(R.string.from),
                        suffix = attribute.measureUnit,
                        keyboardType = KeyboardType.Number,
                        isNumber = true,
                        isError = hasValidationError,
                        testTag = FilterTestTags.rangePickerFrom(attribute.name),
                        onValueChange = {
                            onEventAction(FiltersEvent.AttributeRangeChanged(attribute.name, it.ifEmpty { null }, max))
                        },
                    )
                    // Mirrors the from field: it keeps min as read and replaces only max.
                    FiltersTextField(
                        modifier = Modifier.weight(1f),
                        value = max.orEmpty(),
                        placeholder = stringResource(R.string.to),
                        suffix = attribute.measureUnit,
                        keyboardType = KeyboardType.Number,
                        isNumber = true,
                        isError = hasValidationError,
                        testTag = FilterTestTags.rangePickerTo(attribute.name),
                        onValueChange = {
                            onEventAction(FiltersEvent.AttributeRangeChanged(attribute.name, min, it.ifEmpty { null }))
                        },
                    )
                }
            }

            else -> {
                // Free input keeps one value per attribute, the first stored one, and each edit
                // sends the full text as AttributeInputChanged.
                FiltersTextField(
                    value = attributeSelections[attribute.name]?.firstOrNull().orEmpty(),
                    suffix = attribute.measureUnit,
                    showClear = true,
                    testTag = FilterTestTags.field(attribute.name),
                    onValueChange = { onEventAction(FiltersEvent.AttributeInputChanged(attribute.name, it)) },
                )
            }
        }
    }
}

/**
 * Shared section heading; the bottom padding spaces the title from the controls under it.
 */
@Composable
private fun FilterTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(bottom = Dimens.size2x),
        color = MaterialTheme.colorScheme.textPrimary,
        style = MaterialTheme.appTypography.h3.medium,
    )
}

/** Order keys of the listing with their titles. */
private val ORDER_CHOICES = listOf(
    "newest" to R.string.listing_order_newest,
    "cheapest" to R.string.listing_order_cheapest,
    "expensive" to R.string.listing_order_expensive,
    "relevant" to R.string.listing_order_relevant,
)
