/*
 * Renders a modal bottom sheet for picking a pricing period and paying for it from a wallet. The
 * entry composable reads the mode from the state and shows one of three bodies: a shimmer
 * skeleton, an error view, or the period list with a summary and a pay or top-up button. The
 * skeleton and the selection body report their measured height into one remembered value, and the
 * error view reuses that height so the sheet keeps its size when it switches to the error. All
 * user actions go out through callbacks. Nothing here changes the state.
 */
package com.syverix.sellercabinet.ui.screen.promotion.services

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syverix.icons.resources.Res
import com.syverix.icons.resources.ic_credit_error
import com.syverix.palette.amber100
import com.syverix.palette.backgroundTertiary
import com.syverix.palette.moreColorGreen100
import com.syverix.palette.textBlackApplied
import com.syverix.palette.textNegative
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.sellercabinet.domain.model.promotion.PricingPeriod
import com.syverix.sellercabinet.ui.screen.promotion.apply.ApplyPromoTestTags
import com.syverix.storybook.atoms.AppRadioButton
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.components.buttons.SecondaryButton
import com.syverix.storybook.modal.AppModalBottomSheet
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens
import com.aldenex.compose.ShimmerEffect
import org.jetbrains.compose.resources.painterResource

/**
 * Shows the given state and sends each tap to the matching callback. onDismiss is wired only to
 * the sheet's dismiss request. onCancelClick is wired only to the error view's secondary button.
 */
@Composable
fun WalletPricingSheet(
    state: WalletPricingState,
    onPeriodSelected: (PricingPeriod) -> Unit,
    onPayClick: () -> Unit,
    onTopUpClick: () -> Unit,
    onRetryClick: () -> Unit,
    onCancelClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Holds the last measured content height in pixels, where 0 means nothing has been measured
    // yet. It is remembered outside the sheet content, so it survives switches between the three
    // bodies. Only the skeleton and the selection body write it, and only the error body reads it.
    val contentHeight = remember { mutableIntStateOf(0) }

    AppModalBottomSheet(
        onDismissRequest = onDismiss,
    ) {
        // The branch order matters. Loading shows the skeleton only while periods is empty, so a
        // reload with periods already present falls through to the selection body. For example,
        // mode Loading with three periods renders SelectionContent, not the skeleton.
        val effectiveMode = state.effectiveMode
        when {
            // Скелетон показываем только при первой загрузке, пока периоды ещё не пришли
            effectiveMode == WalletPricingMode.Loading && state.periods.isEmpty() ->
                SkeletonContent(
                    onHeightChanged = { contentHeight.intValue = it },
                )

            // The error body gets the height as a plain value rather than a size callback, so its
            // own size never overwrites the measurement it is copying. isPaying drives the retry
            // button's loading state.
            effectiveMode == WalletPricingMode.Error ->
                ErrorContent(
                    state = state,
                    isLoading = state.isPaying,
                    contentHeight = contentHeight.intValue,
                    onRetryClick = onRetryClick,
                    onCancelClick = onCancelClick,
                )

            else -> SelectionContent(
                state = state,
                isLoading = state.isPaying,
                onPeriodSelected = onPeriodSelected,
                onPayClick = onPayClick,
                onTopUpClick = onTopUpClick,
                onHeightChanged = { contentHeight.intValue = it },
            )
        }
    }
}

// ─── Error content ────────────────────────────────────────────────────────────

