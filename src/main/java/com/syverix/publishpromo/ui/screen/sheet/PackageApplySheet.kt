/*
 * Shows a bottom sheet that confirms applying a promo package, with the remaining slot count and
 * an optional expiry date. PackageApplySheet only wraps PackageApplySheetContent in
 * AppBottomSheet, so the content can also be hosted elsewhere. Each piece of text comes from the
 * uiTexts map or confirmText, and a missing entry removes its element rather than showing a
 * placeholder. Both dismissing the sheet and the cancel button report through the same onDismiss
 * callback.
 */
package com.syverix.publishpromo.ui.screen.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.syverix.designsystem.components.buttons.AppButton
import com.syverix.designsystem.components.sheet.AppBottomSheet
import com.syverix.designsystem.tokens.AppSpacing
import com.syverix.designsystem.tokens.ButtonType
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.publishpromo.domain.model.PackageCoverage
import com.syverix.publishpromo.ui.screen.components.validUntilOrNull
import com.syverix.typography.appTypography
import com.syverix.typography.medium

/**
 * The onDismiss passed here handles both the sheet's own dismiss request and the cancel button
 * inside the content, so the caller sees both as one event.
 */
@Composable
fun PackageApplySheet(
    coverage: PackageCoverage,
    uiTexts: Map<String, String>,
    confirmText: String?,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    AppBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.testTag("publish_promo_package_sheet")
    ) {
        PackageApplySheetContent(
            coverage = coverage,
            uiTexts = uiTexts,
            confirmText = confirmText,
            onConfirm = onConfirm,
            onDismiss = onDismiss,
        )
    }
}

/**
 * The title, the valid-until row, the confirm button and the cancel button are each shown only
 * when their text is available, so the layout shrinks to fit the data supplied.
 */
@Composable
fun PackageApplySheetContent(
    coverage: PackageCoverage,
    uiTexts: Map<String, String>,
    confirmText: String?,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = AppSpacing.Core.s4)
            .padding(bottom = AppSpacing.Core.s6),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // If the title key is absent from uiTexts, no title is drawn and the slots row becomes the
        // first element.
        uiTexts["package_sheet_title"]?.let { title ->
            Text(
                text = title,
                modifier = Modifier.padding(bottom = AppSpacing.Core.s3),
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.h4.medium,
            )
        }
        // The slots row is always shown and reads as left over total, for example slotsLeftAfter 3
        // and slotsTotal 10 render as "3/10".
        InfoRow(
            uiTexts["package_sheet_slots_label"],
            "${coverage.slotsLeftAfter}/${coverage.slotsTotal}",
        )
        // The row appears only when validUntilOrNull returns a value, and its top padding applies
        // only when it is present.
        coverage.validUntilOrNull()?.let { validUntil ->
            InfoRow(
                uiTexts["package_sheet_valid_until_label"],
                validUntil,
                modifier = Modifier.padding(top = AppSpacing.Core.s2),
            )
        }
        // A null confirmText hides the confirm button entirely, which is how a caller offers only
        // cancellation.
        confirmText?.let {
            AppButton(
                text = it,
                onClick = onConfirm,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppSpacing.Core.s4)
                    .testTag("publish_promo_package_confirm_button"),
                type = ButtonType.Primary,
            )
        }
        // The cancel button has no test tag, unlike the sheet and the confirm button.
        uiTexts["package_sheet_cancel"]?.let {
            AppButton(
                text = it,
                onClick = onDismiss,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppSpacing.Core.s2),
                type = ButtonType.Secondary,
            )
        }
    }
}

/**
 * Puts a label and a value on one row, with a null label shown as empty text.
 */
@Composable
fun InfoRow(label: String?, value: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Weight 1f gives the label all the width the value does not need, which pushes the value
        // to the end of the row.
        Text(
            text = label.orEmpty(),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.textSecondary,
            style = MaterialTheme.appTypography.body2,
        )
        Text(
            text = value,
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body2.medium,
        )
    }
}
