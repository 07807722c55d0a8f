/*
 * Shows a tappable warning row for a seller score, or nothing when the score's uiTexts have no
 * "banner_title" entry. sellerScoreBannerTitle picks the text, and the composable returns early on
 * null; otherwise it lays out a warning icon, the title and a chevron in one shadowed, rounded
 * row.
 */
package com.syverix.sellercabinet.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.style.TextOverflow
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.Basic24
import com.syverix.icons._24.arrowsandactions.IcChevronRight
import com.syverix.icons._24.basic.IcWarningFill
import com.syverix.palette.accentWarning
import com.syverix.palette.decorWarningBg
import com.syverix.palette.decorWarningText
import com.syverix.palette.iconPrimary
import com.syverix.sellercabinet.domain.model.myads.SellerScore
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography
import com.syverix.typography.medium

/**
 * Warning banner whose whole row calls onCtaClick when tapped.
 */
@Composable
fun SellerScoreBanner(
    score: SellerScore,
    onCtaClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Nothing is shown when the score has no banner title.
    val title = sellerScoreBannerTitle(score) ?: return

    // The same rounded shape goes to shadow and background so the shadow follows the filled
    // outline. Padding comes after clickable, so the inset area is also tappable and lies inside
    // the background.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .shadow(elevation = Dimens.size1x, shape = RoundedCornerShape(Dimens.size3x))
            .background(
                color = MaterialTheme.colorScheme.decorWarningBg,
                shape = RoundedCornerShape(Dimens.size3x),
            )
            .clickable(onClick = onCtaClick)
            .padding(Dimens.size3x),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size3x),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative, with a null description, so screen readers read only the title.
        Icon(
            imageVector = Basic24.IcWarningFill,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.accentWarning,
            modifier = Modifier.size(Dimens.size10x),
        )
        // weight(1f) gives the title all width left after the two fixed-size icons, which keeps
        // the chevron at the right edge. Long titles wrap to two lines, then end in an ellipsis.
        Text(
            text = title,
            style = MaterialTheme.appTypography.body2.medium,
            color = MaterialTheme.colorScheme.decorWarningText,
            modifier = Modifier.weight(1f),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        // The chevron also has no description, since the tap action belongs to the whole row.
        Icon(
            imageVector = ArrowsAndActions24.IcChevronRight,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.iconPrimary,
            modifier = Modifier.size(Dimens.iconSize),
        )
    }
}

/**
 * Looks up the "banner_title" key. A null result here is what makes SellerScoreBanner render
 * nothing.
 */
fun sellerScoreBannerTitle(score: SellerScore): String? = score.uiTexts["banner_title"]
