/*
 * Builds a storybook index screen: a scaffold with a back toolbar over a lazy list that shows
 * every DS_MENU entry as a chevron list item, followed by three demos of bottom-sheet pickers.
 * Tapping a menu row passes that entry's DSScreen value to the caller, so navigation is done
 * outside this screen. Each demo keeps its value in remembered Compose state and opens a fragment
 * through the given FragmentManager. It then writes the fragment's result back into that state,
 * which recomposes the field.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import com.syverix.designsystem.components.listitem.AppListItem
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcArrowBackShort
import com.syverix.palette.backgroundPrimary
import com.syverix.storybook.Dimens
import com.syverix.storybook.common.InputType
import com.syverix.storybook.components.AppToolbar
import com.syverix.storybook.components.textfields.TextArea
import com.syverix.storybook.modal.numberinput.NumberInputBottomSheetFragment
import com.syverix.storybook.modal.numberinput.NumberInputScreenInfo
import com.syverix.storybook.modal.singleselect.SelectionItem
import com.syverix.storybook.modal.singleselect.SingleSelectionBottomSheetFragment

/**
 * The list order is the order on screen. Titles are also the LazyColumn keys, so each title must
 * stay unique, because LazyColumn rejects duplicate keys at runtime.
 */
internal val DS_MENU = listOf(
    DsMenuEntry("Colors (MDSL tokens)", DSScreen.Colors),
    DsMenuEntry("Buttons", DSScreen.Buttons),
    DsMenuEntry("Dividers", DSScreen.Dividers),
    DsMenuEntry("Post ad BDUI Flow", DSScreen.PostAdNewFlow),
    DsMenuEntry("App tabs", DSScreen.Tabs),
    DsMenuEntry("Segment Control", DSScreen.SegmentControl),
    DsMenuEntry("Switches", DSScreen.Switches),
    DsMenuEntry("Checkboxes", DSScreen.Checkboxes),
    DsMenuEntry("Radio buttons", DSScreen.RadioButtons),
    DsMenuEntry("Chips", DSScreen.Chips),
    DsMenuEntry("FAB Bars (AppFabBar)", DSScreen.FabBars),
    DsMenuEntry("Tab Bar (AppTabBar)", DSScreen.TabBar),
    DsMenuEntry("Avatars", DSScreen.Avatars),
    DsMenuEntry("Badges", DSScreen.Badges),
    DsMenuEntry("Top app bars v2", DSScreen.TopAppBars),
    DsMenuEntry("Snackbar", DSScreen.Snackbar),
    DsMenuEntry("Progress", DSScreen.Progress),
    DsMenuEntry("Skeleton", DSScreen.Skeleton),
    DsMenuEntry("Image Cards (AppImageCard)", DSScreen.ImageCards),
    DsMenuEntry("List Item (canonical)", DSScreen.ListItem),
    DsMenuEntry("Dialogs (AppDialog)", DSScreen.Dialogs),
    DsMenuEntry("Sheets (AppBottomSheet)", DSScreen.Sheets),
    DsMenuEntry("Empty State", DSScreen.EmptyState),
    DsMenuEntry("Section Header", DSScreen.SectionHeader),
    DsMenuEntry("Inputs (AppInput v2)", DSScreen.Inputs),
    DsMenuEntry("Search Bars (AppSearchBar v2)", DSScreen.SearchBars),
    DsMenuEntry("Select (AppSelect)", DSScreen.Select),
    DsMenuEntry("Textarea (AppTextarea)", DSScreen.Textarea),
    DsMenuEntry("Upload video widget", DSScreen.UploadVideoWidget),
    DsMenuEntry("Draggable list", DSScreen.DraggableList),
    DsMenuEntry("Price input widget", DSScreen.PriceInputWidget),
    DsMenuEntry("App text field", DSScreen.DescriptionTextField()),
)

/**
 * With onScreenClickAction left null, menu taps do nothing. onBackAction defaults to an empty
 * lambda and is handed to AppToolbar unchanged. manager is used only inside click handlers, so it
 * must be able to show fragments when a demo field is tapped.
 */
