/*
 * Shows the floor-plan step of the ad-posting flow as a Scaffold with a toolbar, a scrollable body
 * and a bar of bottom controls. The body shows a skeleton, an error stub or the image slot, chosen
 * from the state flags. Every user action leaves the screen as a FloorPlanFlowEvent through
 * onEvent, and nothing is kept locally except the scroll position. Each recomposition copies the
 * bottom controls with isEnabled worked out again from the current card, so the buttons follow the
 * upload state.
 */
package com.syverix.postad.internal.flows.floorplan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.syverix.bdui.items.domain.BDUIAction
import com.syverix.bdui.items.domain.controls.ActionBar
import com.syverix.bdui.items.domain.controls.BottomControl
import com.syverix.bdui.items.domain.controls.DisableOperator
import com.syverix.designsystem.components.topappbar.AppTopAppBar
import com.syverix.designsystem.theme.DsTheme
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcArrowBackShort
import com.syverix.postad.R
import com.syverix.postad.internal.BottomControlsBar
import com.syverix.postad.internal.flows.PostAdGenericStepSkeleton
import com.syverix.postad.internal.flows.imageuploader.ImageSlot
import com.syverix.postad.internal.flows.imageuploader.ImageSlotCard
import com.syverix.postad.internal.flows.imageuploader.ImageSlotUiTexts
import com.syverix.typography.appTypography
import com.aldenex.Dimens
import com.aldenex.compose.TemporaryProblem

/**
 * isLoading is checked before isError, so a state with both set shows the skeleton; content
 * appears only when both are false.
 */
@Composable
internal fun FloorPlanFlowScreen(
    state: FloorPlanFlowState.UiState,
    onEvent: (FloorPlanFlowEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // With zero contentWindowInsets, the Scaffold adds no system-bar insets, so contentPadding
    // only clears the top and bottom bars.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            FloorPlanToolbar(
                actionBar = state.actionBar,
                onBackClick = { onEvent(FloorPlanFlowEvent.OnBackClick) },
            )
        },
        bottomBar = {
            val enrichedControls = state.bottomControls.map { control ->
                control.copy(isEnabled = control.isEnabled(state.card))
            }
            BottomControlsBar(
                controls = enrichedControls,
                onControlClick = { control -> onEvent(FloorPlanFlowEvent.NextStepClick(control)) },
            )
        },
        containerColor = DsTheme.colors.background.primary,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { contentPadding ->
        if (state.isLoading) {
            // contentPadding is applied here as well, so the skeleton does not slide under the
            // toolbar or the bottom controls.
            PostAdGenericStepSkeleton(modifier = Modifier.fillMaxSize().padding(contentPadding))
        } else if (state.isError) {
            // A step that failed to load shows the error stub; its button loads the step again.
            TemporaryProblem(
                modifier = Modifier.fillMaxSize().padding(contentPadding),
                title = stringResource(R.string.common_error_title),
                text = stringResource(R.string.common_error_description),
                buttonText = stringResource(R.string.common_error_btn),
                onClick = { onEvent(FloorPlanFlowEvent.RefreshOnReturn) },
            )
        } else {
            FloorPlanContent(
                state = state,
                onEvent = onEvent,
                contentPadding = contentPadding,
            )
        }
    }
}

@Composable
private fun FloorPlanContent(
    state: FloorPlanFlowState.UiState,
    onEvent: (FloorPlanFlowEvent) -> Unit,
    contentPadding: PaddingValues,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxSize()
            .padding(contentPadding)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = Dimens.size4x),
    ) {
        // A null or empty hint draws nothing, and the card then keeps only its own size3x top
        // padding.
        state.hint?.takeIf { it.isNotEmpty() }?.let { hint ->
            Text(
                text = hint,
                modifier = Modifier.padding(top = Dimens.size4x),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.appTypography.body2
            )
        }

        // Empty and error slots send the same OnAddPhotoClick event, and no success-click handler
        // is passed, so a loaded plan is changed only through OnRemoveClick.
        ImageSlotCard(
            slot = state.card,
            texts = state.uiTexts,
            modifier = Modifier.padding(top = Dimens.size3x),
            onEmptyClick = { onEvent(FloorPlanFlowEvent.OnAddPhotoClick) },
            onSuccessClick = null,
            onRemove = { onEvent(FloorPlanFlowEvent.OnRemoveClick) },
            onErrorClick = { onEvent(FloorPlanFlowEvent.OnAddPhotoClick) },
        )
    }
}

@Composable
private fun FloorPlanToolbar(
    actionBar: ActionBar?,
    onBackClick: () -> Unit,
) {
    // A missing actionBar gives an empty title, but the back icon stays and still sends
    // OnBackClick.
    AppTopAppBar(
        title    = actionBar?.title ?: "",
        icon = ArrowsAndActions24.IcArrowBackShort,
        onIconClick = onBackClick,
    )
}

// Skip stays disabled while the floor plan is uploading; otherwise the server-side disabledIf rule decides.
private fun BottomControl.isEnabled(card: ImageSlot): Boolean {
    // A control that arrives disabled stays disabled, whatever the card state.
    if (!isEnabled) return false
    // This check runs before disabledIf, so Skip is off during an upload even when its rule would
    // allow it.
    if (action == BDUIAction.SKIP && card is ImageSlot.Loading) return false
    // With no disabledIf rule, the control is on unless one of the checks above turned it off.
    val rule = disabledIf ?: return true
    // The when is the return value and has no else, so a new DisableOperator value will not
    // compile until it is handled here.
    return when (rule.operator) {
        DisableOperator.NONE -> true
        // EMPTY keeps the control on only for a Success card; for example, a Loading card gives
        // false, and so does any other non-Success slot.
        DisableOperator.EMPTY -> card is ImageSlot.Success
    }
}