@Composable
private fun ErrorContent(
    state: WalletPricingState,
    isLoading: Boolean,
    contentHeight: Int,
    onRetryClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    // Needed to convert the stored pixel height back to Dp.
    val density = LocalDensity.current
    // Keeps the sheet at the last measured content height, if known
    val heightModifier = if (contentHeight > 0) {
        // For example, a measured 1200 px at density 2.0 gives Modifier.height(600.dp).
        Modifier.height(with(density) { contentHeight.toDp() })
    } else {
        // Fallback when no body has been measured yet: the column sizes itself to its children,
        // and the fixed spacers below supply the spacing.
        Modifier.wrapContentHeight()
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(heightModifier)
            .padding(horizontal = Dimens.size4x)
            .padding(bottom = Dimens.size8x),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With a fixed height, this weighted spacer and the one below split the leftover space
        // equally. That centers the icon and texts vertically above the buttons.
        if (contentHeight > 0) {
            Spacer(modifier = Modifier.weight(1f))
        } else {
            // Without a known height, weight has no spare space to fill, so fixed spacers are used
            // instead.
            Spacer(modifier = Modifier.height(Dimens.size12x))
        }

        Image(
            painter = painterResource(Res.drawable.ic_credit_error),
            contentDescription = null,
            modifier = Modifier.size(80.dp),
        )

        Spacer(modifier = Modifier.height(Dimens.size4x))

        Text(
            text = state.errorTitle,
            style = MaterialTheme.appTypography.h3.bold,
            color = MaterialTheme.colorScheme.textPrimary,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(Dimens.size1x))
        Text(
            text = state.errorMessage,
            style = MaterialTheme.appTypography.body1,
            color = MaterialTheme.colorScheme.textSecondary,
            textAlign = TextAlign.Center,
        )

        // Second half of the weighted pair; it has to match the branch above so the spacing stays
        // symmetric.
        if (contentHeight > 0) {
            Spacer(modifier = Modifier.weight(1f))
        } else {
            Spacer(modifier = Modifier.height(Dimens.size12x))
        }

        // While a payment is in progress, retry shows its loading indicator and both buttons are
        // disabled, so neither action can be triggered again.
        PrimaryButton(
            onClick = onRetryClick,
            text = state.buttonRetryText,
            modifier = Modifier.fillMaxWidth(),
            isLoading = isLoading,
            height = Dimens.size12x,
            enabled = !isLoading,
        )
        Spacer(modifier = Modifier.height(Dimens.size2x))
        SecondaryButton(
            onClick = onCancelClick,
            text = state.buttonCancelText,
            modifier = Modifier.fillMaxWidth(),
            height = Dimens.size12x,
            enabled = !isLoading,
        )
    }
}

// ─── Loading skeleton ─────────────────────────────────────────────────────────

@Composable
private fun SkeletonContent(
    onHeightChanged: (Int) -> Unit = {},
) {
    // Lays out placeholders in the same order as SelectionContent: title, two subtitle lines,
    // period rows, summary block and button. This keeps the measured height close to the real
    // content. onSizeChanged comes after the paddings in the chain, so the reported height is
    // measured inside them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.size4x)
            .padding(bottom = Dimens.size8x)
            .onSizeChanged { onHeightChanged(it.height) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Заголовок
        SkeletonLine(
            modifier = Modifier.fillMaxWidth(0.6f),
            height = Dimens.size7x
        )
        Spacer(Modifier.height(Dimens.size2x))
        // Подзаголовок (2 строки)
        SkeletonLine(modifier = Modifier.fillMaxWidth(), height = Dimens.size5x)
        Spacer(Modifier.height(Dimens.size1x))
        SkeletonLine(modifier = Modifier.fillMaxWidth(0.7f), height = Dimens.size5x)
        Spacer(Modifier.height(Dimens.size3x))

        // 5 радио-строк
        repeat(5) {
            SkeletonPeriodRow()
        }

        Spacer(Modifier.height(Dimens.size3x))

        // Блок итогов
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(Dimens.size3x))
                .background(moreColorGreen100)
                .padding(horizontal = Dimens.size4x, vertical = Dimens.size3x),
            verticalArrangement = Arrangement.spacedBy(Dimens.size1x),
            horizontalAlignment = Alignment.Start
        ) {
            // 3 строки
            repeat(3) {
                // Three plain summary placeholders followed by a taller total one, matching the
                // most rows the loaded summary block can show.
                SkeletonSummaryRow(isTotal = false)
            }
            // Итоговая строка
            SkeletonSummaryRow(isTotal = true)
        }

        Spacer(Modifier.height(Dimens.size6x))

        // CTA
        SkeletonLine(modifier = Modifier.fillMaxWidth(), height = Dimens.size12x, radius = Dimens.size3x)
    }
}

@Composable
private fun SkeletonPeriodRow() {
    // Uses the same paddings and spacing as PeriodOptionRow so each placeholder row takes about
    // the height of a real one.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.size2x, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Радиокнопка
        ShimmerEffect(
            modifier = Modifier
                .size(Dimens.size5x)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.backgroundTertiary)
        )
        // Текстовая колонка
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SkeletonLine(modifier = Modifier.fillMaxWidth(0.4f), height = Dimens.size5x)
            Spacer(Modifier.height(Dimens.size1x))
            SkeletonLine(modifier = Modifier.fillMaxWidth(0.25f), height = Dimens.size4x)
        }
        // Цена
        SkeletonLine(modifier = Modifier.width(Dimens.size16x), height = Dimens.size5x)
    }
}

