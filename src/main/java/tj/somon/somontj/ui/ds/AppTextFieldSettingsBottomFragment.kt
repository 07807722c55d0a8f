/*
 * Lets the user edit the settings of a text field preview and hand them back to the caller. The
 * fragment reads a TextAreaData from its arguments and keeps a working copy in Compose state.
 * Every switch or input replaces that copy with state.copy(...), so the value is never changed in
 * place. Apply passes the latest copy to onApplyClickAction and dismisses. The toolbar close
 * button dismisses without calling it, so those edits are dropped. The arguments must hold the
 * object before the sheet is shown, and newInstance is the shown way to set them.
 */
package tj.somon.somontj.ui.ds

import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syverix.designsystem.components.listitem.AppListItem
import com.syverix.designsystem.components.listitem.AppListItemTrailing
import com.syverix.designsystem.components.sectionheader.AppSectionHeader
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcClose
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.AppToolbar
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.components.textfields.AppNumberTextField
import com.syverix.storybook.components.textfields.AppTextField
import com.syverix.storybook.screens.textfield.TextAreaData
import com.aldenex.base.BaseComposeBottomSheetDialogFragment

/**
 * The sheet content comes from ScreenContent, which the base bottom sheet class hosts.
 */
class AppTextFieldSettingsBottomFragment : BaseComposeBottomSheetDialogFragment() {

    /**
     * Called with the edited settings when Apply is pressed. If it is null, Apply only dismisses
     * the sheet. It is a plain property and is not part of the arguments bundle, so the caller
     * must set it again on any fragment instance the system recreates.
     */
    var onApplyClickAction: ((TextAreaData) -> Unit)? = null

    @Composable
    override fun ScreenContent() {
        // The state is read from the arguments once, and remember keeps it across recompositions.
        // requireNotNull throws IllegalArgumentException when there are no arguments or no
        // TextAreaData under the class-name key. Because this uses remember rather than
        // rememberSaveable, edits reset to the argument value if the composition is recreated.
        var state by remember {
            mutableStateOf(
                requireNotNull(
                    if (Build.VERSION.SDK_INT >= 33) {
                        // API 33 and higher use the typed getParcelable overload. Older versions
                        // fall back to the deprecated form, which needs a type argument instead.
                        arguments?.getParcelable(TextAreaData::class.java.name, TextAreaData::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        arguments?.getParcelable<TextAreaData>(TextAreaData::class.java.name)
                    }
                )
            )
        }

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            AppToolbar(
                title = "App text field settings",
                icon = ArrowsAndActions24.IcClose,
                onBackClick = { dismissAllowingStateLoss() }
            )

            // weight(1f) gives the list all the height left over after the toolbar and the button.
            // The list scrolls inside that space while Apply stays pinned at the bottom.
            LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {

                item {
                    // Toggling errors also sets or clears the error description
                    val onErrorChange: (Boolean) -> Unit = remember {
                        {
                            state = state.copy(
                                isError = it,
                                errorText = if (it) "What kind of error" else null
                            )
                        }
                    }
                    // Tapping the row and flipping the switch both go through onErrorChange, so
                    // errorText always follows isError.
                    AppListItem(
                        title = "Show errors",
                        trailing = AppListItemTrailing.Switch(
                            checked = state.isError,
                            onCheckedChange = onErrorChange,
                        ),
                        onClick = { onErrorChange(!state.isError) }
                    )
                }

                item {
                    // The row click and the switch set the same field. A row tap flips
                    // showClearButton, for example from false to true.
                    AppListItem(
                        title = "Show clear button",
                        trailing = AppListItemTrailing.Switch(
                            checked = state.showClearButton,
                            onCheckedChange = { state = state.copy(showClearButton = it) },
                        ),
                        onClick = { state = state.copy(showClearButton = !state.showClearButton) }
                    )
                }

                item {
                    AppSectionHeader(
                        text = "Min-Max lines",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = Dimens.size4x,
                                vertical = Dimens.size2x,
                            ),
                    )

                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.size4x),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // Clearing the field stores 1, so the field at once shows "1" again rather
                        // than staying empty. Text past Int.MAX_VALUE, such as "3000000000", keeps
                        // the previous value, and 0 is raised to 1.
                        AppNumberTextField(
                            modifier = Modifier.weight(1f),
                            value = state.minLines.toString(),
                            placeholder = "Min lines",
                            onValueChange = { state = state.copy(minLines = if (it.isEmpty()) 1 else it.toIntOrNull()?.coerceAtLeast(1) ?: state.minLines) }
                        )

                        Spacer(modifier = Modifier.width(Dimens.size2x))

                        // An empty field stores null and shows "". Text that does not parse as an
                        // Int keeps the previous maxLines. Unlike minLines, any parsed value,
                        // including 0, is stored as is.
                        AppNumberTextField(
                            modifier = Modifier.weight(1f),
                            value = state.maxLines?.toString() ?: "",
                            placeholder = "Max lines",
                            onValueChange = { state = state.copy(maxLines = if (it.isEmpty()) null else it.toIntOrNull() ?: state.maxLines) }
                        )
                    }
                }

