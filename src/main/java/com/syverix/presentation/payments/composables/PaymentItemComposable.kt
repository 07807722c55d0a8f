/*
 * Renders one payment row as stateless composables driven by a single PaymentItemUIState.
 * PaymentItemComposable places an icon block on the left and a text column on the right. The icon
 * block layers a transfer-type icon under a status badge, and the text column stacks the amount,
 * the title and a subtitle row. Taps never change state here: the cancel button and the
 * advert-number text only pass a PaymentsEvent to onEvent, so the caller owns the state and the
 * reaction. Each status and transfer type maps to one fixed icon through exhaustive when
 * expressions.
 */
package com.syverix.presentation.payments.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syverix.bazaraki.R
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundTertiary
import com.syverix.palette.buttonBackground
import com.syverix.palette.iconPrimary
import com.syverix.palette.textNegative
import com.syverix.palette.textPositive
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.palette.textWarning
import com.syverix.presentation.payments.state.PaymentItemUIState
import com.syverix.presentation.payments.state.PaymentStatus
import com.syverix.presentation.payments.state.PaymentsEvent
import com.syverix.presentation.payments.state.TransferType
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.syverix.typography.medium
import com.aldenex.Dimens
import com.aldenex.compose.noRippleClickable

@Composable
internal fun PaymentItemComposable(state: PaymentItemUIState, onEvent: (PaymentsEvent) -> Unit) {
    // Top alignment keeps the icon block level with the first line of text however tall the text
    // column grows when the subtitle wraps.
    Row(
        modifier = Modifier.padding(vertical = Dimens.size2x, horizontal = Dimens.size4x),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        IconsBlock(state)
        // The start padding is passed in as the column's modifier, so the gap between icons and
        // text is set here rather than inside the text block.
        PaymentTextInfoBlock(
            state,
            onEvent,
            modifier = Modifier.padding(start = Dimens.size2x)
        )
    }
}

@Composable
internal fun IconsBlock(
    state: PaymentItemUIState
) {
    // The badge is aligned against this outer box, not the inner tile, so it is placed at the
    // outer box's bottom-end corner.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .width(Dimens.size11x)
            .height(Dimens.size10x),
    ) {
        // Tertiary-colored tile that holds the transfer-type icon centred inside it.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .size(Dimens.size10x)
                .background(
                    color = MaterialTheme.colorScheme.backgroundTertiary,
                    shape = RoundedCornerShape(Dimens.size5x)
                ),
        ) {
            PaymentTypeImage(state.transferType, Modifier.align(Alignment.Center))
        }
        // Declared after the tile, so Box draws the badge on top of it where the two overlap.
        PaymentStatusImage(state.status, Modifier.align(Alignment.BottomEnd))
    }
}

@Composable
internal fun PaymentStatusImage(status: PaymentStatus, modifier: Modifier) {
    // Both when expressions cover every PaymentStatus with no else branch, so adding a status
    // fails to compile until it gets an icon and a tint here.
    val imageRes = when (status) {
        PaymentStatus.COMPLETED -> R.drawable.ic_check_circle_fill
        PaymentStatus.WAIT -> R.drawable.ic_clock_fill
        PaymentStatus.REJECTED -> R.drawable.ic_declined_fill
    }
    val tint = when (status) {
        PaymentStatus.COMPLETED -> MaterialTheme.colorScheme.textPositive
        PaymentStatus.WAIT -> MaterialTheme.colorScheme.textWarning
        PaymentStatus.REJECTED -> MaterialTheme.colorScheme.textNegative
    }
    // The primary-background fill gives the badge its own backdrop over the tile, with the 10.dp
    // glyph centred in it.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .size(Dimens.size4x)
            .background(
                color = MaterialTheme.colorScheme.backgroundPrimary,
                shape = RoundedCornerShape(Dimens.size2x)
            ),
    ) {
        Icon(
            painter = painterResource(id = imageRes),
            contentDescription = null,
            tint = tint,
            modifier = Modifier
                .size(10.dp)
                .align(Alignment.Center)
        )
    }
}