@Composable
private fun SkeletonSummaryRow(isTotal: Boolean) {
    // The total placeholder gets a thicker bar, standing in for the bold total text. Both variants
    // keep the row height fixed at size6x, like SummaryRow and TotalRow.
    val height = if (isTotal) Dimens.size5x else Dimens.size4x
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.size6x),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SkeletonLine(modifier = Modifier.fillMaxWidth(0.35f), height = height)
        SkeletonLine(modifier = Modifier.width(Dimens.size16x), height = height)
    }
}

@Composable
private fun SkeletonLine(
    modifier: Modifier = Modifier,
    height: Dp = Dimens.size5x,
    radius: Dp = Dimens.size1x,
) {
    // The caller's width modifier comes first, then height. Clip is applied before background so
    // the fill gets the rounded corners. Callers pass a larger radius only for the button
    // placeholder.
    ShimmerEffect(
        modifier = modifier
            .height(height)
            .clip(RoundedCornerShape(radius))
            .background(MaterialTheme.colorScheme.backgroundTertiary)
    )
}

// ─── Loaded content ───────────────────────────────────────────────────────────

@Composable
private fun SelectionContent(
    state: WalletPricingState,
    isLoading: Boolean,
    onPeriodSelected: (PricingPeriod) -> Unit,
    onPayClick: () -> Unit,
    onTopUpClick: () -> Unit,
    onHeightChanged: (Int) -> Unit,
) {
    // onSizeChanged reports every size change of this body, so the stored height follows the
    // selection content as it grows or shrinks.
    Column(
        modifier = Modifier
            .testTag("apply_promo_pricing_sheet")
            .fillMaxWidth()
            .padding(horizontal = Dimens.size4x)
            .padding(bottom = Dimens.size8x)
            .onSizeChanged { onHeightChanged(it.height) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = state.title,
            style = MaterialTheme.appTypography.h3.bold,
            color = MaterialTheme.colorScheme.textPrimary,
            modifier = Modifier.fillMaxWidth(),
        )

        // When the subtitle is blank, both the text and its spacer are skipped, so no gap is left
        // under the title.
        if (state.subtitle.isNotBlank()) {
            Spacer(modifier = Modifier.height(Dimens.size1x))
            Text(
                text = state.subtitle,
                style = MaterialTheme.appTypography.body1,
                color = MaterialTheme.colorScheme.textSecondary,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        Spacer(modifier = Modifier.height(Dimens.size3x))

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A row is marked selected when it equals state.selectedPeriod. With no selection, no
            // row is marked. Each row's click passes its own period to onPeriodSelected.
            state.periods.forEach { period ->
                PeriodOptionRow(
                    period = period,
                    isSelected = state.selectedPeriod == period,
                    discountLabelTemplate = state.discountLabelTemplate,
                    onClick = { onPeriodSelected(period) },
                )
            }
        }

        Spacer(modifier = Modifier.height(Dimens.size3x))

        // Блок итогов — с фоном и радиусом
        val blockColor = if (state.isInsufficientFunds) amber100 else moreColorGreen100

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(Dimens.size3x))
                .background(blockColor)
                .padding(horizontal = Dimens.size4x, vertical = Dimens.size3x),
            verticalArrangement = Arrangement.spacedBy(Dimens.size1x),
            horizontalAlignment = Alignment.Start,
        ) {
            // Each optional summary row is left out when its label is blank. The total row below
            // is always shown.
            if (state.rowAdsCountLabel.isNotBlank()) {
                SummaryRow(
                    label = state.rowAdsCountLabel,
                    value = state.selectedAdCount.toString(),
                    isNegative = false,
                    tag = "apply_promo_summary_selected",
                )
            }

            // The value falls back to an empty string when no period is selected, so the row still
            // renders.
            if (state.rowDurationLabel.isNotBlank()) {
                SummaryRow(
                    label = state.rowDurationLabel,
                    value = state.selectedPeriod?.label ?: "",
                    isNegative = false,
                    tag = "apply_promo_summary_duration",
                )
            }

            // The balance row and the total row both switch to the negative text color when funds
            // are insufficient.
            if (state.rowBalanceLabel.isNotBlank()) {
                SummaryRow(
                    label = state.rowBalanceLabel,
                    value = state.walletBalanceFormatted,
                    isNegative = state.isInsufficientFunds,
                    tag = "apply_promo_summary_balance",
                )
            }
            TotalRow(
                label = state.rowTotalLabel,
                value = state.totalPaymentFormatted,
                isNegative = state.isInsufficientFunds,
                tag = "apply_promo_summary_total",
            )
        }

        Spacer(modifier = Modifier.height(Dimens.size6x))

        // With insufficient funds, the button becomes top-up. It is disabled during a payment but
        // is not given the loading indicator.
        if (state.isInsufficientFunds) {
            PrimaryButton(
                onClick = onTopUpClick,
                text = state.buttonTopupText,
                modifier = Modifier
                    .testTag("apply_promo_top_up_button")
                    .fillMaxWidth(),
                height = Dimens.size12x,
                enabled = !isLoading,
            )
        } else {
            // Pay needs a selected period and no payment in progress. For example, selectedPeriod
            // == null keeps the button disabled even when isPaying is false.
            val payEnabled = state.selectedPeriod != null && !isLoading
            PrimaryButton(
                onClick = onPayClick,
                text = state.buttonPayText,
                modifier = Modifier
                    .testTag("apply_promo_pay_button")
                    .fillMaxWidth(),
                isLoading = isLoading,
                height = Dimens.size12x,
                enabled = payEnabled,
            )
        }
    }
}

