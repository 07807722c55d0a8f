/*
 * Shows a modal bottom sheet that either offers ways to continue after a package limit is exceeded
 * or shows an error layout with retry and cancel buttons. PackageLimitExceededSheet passes the
 * PackageLimitExceededState to ErrorContent or OptionsContent. OptionsContent builds one
 * LimitExceededOptionCard for each option whose type is not UNKNOWN. Each card gets its icon and
 * gradient from iconAndGradient and its trailing element from TrailingContent. The composables
 * keep no state beyond the sheet state: taps leave through onTypeSelected, onRetry and onDismiss,
 * and the caller supplies the next state.
 */
package com.syverix.sellercabinet.ui.screen.promotion.packages

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.Card24
import com.syverix.icons._24.arrowsandactions.IcChevronRight
import com.syverix.icons._24.arrowsandactions.IcDoneAll
import com.syverix.icons._24.card.IcCubeFocusFill
import com.syverix.icons._24.card.IcWalletFill
import com.syverix.icons.resources.Res
import com.syverix.icons.resources.ic_credit_error
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.components.buttons.SecondaryButton
import com.syverix.storybook.modal.AppModalBottomSheet
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.syverix.typography.medium
import com.aldenex.Dimens

import com.syverix.palette.backgroundSecondary
import com.syverix.palette.iconTertiary
import com.syverix.palette.textPositive
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.palette.textWhiteApplied

import org.jetbrains.compose.resources.painterResource

// ─────────────────────────────────────────────────────────────────────────────
// Gradients
// ─────────────────────────────────────────────────────────────────────────────

val GradientPackage = Brush.linearGradient(
    colors = listOf(Color(0xFFCC72E7), Color(0xFFB409BD))
)

/**
 * Fills the icon circle of PAY_FOR_EXTRA cards.
 */
val GradientWallet = Brush.linearGradient(
    colors = listOf(Color(0xFFFFAB00), Color(0xFFFF7B00))
)

/**
 * Shared by SELECT_LIMITED and UNKNOWN, so both types draw the same icon circle.
 */
val GradientSelect = Brush.linearGradient(
    colors = listOf(Color(0xFF00DDFF), Color(0xFF004DFF))
)

// ─────────────────────────────────────────────────────────────────────────────
// Public entry-point
// ─────────────────────────────────────────────────────────────────────────────

/**
 * BottomSheet shown when the package limit is exceeded.
 *
 * Options:
 * 1. **[LimitOptionType.USE_PACKAGE_ONLY]** — shows a badge with the option's badge text.
 * 2. **[LimitOptionType.PAY_FOR_EXTRA]** — shows the option's price text.
 * 3. **[LimitOptionType.SELECT_LIMITED]** — shows a chevron.
 *
 * On error: shows error content with retry and cancel buttons — no option cards.
 *
 * @param state      Current sheet state (loading flags + extend options + error texts).
 * @param onTypeSelected  User tapped a [LimitOption] card.
 * @param onRetry    Retry pressed in error content.
 * @param onDismiss  Sheet dismissed, or cancel pressed in error mode.
 * @param sheetState Hoisted sheet state; defaults to [rememberModalBottomSheetState] with
 *                   `skipPartiallyExpanded = true` so the sheet opens fully.
 */
