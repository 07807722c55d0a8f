/*
 * Builds the Compose screen for publishing an advert, where the user picks a paid placement tier
 * or a regular listing and its duration tariff. Data flows one way: PublishAdvertRedesignScreen
 * reads a PublishAdvertUiState and hands each section to its card, and every tap goes back up as a
 * PublishAdvertRedesignEvent through the single onEvent callback. Apart from scroll positions, the
 * composables hold no state, so a selection only shows once the caller emits new state. The
 * premium and top tiers share TierCard, which reuses TariffChipsRow, DescriptionWithBold and
 * PreviewCard. The functions at the end build sample state for previews.
 */
package tj.somon.somontj.presentation.pay.redesign

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.syverix.bazaraki.R
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.Basic24
import com.syverix.icons._24.arrowsandactions.IcArrowBackShort
import com.syverix.icons._24.basic.icStar
import com.syverix.palette.AccentColors
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.decorBanana600
import com.syverix.palette.filterOptionIdleBg
import com.syverix.palette.filterOptionIdleText
import com.syverix.palette.filterOptionSelectedBg
import com.syverix.palette.greyscale100
import com.syverix.palette.textBlackApplied
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.palette.verifiedColor
import com.syverix.storybook.components.AppToolbar
import com.syverix.storybook.components.UploadingProgressView
import com.syverix.storybook.components.buttons.AppOutlinedButton
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.syverix.typography.medium
import com.syverix.typography.semiBold
import com.aldenex.compose.TemporaryProblem

import tj.somon.somontj.domain.entity.TariffEntity

/**
 * Root composable: a toolbar whose back arrow emits OnBack, over a body that shows exactly one of
 * a spinner, an error with retry, or the scrollable list of sections.
 */
