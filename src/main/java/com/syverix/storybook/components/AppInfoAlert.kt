/*
 * Renders an informational alert: a tinted rounded box holding an info icon followed by a message.
 * When linkText is non-blank, the link text is appended to the message as a clickable span
 * coloured with textPrimaryLink, and tapping it calls onLinkClick. When linkText is null or blank,
 * the message is shown as plain text and onLinkClick is never used.
 */
package com.syverix.storybook.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink

import com.syverix.icons._16.Basic16
import com.syverix.icons._16.basic.IcInfo16
import com.syverix.palette.backgroundTintedInfo
import com.syverix.palette.textOnTintedInfo
import com.syverix.palette.textPrimaryLink
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography

@Composable
fun AppInfoAlert(
    text: String,
    modifier: Modifier = Modifier,
    linkText: String? = null,
    onLinkClick: (() -> Unit)? = null,
    testTag: String? = null,
) {
    Row(
        modifier = modifier
            .background(MaterialTheme.colorScheme.backgroundTintedInfo, RoundedCornerShape(Dimens.size3x))
            .padding(Dimens.size3x),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            imageVector = Basic16.IcInfo16,
            contentDescription = null,
            modifier = Modifier.size(Dimens.iconSizeS),
            tint = MaterialTheme.colorScheme.textOnTintedInfo,
        )
        // The corner radius and the inner padding both come from Dimens.size3x, so changing that
        // value changes both.
        Spacer(Modifier.width(Dimens.size2x))
        // A null, empty or whitespace-only linkText all take this plain-text branch. In the else
        // branch, isNullOrBlank lets the compiler treat linkText as a non-null String.
        if (linkText.isNullOrBlank()) {
            Text(
                text = text,
                modifier = testTag?.let { Modifier.testTag(it) } ?: Modifier,
                color = MaterialTheme.colorScheme.textOnTintedInfo,
                style = MaterialTheme.appTypography.body2,
            )
        } else {
            val linkColor = MaterialTheme.colorScheme.textPrimaryLink
            // Keying remember on onLinkClick reuses the same listener across recompositions and
            // builds a new one only when a different lambda is passed. A null onLinkClick makes
            // taps on the link do nothing.
            val linkListener = remember(onLinkClick) {
                LinkInteractionListener { onLinkClick?.invoke() }
            }
            val textWithLink = buildAnnotatedString {
                // A blank message adds no text and no separating space, so text = "" with linkText
                // = "More" yields just "More". Text "Note" with the same link yields "Note More".
                if (text.isNotBlank()) {
                    append(text)
                    append(' ')
                }
                withLink(
                    LinkAnnotation.Clickable(
                        tag = "app_info_alert_link",
                        styles = TextLinkStyles(SpanStyle(color = linkColor)),
                        linkInteractionListener = linkListener,
                    )
                ) {
                    append(linkText)
                }
            }
            Text(
                text = textWithLink,
                modifier = testTag?.let { Modifier.testTag(it) } ?: Modifier,
                color = MaterialTheme.colorScheme.textOnTintedInfo,
                style = MaterialTheme.appTypography.body2,
            )
        }
    }
}
