/*
 * Shows a modal bottom sheet where the user picks one claim reason from a list, writes a free-text
 * description and submits both together. ClaimBottomSheet owns the selection and the text as
 * remembered state and works out whether submitting is allowed. It passes everything down to a
 * stateless content composable, whose callbacks write changes back into that state.
 * ClaimReasonItem draws each row as a radio choice and reports taps upward. While isLoading is
 * true, dismiss requests are ignored and the submit button is disabled; on submit, the caller
 * receives the chosen claim and the trimmed text.
 */
package com.syverix.advertdetails.ui.screen.claim

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp

import com.syverix.advertdetails.domain.model.common.Claim
import com.syverix.advertdetails.ui.resources.Res
import com.syverix.advertdetails.ui.resources.report_title
import com.syverix.advertdetails.ui.resources.report_description
import com.syverix.advertdetails.ui.resources.report_btn_submit
import com.syverix.advertdetails.ui.resources.report_hint
import com.syverix.palette.getTextPrimary
import com.syverix.palette.getTextSecondary
import com.syverix.palette.getBackgroundPrimary
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.appTypography
import com.syverix.typography.getMedium
import com.aldenex.Dimens

import org.jetbrains.compose.resources.stringResource

/**
 * Forwards every argument unchanged to ClaimBottomSheet, so both entry points behave the same.
 */
@Composable
internal fun ClaimBottomSheetPage(
    claims: List<Claim>,
    isLoading: Boolean,
    onSubmit: (claim: Claim, reason: String) -> Unit,
    onDismiss: () -> Unit,
) {
    ClaimBottomSheet(
        claims = claims,
        isLoading = isLoading,
        onSubmit = onSubmit,
        onDismiss = onDismiss,
    )
}

/**
 * Holds no state of its own: the selection, the text and the enabled flag come only from
 * parameters, so each user action must round-trip through the callbacks before the screen changes.
 */
@Composable
private fun ClaimBottomSheetContent(
    claims: List<Claim>,
    selectedClaim: Claim?,
    reasonText: String,
    isSubmitEnabled: Boolean,
    isLoading: Boolean,
    onClaimSelected: (Claim) -> Unit,
    onReasonChanged: (String) -> Unit,
    onSubmit: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("advert_detail_claim_sheet")
            .padding(horizontal = Dimens.size4x),
    ) {
        Text(
            text = stringResource(Res.string.report_title),
            style = MaterialTheme.appTypography.h3.getMedium(),
            color = MaterialTheme.colorScheme.getTextPrimary(),
            modifier = Modifier.padding(bottom = Dimens.size2x),
        )

        // weight(1f, fill = false) lets the list shrink to leave room for the field and button
        // below when there are many claims, without stretching it when there are few.
        LazyColumn(
            modifier = Modifier.weight(1f, fill = false),
        ) {
            // Rows are keyed by slug, so duplicate slugs in claims make LazyColumn throw.
            // Selection compares slugs rather than instances, so a new Claim object with the same
            // slug stays selected.
            items(
                items = claims,
                key = { it.slug },
            ) { claim ->
                ClaimReasonItem(
                    claim = claim,
                    isSelected = selectedClaim?.slug == claim.slug,
                    onClick = { onClaimSelected(claim) },
                )
            }
        }

        Spacer(modifier = Modifier.height(Dimens.size2x))

        Text(
            text = stringResource(Res.string.report_description),
            style = MaterialTheme.appTypography.body2,
            color = MaterialTheme.colorScheme.getTextSecondary(),
        )

        Spacer(modifier = Modifier.height(Dimens.size2x))

        // The height is fixed at 80.dp whatever maxLines allows, and the text is kept exactly as
        // typed; trimming happens only in the enable check and on submit.
        OutlinedTextField(
            value = reasonText,
            onValueChange = onReasonChanged,
            placeholder = {
                Text(
                    text = stringResource(Res.string.report_hint),
                    style = MaterialTheme.appTypography.body2,
                    color = MaterialTheme.colorScheme.getTextSecondary(),
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp),
            textStyle = MaterialTheme.appTypography.body2,
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
            maxLines = 5,
        )

        Spacer(modifier = Modifier.height(Dimens.size6x))

        // isSubmitEnabled already includes !isLoading, and isLoading is also passed separately so
        // the button can show its busy state while disabled.
        PrimaryButton(
            text = stringResource(Res.string.report_btn_submit),
            onClick = onSubmit,
            enabled = isSubmitEnabled,
            isLoading = isLoading,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("advert_detail_claim_submit")
                .padding(bottom = Dimens.size8x),
        )
    }
}

/**
 * The row and its radio button call the same onClick, so tapping either one selects the claim.
 * Tapping the claim that is already selected just sets it again.
 */
@Composable
private fun ClaimReasonItem(
    claim: Claim,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("advert_detail_claim_reason_item")
            .clickable(onClick = onClick)
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(
            selected = isSelected,
            onClick = onClick,
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = claim.reason,
            style = MaterialTheme.appTypography.body1,
            color = MaterialTheme.colorScheme.getTextPrimary(),
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ClaimBottomSheet(
    claims: List<Claim>,
    isLoading: Boolean,
    onSubmit: (claim: Claim, reason: String) -> Unit,
    onDismiss: () -> Unit,
) {
    // skipPartiallyExpanded = true opens the sheet straight to full height, with no half-expanded
    // stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The state lives in remember, so it survives recomposition but resets to null and empty
    // whenever this composable leaves composition and returns.
    var selectedClaim by remember { mutableStateOf<Claim?>(null) }
    // Length is checked after trim, so 19 letters followed by 3 spaces counts as 19, not 22, and
    // keeps submit disabled.
    var reasonText by remember { mutableStateOf("") }

    // Submitting needs a chosen reason and at least 20 characters of description.
    val isSubmitEnabled = selectedClaim != null && reasonText.trim().length >= 20 && !isLoading

    // onDismiss reaches the caller only while isLoading is false, so a submission in progress
    // can't be closed by a dismiss request; dragHandle = {} draws no handle.
    ModalBottomSheet(
        onDismissRequest = { if (!isLoading) onDismiss() },
        sheetState = sheetState,
        dragHandle = {},
        shape = RoundedCornerShape(topStart = Dimens.size4x, topEnd = Dimens.size4x),
        containerColor = MaterialTheme.colorScheme.getBackgroundPrimary(),
        tonalElevation = Dimens.size4x,
    ) {
        // The callbacks replace selectedClaim and reasonText directly. On submit, the let guard
        // sends nothing when no claim is chosen; otherwise the text is trimmed before sending, the
        // same trim used in the enable check.
        ClaimBottomSheetContent(
            claims = claims,
            selectedClaim = selectedClaim,
            reasonText = reasonText,
            isSubmitEnabled = isSubmitEnabled,
            isLoading = isLoading,
            onClaimSelected = { selectedClaim = it },
            onReasonChanged = { reasonText = it },
            onSubmit = {
                selectedClaim?.let { claim ->
                    onSubmit(claim, reasonText.trim())
                }
            },
        )
    }
}