@Composable
internal fun PaymentTextInfoBlock(
    state: PaymentItemUIState,
    onEvent: (PaymentsEvent) -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Amount takes the whole state because it needs status and paymentId as well as the amount
        // text.
        Amount(state, onEvent)
        Title(state.title, modifier = Modifier.padding(vertical = Dimens.size1x))
        SubtitleRow(state.subtitle, state.advertId, state.advertIdTitle, onEvent)
    }
}

@Composable
internal fun Amount(
    state: PaymentItemUIState,
    onEvent: (PaymentsEvent) -> Unit
) {
    // The fixed size7x height keeps the row the same height whether or not the cancel button
    // appears, and both children are centred vertically within it.
    Row(
        modifier = Modifier.height(Dimens.size7x),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = state.amount,
            modifier = Modifier.align(Alignment.CenterVertically),
            style = MaterialTheme.appTypography.h3.bold,
            color = MaterialTheme.colorScheme.textPrimary
        )
        // Pending payments can still be cancelled
        if (state.status == PaymentStatus.WAIT) {
            // Only a WAIT status shows this button; COMPLETED or REJECTED leave just the amount.
            // The click sends CancelClicked with paymentId and does nothing else, so the
            // cancellation is handled wherever onEvent leads.
            Button(
                onClick = { onEvent(PaymentsEvent.CancelClicked(state.paymentId)) },
                modifier = Modifier
                    .padding(start = Dimens.size2x)
                    .wrapContentWidth()
                    .height(24.dp)
                    .align(Alignment.CenterVertically),
                shape = RoundedCornerShape(Dimens.size1x),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.buttonBackground
                ),
                contentPadding = PaddingValues(horizontal = 10.dp, vertical = 4.dp)
            ) {
                Text(
                    text = stringResource(R.string.common_cancel),
                    style = MaterialTheme.appTypography.body2.medium,
                    color = MaterialTheme.colorScheme.textPrimary,
                )
            }
        }
    }
}

@Composable
internal fun SubtitleRow(
    subtitle: String,
    advertId: String,
    advertIdTitle: String,
    onEvent: (PaymentsEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the subtitle only the width left after the advert-number text is
        // measured, so a long subtitle wraps instead of pushing the advert number out of the row.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(top = 4.dp, end = Dimens.size2x),
            text = subtitle,
            style = MaterialTheme.appTypography.caption,
            color = MaterialTheme.colorScheme.textSecondary
        )
        // The shown label is advertIdTitle, but a tap (through noRippleClickable) sends
        // AdNumberClicked with advertId, so the label and the id arrive as separate strings.
        Text(
            modifier = Modifier
                .padding(top = 4.dp, start = 4.dp)
                .noRippleClickable(onClick = { onEvent(PaymentsEvent.AdNumberClicked(advertId)) }),
            text = advertIdTitle,
            style = MaterialTheme.appTypography.caption,
            color = MaterialTheme.colorScheme.textPositive
        )
    }

}

@Composable
internal fun Title(title: String, modifier: Modifier) {
    // Title has no default modifier, so every caller must pass one; PaymentTextInfoBlock uses it
    // to add vertical padding between the amount and the subtitle.
    Text(
        modifier = modifier,
        text = title,
        style = MaterialTheme.appTypography.body2.medium,
        color = MaterialTheme.colorScheme.textPrimary
    )
}

@Composable
internal fun PaymentTypeImage(type: TransferType, modifier: Modifier) {
    // The when has no else, so each TransferType needs its own icon here; the tint stays
    // iconPrimary for every type.
    val imageRes = when (type) {
        TransferType.DEBIT -> R.drawable.ic_to_top_circle_fill
        TransferType.CREDIT -> R.drawable.ic_wallet_fill
    }
    Icon(
        painter = painterResource(id = imageRes),
        contentDescription = null,
        tint = MaterialTheme.colorScheme.iconPrimary,
        modifier = modifier.size(Dimens.size5x)
    )
}