@Composable
private fun PeriodOptionRow(
    period: PricingPeriod,
    isSelected: Boolean,
    discountLabelTemplate: String,
    onClick: () -> Unit,
) {
    // The whole row is clickable. clickable comes before padding, so the padded area also responds
    // to taps. The test tags for the row, its discount and its price are keyed by period.days.
    Row(
        modifier = Modifier
            .testTag(ApplyPromoTestTags.pricingOption(period.days))
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = Dimens.size2x, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The radio button forwards to the same onClick as the row.
        AppRadioButton(
            selected = isSelected,
            onClick = { onClick() },
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = period.label,
                style = MaterialTheme.appTypography.body1,
                color = MaterialTheme.colorScheme.textPrimary,
            )
            // The second line appears only when there is an original price or a discount. Either
            // part can show alone.
            if (period.originalTotalFormatted != null || period.discountPercent != null) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    period.originalTotalFormatted?.let { original ->
                        Text(
                            text = original,
                            style = MaterialTheme.appTypography.body2,
                            color = MaterialTheme.colorScheme.textSecondary,
                            textDecoration = TextDecoration.LineThrough,
                        )
                    }
                    period.discountPercent?.let { percent ->
                        val discountText = discountLabelTemplate.replace("{percent}", percent.toString())
                        Text(
                            text = discountText,
                            style = MaterialTheme.appTypography.body2,
                            color = MaterialTheme.colorScheme.textSecondary,
                            modifier = Modifier.testTag(ApplyPromoTestTags.pricingOptionDiscount(period.days)),
                        )
                    }
                }
            }
        }
        // The text column takes all the remaining width through weight(1f), which pushes the price
        // to the end of the row.
        Text(
            text = period.totalFormatted,
            style = MaterialTheme.appTypography.body1.bold,
            color = MaterialTheme.colorScheme.textPrimary,
            modifier = Modifier.testTag(ApplyPromoTestTags.pricingOptionPrice(period.days)),
        )
    }
}

/**
 * Puts the label at the start and the value at the end through SpaceBetween, in a row of fixed
 * height. When isNegative is false, the color comes from textBlackApplied directly, not from the
 * theme's color scheme.
 */
@Composable
private fun SummaryRow(
    label: String,
    value: String,
    isNegative: Boolean = false,
    tag: String? = null,
) {
    Row(
        modifier = Modifier
            .then(if (tag != null) Modifier.testTag(tag) else Modifier)
            .fillMaxWidth()
            .height(Dimens.size6x),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            style = MaterialTheme.appTypography.body2,
            color = if (isNegative) MaterialTheme.colorScheme.textNegative else textBlackApplied,
        )
        Text(
            text = value,
            style = MaterialTheme.appTypography.body2,
            color = if (isNegative) MaterialTheme.colorScheme.textNegative else textBlackApplied,
        )
    }
}

/**
 * Same layout and color rule as SummaryRow, but with bold h4 text for the total line.
 */
@Composable
private fun TotalRow(
    label: String,
    value: String,
    isNegative: Boolean = false,
    tag: String? = null,
) {
    Row(
        modifier = Modifier
            .then(if (tag != null) Modifier.testTag(tag) else Modifier)
            .fillMaxWidth()
            .height(Dimens.size6x),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            style = MaterialTheme.appTypography.h4.bold,
            color = if (isNegative) MaterialTheme.colorScheme.textNegative else textBlackApplied,
        )
        Text(
            text = value,
            style = MaterialTheme.appTypography.h4.bold,
            color = if (isNegative) MaterialTheme.colorScheme.textNegative else textBlackApplied,
        )
    }
}