@Composable
fun PackageLimitExceededSheet(
    state: PackageLimitExceededState,
    onTypeSelected: (LimitOptionType) -> Unit,
    onRetry: () -> Unit,
    onDismiss: () -> Unit,
    sheetState: SheetState? = rememberModalBottomSheetState(skipPartiallyExpanded = true),
) {
    // The sheetState parameter is nullable. If a caller passes null explicitly, a newly remembered
    // state with skipPartiallyExpanded = true is used, so the sheet still opens fully.
    AppModalBottomSheet(
        onDismissRequest = onDismiss,
        state = sheetState ?: rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        // showError takes precedence over everything else. When it is true, options, title and
        // loading flags are ignored and only the error layout is shown.
        if (state.showError) {
            // errorTexts may be null. ErrorContent then shows empty strings for the title, message
            // and both button labels, but the buttons still call onRetry and onDismiss.
            ErrorContent(
                texts = state.errorTexts,
                onRetry = onRetry,
                onCancel = onDismiss,
            )
        } else {
            // Tapping a card does not dismiss the sheet here. Only the swipe or outside dismiss
            // request reaches onDismiss.
            OptionsContent(state = state, onTypeSelected = onTypeSelected)
        }
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// Sheet content
// ─────────────────────────────────────────────────────────────────────────────

@Composable
fun OptionsContent(
    state: PackageLimitExceededState,
    onTypeSelected: (LimitOptionType) -> Unit,
) {
    // The two padding calls add up: 16dp on each side and 32dp below the last card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 12dp top padding sits on the title only, so spacing between title and subtitle comes
        // from the 8dp Spacer below.
        Text(
            text = state.title,
            style = MaterialTheme.appTypography.h3.bold,
            color = MaterialTheme.colorScheme.textPrimary,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 12.dp),
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = state.subtitle,
            style = MaterialTheme.appTypography.body1,
            color = MaterialTheme.colorScheme.textSecondary,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(24.dp))

        // spacedBy puts 8dp only between cards, not before the first or after the last card.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            for (option in state.options) {
                // UNKNOWN options are skipped, so fewer cards can appear than state.options holds.
                // An empty list leaves only the title and subtitle.
                if (option.type == LimitOptionType.UNKNOWN) continue
                // At most one card shows the spinner, because only one type can match
                // selectedLoadingOption. A null selectedLoadingOption matches no option.
                val isLoadingOption = state.selectedLoadingOption == option.type
                // isDisabled is the same for every card. For example, with isLoading true and
                // selectedLoadingOption = PAY_FOR_EXTRA, every other card fades to 0.4 alpha, and
                // all cards, including the spinning one, ignore clicks.
                LimitExceededOptionCard(
                    option = option,
                    isDisabled = state.isLoading,
                    isLoading = isLoadingOption,
                    onClick = { onTypeSelected(option.type) },
                )
            }
        }
    }
}

/**
 * Shows a fixed error illustration, a title, a message and two full-width buttons. Each text falls
 * back to an empty string through orEmpty when texts or the field is null.
 */
@Composable
fun ErrorContent(
    texts: LimitExceededErrorTexts?,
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
        Spacer(Modifier.height(12.dp))
        // The illustration is decorative, so it has no content description and is skipped by
        // accessibility services.
        Image(
            painter = painterResource(Res.drawable.ic_credit_error),
            contentDescription = null,
            modifier = Modifier.size(80.dp),
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = texts?.title.orEmpty(),
            style = MaterialTheme.appTypography.h3.bold,
            color = MaterialTheme.colorScheme.textPrimary,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = texts?.message.orEmpty(),
            style = MaterialTheme.appTypography.body1,
            color = MaterialTheme.colorScheme.textSecondary,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(24.dp))
        // Retry is the primary action. The sheet stays open, and the caller decides what state to
        // show next.
        PrimaryButton(
            text = texts?.buttonRetry.orEmpty(),
            onClick = onRetry,
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(Modifier.height(8.dp))
        SecondaryButton(
            text = texts?.buttonCancel.orEmpty(),
            onClick = onCancel,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Composable
fun LimitExceededOptionCard(
    option: LimitOption,
    isDisabled: Boolean,
    isLoading: Boolean,
    onClick: () -> Unit,
) {
    // Every LimitOptionType maps to a pair, so each card gets an icon and a gradient, including
    // UNKNOWN.
    val (icon, iconGradient) = option.type.iconAndGradient()

    // Reduce opacity when whole list is disabled but this item is not loading.
    val cardAlpha = if (isDisabled && !isLoading) 0.4f else 1f

    // clip comes before background and clickable, so the ripple stays inside the rounded corners.
    // padding comes after clickable, so the padded area is also tappable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(MaterialTheme.colorScheme.backgroundSecondary)
            .clickable(enabled = !isDisabled, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Gradient icon circle
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .graphicsLayer { alpha = cardAlpha }
                .background(iconGradient),
        ) {
            // The icon is always white. It fades together with the gradient because it is drawn
            // inside the parent Box's graphicsLayer, which applies cardAlpha to the background and
            // the children.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = textWhiteApplied,
            )
        }

        Spacer(modifier = Modifier.width(12.dp))

        // Title + subtitle
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // copy(alpha = cardAlpha) replaces the theme colour's alpha instead of multiplying it.
            // Disabled text is therefore exactly 0.4 alpha.
            Text(
                text = option.title,
                style = MaterialTheme.appTypography.body1.medium,
                color = MaterialTheme.colorScheme.textPrimary.copy(alpha = cardAlpha),
            )
            Text(
                text = option.subtitle,
                style = MaterialTheme.appTypography.caption.medium,
                color = MaterialTheme.colorScheme.textSecondary.copy(alpha = cardAlpha),
            )
        }

        // Trailing: invisible spacer to establish width, then overlay badge / icon centred.
        Box(contentAlignment = Alignment.Center) {
            // This copy is drawn with full alpha but hidden by alpha(0f), so it still takes layout
            // space. The outer Box then has the width of the wider of this copy and the spinner,
            // and switching to the spinner does not shift the title column.
            Box(modifier = Modifier.alpha(0f)) {
                TrailingContent(option = option)
            }
            if (isLoading) {
                // The spinner replaces the visible trailing content only on the card whose type
                // equals selectedLoadingOption. It is centred inside the width reserved by the
                // invisible copy.
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    strokeWidth = 2.dp,
                    color = MaterialTheme.colorScheme.textPrimary,
                )
            } else {
                // Only the visible copy gets cardAlpha. The hidden copy keeps the default of 1f
                // because it affects layout only.
                TrailingContent(option = option, cardAlpha = cardAlpha)
            }
        }
    }
}