@Composable
fun DesignSystemScreen(
    manager: FragmentManager,
    onScreenClickAction: ((DSScreen) -> Unit)? = null,
    onBackAction: (() -> Unit)? = {},
) {
    // The Scaffold's inner padding is applied to the LazyColumn, which keeps the first rows from
    // sitting under the toolbar.
    Scaffold(
        modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.backgroundPrimary),
        topBar = {
            AppToolbar(
                title = "Design System",
                icon = ArrowsAndActions24.IcArrowBackShort,
                onBackClick = onBackAction,
            )
        },
    ) { padding ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
            // Keying by title ties each row's item state to its entry rather than to its position.
            items(DS_MENU, key = { it.title }) { entry ->
                AppListItem(
                    title = entry.title,
                    chevron = true,
                    onClick = { onScreenClickAction?.invoke(entry.screen) },
                )
            }

            // The spacer and divider separate the navigation menu from the picker demos below it.
            item {
                Spacer(modifier = Modifier.height(Dimens.size4x))
            }

            item {
                HorizontalDivider()
            }

            // The demo headers share listHeaderModifier, so they keep the same width, padding and
            // minimum height.
            item {
                Text(
                    text = "Number Input",
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.listHeaderModifier(),
                )
            }

            // Plain remember keeps this value only while the lazy item stays composed. If the row
            // is scrolled far enough to be disposed, the value returns to 173300.
            item {
                var firstValue by remember { mutableStateOf("173300") }
                // The field shows the stored string with a unit, for example "173300 km". The
                // sheet receives the raw string as its value and the unit-suffixed text as its
                // placeholder.
                TextArea(
                    label = "Mileage",
                    value = "$firstValue km",
                    onClick = {
                        NumberInputBottomSheetFragment.newInstance(
                            state = NumberInputScreenInfo(
                                title = "Mileage",
                                value = firstValue,
                                placeholder = "$firstValue km",
                                button = "Confirm",
                            ),
                        ).apply {
                            // The result callback is set before show, so it is already in place
                            // when the sheet returns. Whatever string comes back replaces
                            // firstValue unchanged, and the field then recomposes with the new
                            // text.
                            setOnResultAction { firstValue = it }
                        }.show(manager)
                    },
                    modifier = Modifier.padding(horizontal = Dimens.size4x),
                )
            }

            item {
                Text(
                    text = "Number Input (Decimal)",
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.listHeaderModifier(),
                )
            }

            item {
                // This demo repeats the mileage demo but opens the sheet with InputType.DECIMAL.
                // Its starting value is shown as "173300.1234 km".
                var secondValue by remember { mutableStateOf("173300.1234") }
                TextArea(
                    label = "Mileage",
                    value = "$secondValue km",
                    onClick = {
                        NumberInputBottomSheetFragment.newInstance(
                            state = NumberInputScreenInfo(
                                title = "Mileage",
                                value = secondValue,
                                placeholder = "$secondValue km",
                                button = "Confirm",
                                keyboardType = InputType.DECIMAL,
                            ),
                        ).apply {
                            // The decimal result is stored as returned; this code does no rounding
                            // or parsing.
                            setOnResultAction { secondValue = it }
                        }.show(manager)
                    },
                    modifier = Modifier.padding(horizontal = Dimens.size4x),
                )
            }

            item {
                Text(
                    text = "Single Selection",
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.listHeaderModifier(),
                )
            }

            item {
                // The starting selection equals the first entry of the list built in onClick, key
                // "1" labelled Convertible.
                var bodyTypeItem by remember { mutableStateOf(SelectionItem(key = "1", label = "Convertible")) }
                // The eight options are rebuilt on every tap. The current selection is passed
                // along as the preselected item, and the same list instance is used later to
                // resolve the returned key.
                TextArea(
                    label = "Body type",
                    value = bodyTypeItem.label,
                    onClick = {
                        val bodyTypes = listOf(
                            SelectionItem(key = "1", label = "Convertible"),
                            SelectionItem(key = "2", label = "Coupe"),
                            SelectionItem(key = "3", label = "Estate"),
                            SelectionItem(key = "4", label = "Hatchback"),
                            SelectionItem(key = "5", label = "MPV"),
                            SelectionItem(key = "6", label = "SUV"),
                            SelectionItem(key = "7", label = "Pickup"),
                            SelectionItem(key = "8", label = "Saloon"),
                        )
                        SingleSelectionBottomSheetFragment.newInstance(
                            title = "Body type",
                            selection = bodyTypeItem,
                            items = bodyTypes,
                        ).apply {
                            // The sheet returns only a key, which is matched against this tap's
                            // list. For example, "6" becomes SUV. If two items ever shared a key,
                            // firstOrNull would pick the earlier one.
                            onResultAction = { key ->
                                // Unknown keys fall back to the first body type
                                bodyTypeItem =
                                    bodyTypes.firstOrNull { it.key == key }
                                        ?: SelectionItem(
                                            key = "1",
                                            label = "Convertible",
                                        )
                            }
                        }.show(manager)
                    },
                    modifier = Modifier.padding(horizontal = Dimens.size4x),
                )
            }

            // The trailing spacers and divider close the demo section.
            item {
                Spacer(modifier = Modifier.height(Dimens.size4x))
            }

            item {
                HorizontalDivider()
            }

            item {
                Spacer(modifier = Modifier.height(Dimens.size4x))
            }

            item {
                // A Spacer with only navigationBarsPadding is as tall as the bottom system-bar
                // inset, so the last row can scroll clear of the navigation bar.
                Spacer(modifier = Modifier.navigationBarsPadding())
            }
        }
    }
}

/**
 * The modifier order matters here. fillMaxWidth spans the row, and padding adds size4x on each
 * side and size2x above and below. heightIn then applies inside that padding, so the text area is
 * at least 40dp tall and the whole header at least 40dp plus twice size2x.
 */
fun Modifier.listHeaderModifier(): Modifier =
    this
        .fillMaxWidth()
        .padding(horizontal = Dimens.size4x, vertical = Dimens.size2x)
        .heightIn(min = 40.dp)
