/*
 * Draws a seller's reply as a rounded, padded card whose rows are spaced evenly by spacedBy. Each
 * optional row is emitted only when its text is non-blank, so an absent value adds neither an
 * empty line nor an extra gap. The status label and helper text depend on the PENDING status,
 * while the decline reason does not.
 */
package com.syverix.advertreviews.ui.screen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.syverix.advertreviews.domain.model.SellerReply
import com.syverix.advertreviews.domain.model.SellerReplyStatus
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens

/**
 * The seller's answer under a review: title and date, the reply text, and while it is still being
 * moderated its status label and helper text. A decline reason is shown when the server sends one.
 */
@Composable
internal fun SellerReplyBlock(reply: SellerReply, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.backgroundSecondary, RoundedCornerShape(Dimens.size3x))
            .padding(Dimens.size3x)
            .testTag("advert_reviews_seller_reply"),
        verticalArrangement = Arrangement.spacedBy(Dimens.size1x),
    ) {
        // A blank dateLabel shows the title alone, without a dangling separator. For example,
        // title "Reply" with dateLabel "yesterday" gives "Reply • yesterday".
        Text(
            text = if (reply.dateLabel.isBlank()) reply.title else "${reply.title} • ${reply.dateLabel}",
            style = MaterialTheme.appTypography.body2.bold,
            color = MaterialTheme.colorScheme.textSecondary,
        )
        // A null or blank text emits nothing.
        reply.text?.takeIf { it.isNotBlank() }?.let {
            Text(text = it, style = MaterialTheme.appTypography.body1, color = MaterialTheme.colorScheme.textPrimary)
        }
        // Only PENDING shows the moderation lines; APPROVED and UNKNOWN skip them.
        if (reply.status == SellerReplyStatus.PENDING) {
            // listOfNotNull drops null values and filter drops blank ones, so zero, one or two
            // lines appear, with the label always before the helper text.
            listOfNotNull(reply.statusLabel, reply.helperText).filter { it.isNotBlank() }.forEach {
                Text(text = it, style = MaterialTheme.appTypography.body2, color = MaterialTheme.colorScheme.textSecondary)
            }
        }
        // Shown for any status whenever the server sent a non-blank reason.
        reply.declineReason?.takeIf { it.isNotBlank() }?.let {
            Text(text = it, style = MaterialTheme.appTypography.body2, color = MaterialTheme.colorScheme.textSecondary)
        }
    }
}
