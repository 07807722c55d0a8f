/*
 * Renders a design-system snackbar: a rounded, shadowed container in inverted colours holding a
 * message, an optional action button and an optional close button. AppSnackbar sets up the
 * container, the accessibility live region and the content colour, then hands off to one of three
 * private layouts chosen by AppSnackbarConfiguration. By default resolveDefaultConfiguration picks
 * the layout from the action label. The layouts share SnackbarMessageText, ActionButton and
 * CloseAffordance, and take their sizes and paddings from AppSnackbarDefaults and DsTheme tokens.
 * The clicks are only forwarded to onAction and onClose, which default to no-ops; nothing here
 * hides the snackbar itself.
 */
package com.syverix.designsystem.components.snackbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.ButtonSize
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcClose
import com.syverix.typography.medium

@Composable
fun AppSnackbar(data: AppSnackbarData, onAction: () -> Unit = {}, onClose: () -> Unit = {}, modifier: Modifier = Modifier, configuration: AppSnackbarConfiguration = resolveDefaultConfiguration(data)) {
    val shape = RoundedCornerShape(AppSnackbarDefaults.cornerRadius)
    val elevation = DsTheme.elevation.floating
    // Status maps to a polite live region, which is announced after current speech; Alert maps to
    // an assertive one, which interrupts current speech.
    val politeness = when (data.role) {
        AppSnackbarRole.Status -> LiveRegionMode.Polite
        AppSnackbarRole.Alert -> LiveRegionMode.Assertive
    }
    // Text and icons inside default to the inverted text colour, so they stay readable on the
    // inverted background set below.
    CompositionLocalProvider(LocalContentColor provides DsTheme.colors.textAndIcon.invertedWB) {
        // Modifier order matters here: shadow comes before clip so the shadow is not clipped away,
        // and clip comes before background so the fill takes the rounded shape.
        Box(modifier = modifier
            .widthIn(max = AppSnackbarDefaults.maxWidth)
            .shadow(elevation.elevation, shape)
            .clip(shape)
            .background(DsTheme.colors.background.invertedPrimary)
            .heightIn(min = AppSnackbarDefaults.minHeightOneLine)
            .semantics { liveRegion = politeness },
        contentAlignment = Alignment.TopStart)
        {
            // The configuration argument overrides the default, so a caller can force a layout
            // that does not match the data, for example TextOnly even though an action label is
            // set.
            when (configuration) {
                AppSnackbarConfiguration.TextOnly -> TextOnlyContent(data = data, onClose = onClose)
                AppSnackbarConfiguration.TextAction -> TextActionContent(data = data, onAction = onAction, onClose = onClose)
                AppSnackbarConfiguration.TextLongerAction -> TextLongerActionContent(data = data, onAction = onAction, onClose = onClose)
            }
        }
    }
}

@Composable
private fun TextOnlyContent(data: AppSnackbarData, onClose: () -> Unit) {
    val horizontal = AppSnackbarDefaults.containerPaddingHorizontal
    val vertical = AppSnackbarDefaults.containerPaddingVertical
    // The end padding drops to zero when the close button is shown, so that button's own container
    // sits against the right edge and supplies the trailing space.
    Row(modifier = Modifier.padding(start = horizontal, top = vertical, end = if (data.showClose) 0.dp else horizontal, bottom = vertical),
    horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
            // The weight gives the message all the width left after the fixed-size buttons, so
            // long text wraps instead of pushing the buttons out of the row.
            SnackbarMessageText(text = data.message, style = DsTheme.typography.body1, modifier = Modifier.weight(1f))
        if (data.showClose) {
            CloseAffordance(onClose = onClose)
        }
    }
}

