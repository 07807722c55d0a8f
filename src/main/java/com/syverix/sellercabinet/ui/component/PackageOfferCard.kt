/*
 * Renders one VasPackage as a tappable Material3 card: a top row with the name, service label and
 * category beside a chevron, and a bottom row with the period and slots label. A tap passes the
 * same package back through onClick, so the caller decides what to do with it. Every text carries
 * a test tag built from the package id, which keeps cards for different packages apart in UI
 * tests.
 */
package com.syverix.sellercabinet.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icChevronRight
import com.syverix.palette.iconSecondary
import com.syverix.palette.surfacePrimary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.palette.textWarning
import com.syverix.sellercabinet.domain.model.VasPackage
import com.syverix.sellercabinet.ui.screen.promotion.PromotionTestTags
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography
import com.syverix.typography.medium

/**
 * The card's width is fixed unless fillWidth is true, in which case it stretches to the parent.
 * The caller's modifier is applied before the width rule.
 */
@Composable
fun PackageOfferCard(
    vp: VasPackage,
    onClick: (VasPackage) -> Unit,
    modifier: Modifier = Modifier,
    fillWidth: Boolean = false,
) {
    Card(
        onClick = { onClick(vp) },
        modifier = modifier.then(if (fillWidth) Modifier.fillMaxWidth() else Modifier.width(Dimens.size20x * 4f)),
        shape = RoundedCornerShape(Dimens.size4x),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfacePrimary),
        elevation = CardDefaults.cardElevation(defaultElevation = Dimens.size1x),
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The end padding here is smaller than the start padding because the chevron's Box
            // adds its own Dimens.size2x padding on every side.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = Dimens.size4x, top = Dimens.size3x, end = Dimens.size1x),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the text column all width left after the chevron has been
                // measured. Long names then end in an ellipsis instead of pushing the chevron out
                // of the card.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = Dimens.size2x),
                    verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
                ) {
                    // The name is limited to one line, so cards keep the same height whatever its
                    // length.
                    Text(
                        text = vp.name,
                        style = MaterialTheme.appTypography.body2,
                        color = MaterialTheme.colorScheme.textPrimary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.testTag(PromotionTestTags.packageCardName(vp.id)),
                    )
                    // The service and category lines use tighter spacing (size1x) than the gap
                    // separating them from the name (size2x), which groups them visually as one
                    // block.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(Dimens.size1x),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = vp.serviceLabel,
                            style = MaterialTheme.appTypography.caption.medium,
                            color = MaterialTheme.colorScheme.textPrimary,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            modifier = Modifier.testTag(PromotionTestTags.packageCardService(vp.id)),
                        )
                        // A null categoryName becomes an empty string. The Text and its test tag
                        // are still composed, so tests can find the node even when no category is
                        // present.
                        Text(
                            text = vp.categoryName.orEmpty(),
                            style = MaterialTheme.appTypography.caption,
                            color = MaterialTheme.colorScheme.textPrimary,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            modifier = Modifier.testTag(PromotionTestTags.packageCardCategory(vp.id)),
                        )
                    }
                }

                // The chevron has a null contentDescription because it is decorative. The whole
                // card is already the click target.
                Box(modifier = Modifier.padding(Dimens.size2x), contentAlignment = Alignment.TopStart) {
                    Icon(
                        imageVector = ArrowsAndActions24.icChevronRight,
                        contentDescription = null,
                        modifier = Modifier
                            .size(Dimens.iconSize),
                        tint = MaterialTheme.colorScheme.iconSecondary
                    )
                }
            }

            // The bottom row spans the card's full width and has no top padding, so the gap above
            // it comes only from the top row's layout.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Dimens.size4x,
                        end = Dimens.size3x,
                        bottom = Dimens.size3x,
                    ),
                horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
                verticalAlignment = Alignment.Top,
            ) {
                // The period has no weight, so it is measured first at its natural width, up to
                // the row's full width. It is drawn in the warning color.
                Text(
                    text = vp.period,
                    style = MaterialTheme.appTypography.body2,
                    color = MaterialTheme.colorScheme.textWarning,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.testTag(PromotionTestTags.packageCardPeriod(vp.id)),
                )
                // weight(1f, fill = false) lets the slots label take at most the width the period
                // leaves. When the label is short it keeps its own width rather than stretching,
                // and when it is long it ends in an ellipsis.
                Text(
                    text = vp.slotsLabel,
                    style = MaterialTheme.appTypography.body2,
                    color = MaterialTheme.colorScheme.textSecondary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .testTag(PromotionTestTags.packageCardSlots(vp.id)),
                )
            }
        }
    }
}