@Composable
fun PublishAdvertRedesignScreen(
    state: PublishAdvertUiState,
    onEvent: (PublishAdvertRedesignEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.backgroundPrimary),
        topBar = {
            AppToolbar(
                title = stringResource(R.string.publish_screen_title),
                icon = ArrowsAndActions24.IcArrowBackShort,
                onBackClick = { onEvent(PublishAdvertRedesignEvent.OnBack) },
            )
        },
    ) { paddingValues ->

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) {
            // The branches are checked in order, so isLoading wins even when isLoadingContentFail
            // is also true, and the content column renders only when both are false.
            when {
                state.isLoading -> {
                    UploadingProgressView(modifier = Modifier.align(Alignment.Center))
                }

                // The retry button only emits OnRetryClick. The screen leaves the spinner or error
                // view only after the caller changes the state flags.
                state.isLoadingContentFail -> {
                    TemporaryProblem(
                        modifier = Modifier
                            .fillMaxSize(),
                        title = stringResource(R.string.common_error_title),
                        text = stringResource(R.string.common_error_description),
                        buttonText = stringResource(R.string.retry),
                        onClick = { onEvent(PublishAdvertRedesignEvent.OnRetryClick) },
                    )
                }

                else -> {
                    // verticalScroll is applied before padding, so the 16dp and 12dp insets sit
                    // inside the scrolled content and scroll with it rather than framing the
                    // viewport. spacedBy(16.dp) adds gaps only between sections that actually
                    // render.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        // A blank breadcrumb string (empty or only whitespace) hides the line
                        // completely, so no empty 16dp gap is reserved for it.
                        if (state.breadcrumbs.isNotBlank()) {
                            Text(
                                text = state.breadcrumbs,
                                style = MaterialTheme.appTypography.caption,
                                color = MaterialTheme.colorScheme.textPrimary,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }

                        // Both conditions must hold. A true showDiscounts with an empty list
                        // renders nothing, and lines in the list are ignored while the flag is
                        // false.
                        if (state.showDiscounts && state.discounts.isNotEmpty()) {
                            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                                state.discounts.forEach { line ->
                                    Text(
                                        text = line,
                                        style = MaterialTheme.appTypography.caption,
                                    )
                                }
                            }
                        }

                        // Each section below is optional. A null field drops its card, and the
                        // cards always keep this order: continue block, premium, top, regular.
                        state.continueBlock?.let { continueSection ->
                            ContinueBlock(
                                ui = continueSection,
                                onContinue = { onEvent(PublishAdvertRedesignEvent.OnContinueClick) },
                            )
                        }

                        // Premium publish sends OnPremiumPublishClick without a tariff, so the
                        // receiver must look up the selected premium tariff from its own state.
                        // onReject stays null unless the waiting transaction has a transactionId,
                        // which hides TierCard's cancel button.
                        state.premium?.let { premiumSection ->
                            TierCard(
                                ui = premiumSection,
                                onSelectTariff = { tariff ->
                                    onEvent(PublishAdvertRedesignEvent.OnPremiumTariffChip(tariff))
                                },
                                onPublish = { onEvent(PublishAdvertRedesignEvent.OnPremiumPublishClick) },
                                publishEnabled = premiumSection.selectedTariff != null,
                                onReject = premiumSection.waitingTransaction?.transactionId?.let { id ->
                                    { onEvent(PublishAdvertRedesignEvent.OnPremiumTransactionReject(id)) }
                                },
                            )
                        }

                        // Unlike premium, top publish carries the selected tariff in the event. If
                        // selectedTariff is null the lambda emits nothing, and publishEnabled also
                        // disables the button in that case.
                        state.top?.let { topSection ->
                            TierCard(
                                ui = topSection,
                                onSelectTariff = { tariff ->
                                    onEvent(PublishAdvertRedesignEvent.OnTopTariffChip(tariff))
                                },
                                onPublish = {
                                    topSection.selectedTariff?.let { tariff ->
                                        onEvent(PublishAdvertRedesignEvent.OnTopPublishClick(tariff))
                                    }
                                },
                                publishEnabled = topSection.selectedTariff != null,
                                onReject = topSection.waitingTransaction?.transactionId?.let { id ->
                                    { onEvent(PublishAdvertRedesignEvent.OnTopTransactionReject(id)) }
                                },
                            )
                        }

                        // The regular card gets the raw onEvent and builds its own chip, publish
                        // and reject events, unlike the tier cards, which get prepared lambdas.
                        state.regular?.let { regularSection ->
                            RegularCard(
                                ui = regularSection,
                                onEvent = onEvent,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Card listing up to three optional description paragraphs above a continue button. The button is
 * always shown and only calls onContinue, with no data attached.
 */
@Composable
fun ContinueBlock(
    ui: ContinueSectionUi,
    onContinue: () -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.backgroundPrimary,
        shadowElevation = 1.dp,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each description renders only when non-null. An empty but non-null string still
            // produces a Text and its 8dp gap.
            ui.premiumDesc?.let { premium ->
                Text(
                    text = premium,
                    style = MaterialTheme.appTypography.body2,
                )
            }
            ui.topDesc?.let { top ->
                Text(
                    text = top,
                    style = MaterialTheme.appTypography.body2,
                )
            }
            ui.paymentDesc?.let { payment ->
                Text(
                    text = payment,
                    style = MaterialTheme.appTypography.body2,
                )
            }
            // The button has no enabled flag, so it can always be tapped whenever this block is on
            // screen.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.publish_regular_btn_continue),
                onClick = onContinue,
                color = decorBanana600,
                contentColor = textBlackApplied,
                textStyle = MaterialTheme.appTypography.body1.bold,
            )
        }
    }
}

/**
 * Card for the regular (non-tier) listing: header, description, optional duration chips, optional
 * status texts, an optional cancel button and the publish button. Optional rows add their own top
 * spacer, because the outer Column has no spacedBy, so hidden rows leave no gap.
 */
@Composable
fun RegularCard(
    ui: RegularSectionUi,
    onEvent: (PublishAdvertRedesignEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = MaterialTheme.colorScheme.backgroundSecondary,
        shadowElevation = 2.dp,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text(
                    text = ui.headerTitle,
                    style = MaterialTheme.appTypography.h3.semiBold,
                    color = MaterialTheme.colorScheme.textPrimary,
                )
                // The position fragment decides the rendering. When it is present,
                // DescriptionWithBold bolds its first case-insensitive match inside
                // descriptionFull. When it is blank, the full text is drawn plain. A fragment not
                // found in the text also ends up plain.
                if (ui.descriptionPositionPart.isNotBlank()) {
                    DescriptionWithBold(
                        text = ui.descriptionFull,
                        boldParts = arrayOf(ui.descriptionPositionPart),
                    )
                } else {
                    Text(
                        text = ui.descriptionFull,
                        style = MaterialTheme.appTypography.body1,
                        color = MaterialTheme.colorScheme.textPrimary,
                    )
                }
            }

            // The chips need both showPriceSelector and a non-empty tariff list. With the flag set
            // but no tariffs, no chips show, yet the publish button below still waits for
            // regularSelected.
            if (ui.showPriceSelector && ui.tariffs.isNotEmpty()) {
                Spacer(modifier = Modifier.height(20.dp))
                RegularTariffChipsRow(
                    tariffs = ui.tariffs,
                    selected = ui.regularSelected,
                    onSelect = { tariff ->
                        onEvent(PublishAdvertRedesignEvent.OnRegularTariffChip(tariff))
                    },
                )
            }

            // extendRemain is passed as the format argument of the string resource, so the
            // resource decides how the value is worded. Null hides the line and its spacer.
            ui.extendRemain?.let { date ->
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = stringResource(R.string.publish_service_on_without_date, date),
                    style = MaterialTheme.appTypography.caption,
                )
            }

            // The message needs showWaitingUi plus a waitingTransaction with a non-null
            // textMessage. If either is missing, nothing renders, not even the spacer.
            if (ui.showWaitingUi) {
                ui.waitingTransaction?.textMessage?.let { message ->
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        text = message,
                        style = MaterialTheme.appTypography.body2,
                    )
                }
            }

            // The cancel button appears only when showRejectButton is set and a transaction id
            // exists, and it sends that id in OnRegularTransactionReject.
            if (ui.showRejectButton) {
                ui.waitingTransaction?.transactionId?.let { id ->
                    Spacer(modifier = Modifier.height(12.dp))
                    AppOutlinedButton(
                        text = stringResource(R.string.cancel),
                        onClick = {
                            onEvent(PublishAdvertRedesignEvent.OnRegularTransactionReject(id))
                        },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }

            Spacer(modifier = Modifier.height(20.dp))

            // Enabled when there is no price selector, or when a tariff is selected. For example,
            // showPriceSelector=false gives enabled=true whatever regularSelected is;
            // showPriceSelector=true with regularSelected=null gives false. The click event
            // carries no tariff, so the receiver reads the selection from state.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                text = ui.publishButtonText,
                onClick = { onEvent(PublishAdvertRedesignEvent.OnRegularPublishClick) },
                enabled = !ui.showPriceSelector || ui.regularSelected != null,
                color = decorBanana600,
                contentColor = textBlackApplied,
                textStyle = MaterialTheme.appTypography.body1.bold,
            )

            // The bottom label comes from a fixed string resource and is gated only by
            // showWalletEnough.
            if (ui.showWalletEnough) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.publish_premium_bottom_label),
                    style = MaterialTheme.appTypography.caption,
                    color = MaterialTheme.colorScheme.textPrimary,
                )
            }
        }
    }
}

