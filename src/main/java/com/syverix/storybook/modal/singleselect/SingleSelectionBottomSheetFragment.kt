/*
 * Shows a bottom sheet for picking one item. newInstance packs the title, current selection and
 * items into the arguments, ScreenContent reads them back to render SingleSelectScreen, and a pick
 * goes to onResultAction before the sheet dismisses.
 */
package com.syverix.storybook.modal.singleselect

import android.os.Build
import androidx.compose.runtime.Composable
import com.syverix.storybook.common.BaseComposeBottomSheetDialogFragment

class SingleSelectionBottomSheetFragment : BaseComposeBottomSheetDialogFragment() {

    /**
     * Set by the caller after newInstance; when null, a pick only dismisses the sheet.
     */
    var onResultAction: ((String) -> Unit)? = null

    @Composable
    override fun ScreenContent() {
        // Both branches read the key named after the class's qualified name; if arguments or the
        // value are missing, error throws IllegalStateException.
        val screenInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                SingleSelectionScreenInfo::class.java.name,
                SingleSelectionScreenInfo::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<SingleSelectionScreenInfo>(
                SingleSelectionScreenInfo::class.java.name
            )
        }?: error("Required value was null.")
        with(screenInfo) {
            SingleSelectScreen(
                title = title,
                selection = selection,
                items = items,
                onItemSelectAction = { selectedItem ->
                    onResultAction?.invoke(selectedItem)
                    dismiss()
                }
            )
        }

    }

    companion object {
        fun newInstance(
            title: String,
            selection: SelectionItem?,
            items: List<SelectionItem>
        ): SingleSelectionBottomSheetFragment {
            // Storing the values in arguments lets the fragment read them again when it is
            // recreated.
            return SingleSelectionBottomSheetFragment().apply {
                arguments = SingleSelectionScreenInfo(
                    title = title,
                    selection = selection,
                    items = items
                ).toBundle()
            }
        }
    }
}