                item {
                    AppSectionHeader(
                        text = "Prefix and Suffix",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = Dimens.size4x,
                                vertical = Dimens.size2x,
                            ),
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The field shows "" for a null prefix. Typing and then clearing the field
                        // stores "" rather than null.
                        AppTextField(
                            modifier = Modifier.weight(1f).padding(horizontal = Dimens.size4x),
                            value = state.prefix ?: "",
                            hint = "Prefix",
                            maxLines = 1,
                            onValueChange = { state = state.copy(prefix = it) }
                        )

                        Spacer(modifier = Modifier.width(Dimens.size2x))

                        // Works like the prefix field: a null suffix shows as "", and clearing the
                        // field stores "".
                        AppTextField(
                            modifier = Modifier.weight(1f),
                            value = state.suffix ?: "",
                            hint = "Suffix",
                            maxLines = 1,
                            onValueChange = { state = state.copy(suffix = it) }
                        )
                    }
                }

                item {
                    AppSectionHeader(
                        text = "Placeholder",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = Dimens.size4x,
                                vertical = Dimens.size2x,
                            ),
                    )

                    // The placeholder is passed straight through, and every edit replaces it with
                    // the new text.
                    AppTextField(
                        modifier = Modifier.padding(horizontal = Dimens.size4x),
                        value = state.placeholder,
                        hint = "Placeholder",
                        maxLines = 1,
                        onValueChange = { state = state.copy(placeholder = it) }
                    )
                }

                item {
                    // The spacer separates the placeholder field from the switch row below it.
                    Spacer(Modifier.height(Dimens.size2x))

                    // Both the switch and a row tap toggle showSearchIconPrefix.
                    AppListItem(
                        title = "Show search icon like prefix",
                        trailing = AppListItemTrailing.Switch(
                            checked = state.showSearchIconPrefix,
                            onCheckedChange = { state = state.copy(showSearchIconPrefix = it) },
                        ),
                        onClick = { state = state.copy(showSearchIconPrefix = !state.showSearchIconPrefix) }
                    )
                }
            }

            // Apply passes the current state and then dismisses. dismissAllowingStateLoss does not
            // throw if the fragment state has already been saved.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = Dimens.size4x,
                        vertical = Dimens.size2x
                    ),
                text = "Apply",
                onClick = {
                    onApplyClickAction?.invoke(state)
                    dismissAllowingStateLoss()
                }
            )
        }
    }

    companion object {

        /**
         * Builds the sheet with its arguments filled from data.toBundle(). ScreenContent later
         * reads the object back from those arguments by the TextAreaData class name.
         */
        fun newInstance(data: TextAreaData): AppTextFieldSettingsBottomFragment {
            return AppTextFieldSettingsBottomFragment()
                .apply {
                    arguments = data.toBundle()
                }
        }
    }

}