/**
 * Equal-width chip row for regular tariffs. Each chip shows the days and price text and reports
 * taps through onSelect. It has no scrolling, so every tariff shares the row width.
 */
@Composable
fun RegularTariffChipsRow(
    tariffs: List<TariffEntity>,
    selected: TariffEntity?,
    onSelect: (TariffEntity) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The three theme colours are read once, before the loop, and reused for every chip. The
    // selected text colour is still read per chip.
    val selectedBg = MaterialTheme.colorScheme.filterOptionSelectedBg
    val unselectedBg = MaterialTheme.colorScheme.filterOptionIdleBg
    val unselectedText = MaterialTheme.colorScheme.filterOptionIdleText

    // weight(1f) on each chip splits the row evenly after the 6dp gaps. With three tariffs each
    // chip gets about a third, and long labels are cut with an ellipsis instead of wrapping.
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Selection matches on id rather than object identity, so a separately built TariffEntity
        // with the same id still counts as selected. A null selection leaves every chip idle.
        tariffs.forEach { tariff ->
            val isSelected = selected != null && selected.id == tariff.id
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(8.dp))
                    .background(if (isSelected) selectedBg else unselectedBg)
                    .clickable { onSelect(tariff) }
                    .padding(horizontal = 12.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = tariff.daysStr.orEmpty(),
                    style = MaterialTheme.appTypography.body1.bold,
                    color = if (isSelected) {
                        MaterialTheme.colorScheme.textPrimary
                    } else {
                        unselectedText
                    },
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Text(
                    text = tariff.priceStr,
                    style = MaterialTheme.appTypography.captionL,
                    color = if (isSelected) {
                        MaterialTheme.colorScheme.textPrimary
                    } else {
                        unselectedText
                    },
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

/**
 * Card for a paid tier (premium or top): badge and header, description with bold fragments,
 * scrollable tariff chips, an optional discount note, a listing preview, status texts and action
 * buttons. Which buttons show depends on the ui flags together with the publishEnabled and
 * onReject arguments from the caller.
 */
@Composable
fun TierCard(
    ui: TierSectionUi,
    onSelectTariff: (TariffEntity) -> Unit,
    onPublish: () -> Unit,
    publishEnabled: Boolean,
    onReject: (() -> Unit)?,
) {
    // Only VIP is checked here. Any other badge value gets the banana colour and the top label,
    // whereas PreviewCard maps each badge value separately.
    val badgeColor = if (ui.badge == TierBadge.VIP) AccentColors.warningColor else decorBanana600
    val badgeLabel = if (ui.badge == TierBadge.VIP) {
        stringResource(R.string.publish_redesign_badge_vip)
    } else {
        stringResource(R.string.publish_redesign_badge_top)
    }

    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = MaterialTheme.colorScheme.backgroundSecondary,
        shadowElevation = 2.dp,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(
                    text = badgeLabel,
                    modifier = Modifier
                        .clip(RoundedCornerShape(6.dp))
                        .background(badgeColor)
                        .padding(horizontal = 10.dp, vertical = 4.dp),
                    style = MaterialTheme.appTypography.caption.bold,
                    color = MaterialTheme.colorScheme.textPrimary,
                )
                Text(
                    text = ui.headerTitle,
                    style = MaterialTheme.appTypography.h3.bold,
                    color = MaterialTheme.colorScheme.textPrimary,
                    maxLines = 3,
                )
            }

            // Two fragments are bolded here: the position part and the extra bold part. Each one
            // is matched on its own, and a blank or unmatched fragment is skipped.
            DescriptionWithBold(
                text = ui.descriptionFull,
                boldParts = arrayOf(ui.descriptionPositionPart, ui.descriptionBoldPart),
            )

            // The chips always render, with no price-selector flag as in RegularCard. An empty
            // tariff list gives an empty, zero-width row.
            TariffChipsRow(
                tariffs = ui.tariffs,
                selected = ui.selectedTariff,
                onSelect = onSelectTariff,
            )

            // The discount footer is drawn in the verified colour with medium weight, and only
            // when footerDiscountText is non-null.
            ui.footerDiscountText?.let { discount ->
                Text(
                    text = discount,
                    style = MaterialTheme.appTypography.caption,
                    color = MaterialTheme.colorScheme.verifiedColor,
                    fontWeight = FontWeight.Medium,
                )
            }

            // The preview gets the same badge and the section's PreviewLines, to show how the
            // advert would look with this tier.
            PreviewCard(
                badge = ui.badge,
                lines = ui.preview,
            )

            ui.extendRemain?.let { date ->
                Text(
                    text = stringResource(R.string.publish_service_on_without_date, date),
                    style = MaterialTheme.appTypography.caption,
                )
            }

            // Unlike RegularCard, the text renders whenever showWaitingUi is set. A missing
            // transaction or message becomes an empty string, so an empty Text still takes a 12dp
            // slot.
            if (ui.showWaitingUi) {
                Text(
                    text = ui.waitingTransaction?.textMessage.orEmpty(),
                    style = MaterialTheme.appTypography.body2,
                )
            }

            // Both conditions are needed. The caller passes a null onReject when there is no
            // transaction id, which hides the button even if showRejectButton is true.
            if (ui.showRejectButton && onReject != null) {
                AppOutlinedButton(
                    text = stringResource(R.string.cancel),
                    onClick = onReject,
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            // Visibility comes from the ui flag and clickability from the caller's publishEnabled.
            // The caller sets publishEnabled to true only when a tariff is selected.
            if (ui.showPublishButton) {
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = ui.publishButtonText,
                    onClick = onPublish,
                    enabled = publishEnabled,
                    color = decorBanana600,
                    contentColor = textBlackApplied,
                    textStyle = MaterialTheme.appTypography.body1.bold,
                )
            }

            if (ui.showWalletEnough) {
                Text(
                    text = stringResource(R.string.publish_premium_bottom_label),
                    style = MaterialTheme.appTypography.caption,
                    color = MaterialTheme.colorScheme.textSecondary,
                )
            }
        }
    }
}

/**
 * Horizontally scrolling row of fixed-width tariff chips for the tier cards. Each chip shows days,
 * current price, and optionally a struck-through base price and a discount. Taps go to onSelect.
 */
@Composable
fun TariffChipsRow(
    tariffs: List<TariffEntity>,
    selected: TariffEntity?,
    onSelect: (TariffEntity) -> Unit,
) {
    // The horizontal scroll state is remembered per row, so each tier card keeps its own scroll
    // offset across recompositions.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        tariffs.forEach { tariff ->
            val isSelected = selected != null && selected.id == tariff.id
            // The fixed 108dp width plus horizontal scroll means any number of tariffs fits
            // without shrinking. The order of clip, background, clickable and padding keeps the
            // ripple and the colour inside the rounded shape, with 10dp of inner padding.
            Box(
                modifier = Modifier
                    .width(108.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(if (isSelected) decorBanana600 else greyscale100)
                    .clickable { onSelect(tariff) }
                    .padding(10.dp),
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = tariff.daysStr.orEmpty(),
                        style = MaterialTheme.appTypography.caption,
                        color = textBlackApplied,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    Text(
                        text = tariff.priceStr,
                        style = MaterialTheme.appTypography.body2.semiBold,
                        color = MaterialTheme.colorScheme.textSecondary,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    // Null and blank base prices both skip the struck-through line. For example, a
                    // tariff with basePrice "" renders only days and price, so chips in one row
                    // can differ in height.
                    tariff.basePrice?.takeIf { it.isNotBlank() }?.let { base ->
                        Text(
                            text = base,
                            style = MaterialTheme.appTypography.caption,
                            color = MaterialTheme.colorScheme.textPrimary,
                            textDecoration = TextDecoration.LineThrough,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                    // The discount label follows the same rule: shown only when non-null and
                    // non-blank, in the verified colour.
                    tariff.discount?.takeIf { it.isNotBlank() }?.let { d ->
                        Text(
                            text = d,
                            style = MaterialTheme.appTypography.caption,
                            color = MaterialTheme.colorScheme.verifiedColor,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Sample listing card showing how the advert will look. An optional badge strip sits on top, then
 * title with a star icon, price, a description snippet, an author and meta line, and a breadcrumb
 * line.
 */
@Composable
fun PreviewCard(
    badge: TierBadge?,
    lines: PreviewLines,
) {
    // The colour and the label are chosen separately but with the same badge cases, so a null
    // badge gives a transparent colour and a null label.
    val badgeBg: Color = when (badge) {
        TierBadge.VIP -> AccentColors.warningColor
        TierBadge.TOP -> decorBanana600
        null -> Color.Transparent
    }
    val badgeLabel: String? = when (badge) {
        TierBadge.VIP -> stringResource(R.string.publish_redesign_badge_vip)
        TierBadge.TOP -> stringResource(R.string.publish_redesign_badge_top)
        null -> null
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The strip renders only when both badge and label are non-null. Given the mapping above,
        // that is the same as having a non-null badge.
        if (badge != null && badgeLabel != null) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(28.dp),
            ) {
                // A 2dp line spans the full width at the vertical centre of the 28dp box. It is
                // declared before the label, so the label pill is drawn over its left end.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(2.dp)
                        .align(Alignment.Center)
                        .background(badgeBg),
                )
                // The label pill is anchored at the start and filled with the same badge colour,
                // so it merges with the line behind it.
                Text(
                    text = badgeLabel,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .clip(RoundedCornerShape(24.dp))
                        .background(badgeBg)
                        .padding(horizontal = 12.dp, vertical = 4.dp),
                    style = MaterialTheme.appTypography.caption.bold,
                    color = textBlackApplied,
                    maxLines = 1,
                )
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = lines.title,
                style = MaterialTheme.appTypography.h2.bold,
                color = MaterialTheme.colorScheme.textPrimary,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp),
            )
            Icon(
                imageVector = Basic24.icStar,
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = MaterialTheme.colorScheme.textPrimary,
            )
        }
        Spacer(modifier = Modifier.height(6.dp))
        // A blank price text falls back to a localized string resource. Whitespace counts as blank
        // here, because ifBlank is used.
        Text(
            text = lines.priceText.ifBlank { stringResource(R.string.salaryNegotiable) },
            style = MaterialTheme.appTypography.body2,
            color = MaterialTheme.colorScheme.textSecondary,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = lines.descriptionSnippet,
            style = MaterialTheme.appTypography.caption,
            color = MaterialTheme.colorScheme.textSecondary,
            maxLines = 4,
            overflow = TextOverflow.Ellipsis,
            lineHeight = 20.sp,
        )
        Spacer(modifier = Modifier.height(12.dp))
        PreviewMetaFirstLine(lines = lines)
        // The breadcrumb line and its 4dp spacer are skipped when the text is blank.
        if (lines.breadcrumbLine.isNotBlank()) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = lines.breadcrumbLine,
                style = MaterialTheme.appTypography.caption.medium,
                color = MaterialTheme.colorScheme.textSecondary,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * Draws the author and meta line of the preview. With a non-blank author name, the name is bold in
 * the primary colour and the tail follows in normal weight in the secondary colour. If only the
 * tail is non-blank, it is drawn alone. If both are blank, nothing is drawn.
 */
@Composable
fun PreviewMetaFirstLine(lines: PreviewLines) {
    val name = lines.authorName
    val tail = lines.metaTail
    // The tail is appended right after the name with no separator, so the tail must carry its own
    // leading punctuation. For example, name "Anna" and tail ", Larnaca" render as "Anna,
    // Larnaca".
    if (name.isNotBlank()) {
        val annotated = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.textPrimary,
                ),
            ) { append(name) }
            // A blank tail adds no span, so the line shows only the bold name.
            if (tail.isNotBlank()) {
                withStyle(
                    SpanStyle(
                        fontWeight = FontWeight.Normal,
                        color = MaterialTheme.colorScheme.textSecondary,
                    ),
                ) { append(tail) }
            }
        }
        Text(
            text = annotated,
            style = MaterialTheme.appTypography.caption.medium,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    } else if (tail.isNotBlank()) {
        // Without a name, the tail is drawn in the primary colour rather than the secondary one,
        // so the line does not look faded.
        Text(
            text = tail,
            style = MaterialTheme.appTypography.caption.medium,
            color = MaterialTheme.colorScheme.textPrimary,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

// Bolds the first case-insensitive occurrence of each non-blank part.
@Composable
fun DescriptionWithBold(
    text: String,
    vararg boldParts: String,
) {
    // The whole text is appended first, then styles are layered over ranges. Offsets from indexOf
    // on the original text therefore match offsets in the annotated string exactly.
    val annotated = buildAnnotatedString {
        append(text)
        boldParts.forEach { part ->
            if (part.isNotBlank()) {
                // Only the first case-insensitive match is styled. For example, text "1–3 place in
                // category. Maximum visibility." with part "maximum visibility." gives start 23,
                // so characters 23 to 42 become bold.
                val start = text.indexOf(part, ignoreCase = true)
                if (start >= 0) {
                    // Overlapping or repeated parts simply stack the same bold style, and a part
                    // that is not found (index -1) is skipped without error.
                    addStyle(
                        SpanStyle(fontWeight = FontWeight.Bold),
                        start,
                        start + part.length,
                    )
                }
            }
        }
    }
    Text(
        text = annotated,
        style = MaterialTheme.appTypography.body1,
        color = MaterialTheme.colorScheme.textPrimary,
    )
}

/**
 * Preview sample for a paid regular card with three tariffs. The selected tariff is a new instance
 * with id 102, so it is highlighted only because RegularTariffChipsRow compares ids, not
 * references.
 */
fun previewPaidRegular(): RegularSectionUi = RegularSectionUi(
    "PAID ADVERT - BELOW VIP AND TOP",
    "X-X place in category. Less visibility.\nStandard listing position.",
    null,
    "X-X place",
    listOf(
        sampleTariff(101, "15 days", "\u20ac13"),
        sampleTariff(102, "30 days", "\u20ac23"),
        sampleTariff(103, "60 days", "\u20ac39"),
    ),
    "Publish a paid advert for 23\u20ac",
    false,
    true,
    sampleTariff(102, "30 days", "\u20ac23"),
    null,
    false,
    false,
    null,
    PreviewLines(),
    true,
)

/**
 * Preview sample for a regular card with no tariffs and no selection, so the chip row is never
 * drawn whatever the price-selector flag is.
 */
fun previewFreeRegular(): RegularSectionUi = RegularSectionUi(
    "REGULAR - BELOW VIP AND TOP",
    "X-X place in category. Less visibility.\nStandard listing position. 30 days for free.",
    null,
    "X-X place",
    emptyList(),
    "Publish a regular advert for free",
    false,
    false,
    null,
    null,
    false,
    false,
    null,
    PreviewLines(),
    true,
)

/**
 * Builds a full sample screen state for previews: content loaded, breadcrumbs, three discount
 * lines, no continue block, and all three sections filled in.
 */
fun previewPublishAdvertUiState(): PublishAdvertUiState {
    val premiumTariffs = listOf(
        sampleTariff(1, "5 days", "\u20ac28,04", basePrice = "\u20ac33,02", discount = "-12%"),
        sampleTariff(2, "10 days", "\u20ac53", basePrice = "\u20ac63,02", discount = "-12%"),
        sampleTariff(3, "30 days", "\u20ac128,24"),
    )
    val topTariffs = listOf(
        sampleTariff(11, "5 days", "\u20ac28,04", basePrice = "\u20ac33,02", discount = "-12%"),
        sampleTariff(12, "10 days", "\u20ac53", basePrice = "\u20ac63,02", discount = "-12%"),
        sampleTariff(13, "30 days", "\u20ac128,24"),
    )
    val regularTariffs = listOf(
        sampleTariff(21, "15 days", "\u20ac13"),
        sampleTariff(22, "30 days", "\u20ac23"),
        sampleTariff(23, "60 days", "\u20ac39"),
    )
    // In each section the second tariff of its list is selected, so the previews show a
    // highlighted middle chip. Premium, top and regular tariffs use separate id ranges, but
    // selection is only ever compared within one row.
    return PublishAdvertUiState(
        isLoading = false,
        breadcrumbs = "Jobs » Household, Cleaning » Housemaids",
        showDiscounts = true,
        discounts = listOf("25%", "15%", "10%"),
        continueBlock = null,
        premium = TierSectionUi(
            TierBadge.VIP,
            "ABOVE TOP AND REGULAR",
            "1\u20133 place in category. Maximum visibility.\n5 VIP ads in the category.",
            "Maximum visibility.",
            "1\u20133 place",
            null,
            premiumTariffs,
            premiumTariffs[1],
            "Publish a VIP advert for \u20ac533,52",
            true,
            true,
            null,
            false,
            false,
            null,
            samplePreviewLines(),
        ),
        top = TierSectionUi(
            TierBadge.TOP,
            "ABOVE REGULAR BELOW VIP",
            "2\u20135 place in category. High visibility.\n8 TOP ads in the category.",
            "High visibility.",
            "2\u20135 place",
            "Only 5 discount offers left in this category",
            topTariffs,
            topTariffs[1],
            "Publish a TOP advert for \u20ac533,52",
            true,
            true,
            null,
            false,
            false,
            null,
            samplePreviewLines(title = "Spare parts customer service manager"),
        ),
        regular = RegularSectionUi(
            "PAID ADVERT - BELOW VIP AND TOP",
            "6\u201310 place in category. Less visibility.\nStandard listing position.",
            null,
            "6\u201310 place",
            regularTariffs,
            "Publish a paid advert for \u20ac23",
            true,
            true,
            regularTariffs[1],
            null,
            false,
            false,
            null,
            samplePreviewLines(
                title = "Housekeeper — part time",
                descriptionSnippet = "6–10 place in category. Less visibility.",
            ),
            true,
        ),
    )
}

/**
 * Builds PreviewLines from defaults, so a preview can override only the fields it cares about,
 * such as the title.
 */
fun samplePreviewLines(
    title: String = "A lady to clean and cook",
    descriptionSnippet: String = "Looking for a lady to stay with an old healthy gentlemen...",
    authorName: String = "Andreas Petrou",
    metaTail: String = ", 04.07.2024 10:15, Larnaca, Larnaca - Harbor",
    breadcrumbLine: String = "Jobs » Household, Cleaning » Housemaids",
) = PreviewLines(
    title = title,
    descriptionSnippet = descriptionSnippet,
    authorName = authorName,
    metaTail = metaTail,
    breadcrumbLine = breadcrumbLine,
)

/**
 * Creates a TariffEntity for previews through its no-argument constructor and mutable properties,
 * copying the given id, labels and optional base price and discount.
 */
fun sampleTariff(
    id: Long,
    daysStr: String,
    priceStr: String,
    basePrice: String? = null,
    discount: String? = null,
) = TariffEntity().apply {
    this.id = id
    this.daysStr = daysStr
    this.priceStr = priceStr
    this.basePrice = basePrice
    this.discount = discount
    // price is always set to the string "0", whatever priceStr is. The chips only display
    // priceStr, basePrice and discount, so this value never shows on screen here.
    this.price = "0"
}