@Composable
fun TrailingContent(option: LimitOption, cardAlpha: Float = 1f) {
    // Each branch draws one trailing element sized by its own content. This function is called
    // twice per card, so it must stay free of side effects.
    when (option.type) {
        LimitOptionType.USE_PACKAGE_ONLY -> {
            // A null badgeText returns before anything is drawn. Both copies are then empty, and
            // the trailing area takes only the spinner's width while loading, or no width at all.
            val badge = option.badgeText ?: return
            FreeBadge(text = badge, cardAlpha = cardAlpha)
        }

        LimitOptionType.PAY_FOR_EXTRA -> {
            // PAY_FOR_EXTRA reads the same badgeText field and shows it as bold plain text instead
            // of a badge.
            val price = option.badgeText ?: return
            Text(
                text = price,
                style = MaterialTheme.appTypography.body2.bold,
                color = MaterialTheme.colorScheme.textPrimary.copy(alpha = cardAlpha),
            )
        }

        // OptionsContent skips UNKNOWN, so within this file only SELECT_LIMITED cards reach this
        // chevron.
        LimitOptionType.SELECT_LIMITED,
        LimitOptionType.UNKNOWN -> {
            // The 8dp padding makes the chevron take Dimens.iconSize plus 16dp in each direction.
            // That width is also what the spinner is centred in.
            Icon(
                imageVector = ArrowsAndActions24.IcChevronRight,
                contentDescription = null,
                modifier = Modifier
                    .padding(8.dp)
                    .size(Dimens.iconSize),
                tint = MaterialTheme.colorScheme.iconTertiary.copy(alpha = cardAlpha),
            )
        }
    }
}

@Composable
fun FreeBadge(text: String, cardAlpha: Float = 1f) {
    // A 999dp corner radius is larger than half the badge height, so the shape becomes a pill
    // whatever the text length.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(999.dp))
            .background(MaterialTheme.colorScheme.textPositive.copy(alpha = cardAlpha))
            .padding(horizontal = 8.dp, vertical = 2.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = text,
            style = MaterialTheme.appTypography.body2.medium,
            color = textWhiteApplied.copy(alpha = cardAlpha),
        )
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// Helpers
// ─────────────────────────────────────────────────────────────────────────────

fun LimitOptionType.iconAndGradient(): Pair<ImageVector, Brush> = when (this) {
    // Package-only option: cube icon on the purple gradient.
    LimitOptionType.USE_PACKAGE_ONLY   -> Card24.IcCubeFocusFill to GradientPackage
    // Pay-for-extra option: wallet icon on the orange gradient.
    LimitOptionType.PAY_FOR_EXTRA      -> Card24.IcWalletFill to GradientWallet
    // Select-limited option: double-check icon on the blue gradient.
    LimitOptionType.SELECT_LIMITED     -> ArrowsAndActions24.IcDoneAll to GradientSelect
    // UNKNOWN reuses the SELECT_LIMITED pair. The when needs a branch for it, even though
    // OptionsContent never renders such a card.
    LimitOptionType.UNKNOWN            -> ArrowsAndActions24.IcDoneAll to GradientSelect
}
