/*
 * Shows a bottom sheet where the user picks several items. newInstance packs the title,
 * preselected items, full item list and button text into the arguments bundle. ScreenContent
 * unpacks them and renders MultiSelectScreen, whose result goes to the callback set through
 * setOnResultAction before the sheet closes. The callback is held only in a field, so it must be
 * set on the instance that is shown.
 */
package com.syverix.storybook.modal.multiselect

import android.os.Build
import androidx.compose.runtime.Composable
import com.syverix.storybook.common.BaseComposeBottomSheetDialogFragment

class MultiSelectionBottomSheetFragment: BaseComposeBottomSheetDialogFragment() {
    /**
     * Called through a safe call, so while this is null a result is dropped without error.
     */
    private var onResultAction: ((List<MultiSelectionItem>) -> Unit)? = null

    @Composable
    override fun ScreenContent() {
        // Reads the screen info keyed by its class name, using the typed getParcelable on API 33
        // and later and the deprecated form before that. A missing bundle or entry throws
        // IllegalStateException.
        val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                MultiItemSelectionScreenInfo::class.java.name,
                MultiItemSelectionScreenInfo::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<MultiItemSelectionScreenInfo>(
                MultiItemSelectionScreenInfo::class.java.name
            )
        } ?: error("Required value was null.")

        MultiSelectScreen(
            title = info.title,
            selected = info.selections,
            items = info.items,
            buttonText = info.button,
        ) { result ->
            onResultAction?.invoke(result)
            // Runs after the callback, so the caller receives the selection before the sheet goes
            // away.
            dismiss()
        }
    }

    companion object {
        fun newInstance(
            title: String,
            selections: List<MultiSelectionItem>,
            items: List<MultiSelectionItem>,
            button: String,
        ): MultiSelectionBottomSheetFragment = MultiSelectionBottomSheetFragment().apply {
            arguments = MultiItemSelectionScreenInfo(
                title = title,
                selections = selections,
                items = items,
                button = button,
            ).toBundle()
        }
    }

    fun setOnResultAction(action: ((List<MultiSelectionItem>) -> Unit)?) {
        this.onResultAction = action
    }
}
