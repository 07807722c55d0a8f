/*
 * Renders a small rounded pill that shows a review's publish status as an icon plus a caption, or
 * renders nothing at all. The status picks a label from the supplied texts. Whether the status is
 * PUBLISHED then decides the background, the foreground tint and the icon together, so each status
 * keeps one matching look.
 */
package com.syverix.profilereviews.ui.screen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcCheck
import com.syverix.icons._24.arrowsandactions.IcDoneAll
import com.syverix.palette.backgroundTintedInfo
import com.syverix.palette.decorGoodBg
import com.syverix.palette.decorGoodText
import com.syverix.palette.textOnTintedInfo
import com.syverix.profilereviews.domain.model.ProfileReviewsUiTexts
import com.syverix.profilereviews.domain.model.PublishStatus
import com.syverix.typography.appTypography
import com.aldenex.Dimens

@Composable
internal fun PublishStatusBadge(
    status: PublishStatus,
    texts: ProfileReviewsUiTexts,
    modifier: Modifier = Modifier,
) {
    // The label comes from the caller's texts rather than fixed strings. The UNKNOWN branch leaves
    // the composable before any layout is emitted, so no empty pill takes up space.
    val label = when (status) {
        PublishStatus.SUBMITTED -> texts.statusSubmitted
        PublishStatus.PUBLISHED -> texts.statusPublished
        PublishStatus.UNKNOWN -> return
    }
    // A label that is empty or only whitespace also suppresses the whole badge, so a missing text
    // hides it rather than showing a bare icon.
    if (label.isBlank()) return
    val isPublished = status == PublishStatus.PUBLISHED
    val background =
        if (isPublished) MaterialTheme.colorScheme.decorGoodBg else MaterialTheme.colorScheme.backgroundTintedInfo
    val foreground =
        if (isPublished) MaterialTheme.colorScheme.decorGoodText else MaterialTheme.colorScheme.textOnTintedInfo

    Row(
        modifier = modifier
            .background(background, shape = RoundedCornerShape(Dimens.size1x))
            .padding(horizontal = Dimens.size2x, vertical = Dimens.size1x),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // PUBLISHED shows the double-check icon and SUBMITTED the single check. The icon has a
        // null description because the text beside it carries the meaning.
        Icon(
            imageVector = if (isPublished) ArrowsAndActions24.IcDoneAll else ArrowsAndActions24.IcCheck,
            contentDescription = null,
            modifier = Modifier.size(Dimens.size3x),
            tint = foreground,
        )
        Text(
            text = label,
            style = MaterialTheme.appTypography.captionSm,
            color = foreground,
        )
    }
}
