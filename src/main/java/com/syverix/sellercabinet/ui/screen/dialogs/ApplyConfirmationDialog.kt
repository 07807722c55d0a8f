/*
 * Renders a Compose bottom sheet for applying a package, switching between a confirmation view and
 * an error view based on the state's mode. ApplyPackageSheet owns the sheet and hands the same
 * onApply callback to both views, as Apply in one and Retry in the other, so a single caller
 * handler serves both. Both views read the state's isLoading flag to put the primary button into
 * its loading look and to disable both buttons while a request runs. ConfirmationContent fills
 * text templates from ApplyPackageTexts with values from the state and lays out label/value pairs
 * through DetailRow.
 */
package com.syverix.sellercabinet.ui.screen.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syverix.icons.resources.Res
import com.syverix.icons.resources.ic_credit_error
import com.syverix.palette.moreColorGreen100
import com.syverix.palette.textBlackApplied
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.components.buttons.SecondaryButton
import com.syverix.storybook.modal.AppModalBottomSheet
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import org.jetbrains.compose.resources.painterResource

/**
 * Bottom sheet for applying a package; shows the confirmation or the error content
 * depending on [ApplyPackageSheetState.mode].
 */
@Composable
fun ApplyPackageSheet(
    state: ApplyPackageSheetState,
    texts: ApplyPackageTexts = ApplyPackageTexts(),
    onApply: () -> Unit,
    onCancel: () -> Unit,
    onDismiss: () -> Unit,
) {
    // onDismiss goes only to the sheet's own dismiss request, while the Cancel buttons call
    // onCancel, so the caller decides separately what closing the sheet and pressing Cancel each
    // do.
    AppModalBottomSheet(onDismissRequest = onDismiss) {
        when (state.mode) {
            ApplyPackageMode.Confirmation -> ConfirmationContent(
                state = state,
                texts = texts,
                isLoading = state.isLoading,
                onApply = onApply,
                onCancel = onCancel,
            )

            // Retry reuses onApply, so a retry runs exactly the same action as the first apply;
            // the error view needs no state because it shows only fixed texts.
            ApplyPackageMode.Error -> ErrorContent(
                texts = texts,
                isLoading = state.isLoading,
                onRetry = onApply,
                onCancel = onCancel,
            )
        }
    }
}

@Composable
fun ConfirmationContent(
    state: ApplyPackageSheetState,
    texts: ApplyPackageTexts,
    isLoading: Boolean,
    onApply: () -> Unit,
    onCancel: () -> Unit,
) {
    // Each replace swaps every occurrence of its placeholder, and a placeholder absent from the
    // template leaves it unchanged; e.g. "Apply {service_label} x{n}" with packageName "Boost" and
    // count 3 becomes "Apply Boost x3".
    val title = texts.confirmTitleTemplate
        .replace("{service_label}", state.packageName)
        .replace("{n}", state.count.toString())

    // Only {service_label} is filled here, so a {n} placed in the subtitle text would appear
    // literally.
    val subtitle = texts.confirmSubtitle.replace("{service_label}", state.packageName)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            style = MaterialTheme.appTypography.h3.bold,
            color = MaterialTheme.colorScheme.textPrimary,
        )

        Spacer(modifier = Modifier.height(4.dp))

        Text(
            text = subtitle,
            style = MaterialTheme.appTypography.body1,
            color = MaterialTheme.colorScheme.textSecondary,
        )

        Spacer(modifier = Modifier.height(12.dp))

        // Green background block
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = moreColorGreen100,
                    shape = RoundedCornerShape(12.dp),
                )
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Duration and remaining slots arrive as ready-made strings from the state and are
            // shown without any formatting.
            DetailRow(label = texts.packageLabel, value = state.packageName)
            DetailRow(label = texts.durationLabel, value = state.duration)

            Spacer(modifier = Modifier.height(4.dp))

            // The remaining-slots line is built by hand instead of through DetailRow because it
            // uses bold body1 text, while DetailRow always uses regular body2.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = texts.remainingLabel,
                    style = MaterialTheme.appTypography.body1.bold,
                    color = textBlackApplied,
                )
                Text(
                    text = state.remainingSlots,
                    style = MaterialTheme.appTypography.body1.bold,
                    color = textBlackApplied,
                )
            }
        }

        Spacer(modifier = Modifier.height(24.dp))

        // Disabling the button while isLoading is true stops repeated taps from calling onApply
        // again during a pending request.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = texts.buttonApply,
            isLoading = isLoading,
            height = 48.dp,
            enabled = !isLoading,
            onClick = onApply,
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Cancel is disabled during loading too, so only the sheet's dismiss request, routed to
        // onDismiss, can react while a request runs.
        SecondaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = texts.buttonCancel,
            height = 48.dp,
            enabled = !isLoading,
            onClick = onCancel,
        )
    }
}

@Composable
fun DetailRow(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
) {
    // The fixed 24dp height keeps every detail row the same size, and SpaceBetween pushes the
    // label to the left edge and the value to the right edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            style = MaterialTheme.appTypography.body2,
            color = textBlackApplied,
        )
        Text(
            text = value,
            style = MaterialTheme.appTypography.body2,
            color = textBlackApplied,
        )
    }
}

@Composable
fun ErrorContent(
    texts: ApplyPackageTexts,
    isLoading: Boolean,
    onRetry: () -> Unit,
    onCancel: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(8.dp))

        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it and read only the title and message.
        Image(
            painter = painterResource(Res.drawable.ic_credit_error),
            contentDescription = null,
            modifier = Modifier.size(80.dp),
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Title and message are centered to match the centered icon, unlike the left-aligned
        // confirmation view.
        Text(
            text = texts.errorTitle,
            style = MaterialTheme.appTypography.h3.bold,
            color = MaterialTheme.colorScheme.textPrimary,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(4.dp))

        Text(
            text = texts.errorMessage,
            style = MaterialTheme.appTypography.body1,
            color = MaterialTheme.colorScheme.textSecondary,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Same loading rule as Apply: the button shows its loading look and ignores taps until
        // isLoading turns false, which also re-enables Cancel.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = texts.buttonRetry,
            isLoading = isLoading,
            height = 48.dp,
            enabled = !isLoading,
            onClick = onRetry,
        )

        Spacer(modifier = Modifier.height(8.dp))

        SecondaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = texts.buttonCancel,
            height = 48.dp,
            enabled = !isLoading,
            onClick = onCancel,
        )
    }
}
