/*
 * Shows a range bottom sheet built from navigation params and hands the entered bounds back to the
 * previous screen. The sheet state is built once per params. Applying writes the values and slug
 * into the previous back stack entry's saved state handle and then pops. Closing pops without
 * writing anything. Both callbacks share the done flag, so the page pops itself at most once even
 * if both fire.
 */
package com.syverix.seller.card.internal.presentation.navigation.pages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.navigation.NavController

import com.syverix.seller.card.internal.presentation.navigation.RangeParams
import com.syverix.storybook.modal.range.AppRangeSheet
import com.syverix.storybook.modal.range.AppRangeSheetState
import com.aldenex.viewmodel.setNullable

@Composable
fun RangeSheetPage(
    params: RangeParams,
    controller: NavController,
) {
    // Guards against popping the back stack more than once.
    var done: Boolean by remember { mutableStateOf(false) }

    val state = remember(params) {
        AppRangeSheetState(
            title = params.title,
            unit = params.unit?.takeIf { it.isNotEmpty() },
            fromValue = params.from,
            toValue = params.to,
            fromPlaceholder = params.fromPlaceholder,
            toPlaceholder = params.toPlaceholder,
            applyText = params.applyText,
            resetText = params.resetText,
        )
    }

    // Exposes test tags as resource ids so UI automation can find the sheet's nodes.
    val rootModifier = Modifier.semantics { testTagsAsResourceId = true }
    // Results are written on every apply, even after done is set; only the pop is guarded.
    val onApply = remember(controller, params) {
        { from: String, to: String ->
            controller.previousBackStackEntry?.savedStateHandle?.apply {
                set("seller_card_range_result_from", from)
                set("seller_card_range_result_to", to)
                setNullable("seller_card_range_result_slug", params.slug)
            }
            // The results are stored before popping, so the previous entry already holds them when
            // it resumes.
            if (!done) {
                done = true
                controller.popBackStack()
            }
        }
    }

    // Keyed only on controller because closing reads nothing from params.
    val onClose = remember(controller) {
        {
            if (!done) {
                done = true
                controller.popBackStack()
            }
        }
    }

    AppRangeSheet(
        state = state,
        onApply = onApply,
        onDismiss = onClose,
        modifier = rootModifier,
    )
}