@Composable
private fun TextActionContent(data: AppSnackbarData, onAction: () -> Unit, onClose: () -> Unit) {
    val horizontal = AppSnackbarDefaults.containerPaddingHorizontal
    val vertical = AppSnackbarDefaults.containerPaddingVertical
    // The end padding is zero even without a close button, so the trailing edge of the action
    // button touches the container edge.
    Row(modifier = Modifier.padding(start = horizontal, top = vertical, end = 0.dp, bottom = vertical),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        SnackbarMessageText(text = data.message, style = DsTheme.typography.body1, modifier = Modifier.weight(1f))
        // With the default configuration this layout is reached only for a non-blank label; the
        // elvis supplies a String when a caller forces this layout.
        ActionButton(label = data.actionLabel ?: "", onClick = onAction)
        if (data.showClose) {
            CloseAffordance(onClose = onClose)
        }
    }
}

@Composable
private fun TextLongerActionContent(data: AppSnackbarData, onAction: () -> Unit, onClose: () -> Unit) {
    val horizontal = AppSnackbarDefaults.containerPaddingHorizontal
    val vertical = AppSnackbarDefaults.containerPaddingVertical
    // The Column has only vertical padding; each row applies its own horizontal padding, so the
    // button row can drop its end inset on its own.
    Column(modifier = Modifier.padding(top = vertical, bottom = vertical),
    verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        Row(modifier = Modifier.padding(start = horizontal, end = horizontal),
            verticalAlignment = Alignment.Top) {
            SnackbarMessageText(
                text = data.message,
                style = DsTheme.typography.body2,
                modifier = Modifier.weight(1f)
            )
        }
        Row(modifier = Modifier.padding(top = AppSnackbarDefaults.rowVerticalGap).padding(start = horizontal, end = if (data.showClose) 0.dp else horizontal),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically) {
            // The weighted spacer takes up the free width, pushing the action and close buttons to
            // the right end.
            Spacer(modifier = Modifier.weight(1f))
            ActionButton(label = data.actionLabel ?: "", onClick = onAction)
            if (data.showClose) {
                CloseAffordance(onClose = onClose)
            }
        }
    }
}

// Action labels longer than 12 characters get their own row below the message.
fun resolveDefaultConfiguration(data: AppSnackbarData): AppSnackbarConfiguration =
    when {
        data.actionLabel.isNullOrBlank() -> AppSnackbarConfiguration.TextOnly
        // isNullOrBlank lets the compiler treat actionLabel as non-null here. For example, "Undo"
        // (4 characters) gives TextAction, a label of exactly 12 characters still gives
        // TextAction, and a 13-character label gives TextLongerAction.
        data.actionLabel.length > 12 -> AppSnackbarConfiguration.TextLongerAction
        else -> AppSnackbarConfiguration.TextAction
    }

@Composable
private fun SnackbarMessageText(text: String, style: TextStyle, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = DsTheme.colors.textAndIcon.invertedWB,
        style = style
    )
}

@Composable
private fun ActionButton(label: String, onClick: () -> Unit) {
    // The default text-button colour is overridden so the label matches the inverted text colour.
    val colors = ButtonDefaults.textButtonColors(contentColor = DsTheme.colors.textAndIcon.invertedWB)
    TextButton(
        onClick = onClick,
        modifier = Modifier.heightIn(min = AppSnackbarDefaults.actionHeight),
        colors = colors,
        contentPadding = PaddingValues(horizontal = ButtonSize.SM.paddingX)
    ) {
        Text(text = label, style = DsTheme.typography.body2.medium)
    }
}

@Composable
private fun CloseAffordance(onClose: () -> Unit) {
    // The button's touch area is set by closeContainerSize, while the icon inside is sized
    // separately by closeIconSize.
    IconButton(
        onClick = onClose,
        modifier = Modifier.size(AppSnackbarDefaults.closeContainerSize),
        colors = IconButtonDefaults.iconButtonColors(contentColor = DsTheme.colors.textAndIcon.invertedWB),
    ) {
        Icon(
            imageVector = ArrowsAndActions24.IcClose,
            contentDescription = "Закрыть",
            tint = LocalContentColor.current,
            modifier = Modifier.size(AppSnackbarDefaults.closeIconSize),
        )
    }
}
