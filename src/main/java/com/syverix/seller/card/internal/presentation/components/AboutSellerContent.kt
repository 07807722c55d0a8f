/*
 * Renders a seller's about tab from an AboutSellerState. It shows a rounded panel of label and
 * value rows when portfolio items exist, then an optional description block with a title, a
 * location and collapsible text, then a bottom spacer. AboutSellerContent decides which sections
 * appear and passes state fields down. PortfolioSection draws one PortfolioItemRow per item.
 * DescriptionSection keeps its own remembered expand and overflow flags, which drive a read-more
 * or read-less toggle.
 */
package com.syverix.seller.card.internal.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import com.syverix.palette.getBackgroundPrimary
import com.syverix.palette.getBackgroundSecondary
import com.syverix.palette.getTextPrimary
import com.syverix.palette.getTextPrimaryLink
import com.syverix.palette.getTextSecondary
import com.syverix.seller.card.domain.model.AboutTabTexts
import com.syverix.seller.card.internal.presentation.model.AboutSellerState
import com.syverix.seller.card.internal.presentation.model.PortfolioItem
import com.syverix.storybook.Dimens
import com.syverix.typography.getAppTypography
import com.syverix.typography.getMedium
import com.aldenex.compose.noRippleClickable

@Composable
fun AboutSellerContent(
    state: AboutSellerState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.background(MaterialTheme.colorScheme.getBackgroundPrimary()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty list skips the panel entirely, so no empty rounded background is drawn.
        if (state.portfolioItems.isNotEmpty()) {
            PortfolioSection(
                items = state.portfolioItems,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.size4x)
                    .padding(top = Dimens.size4x),
            )
        }

        // The section appears only when a description exists; the title, subtitle and texts may
        // still be null and are handled inside DescriptionSection.
        state.description?.let { description ->
            DescriptionSection(
                sectionTitle = state.locationTitle,
                locationName = state.locationSubtitle,
                description = description,
                texts = state.aboutTabTexts,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.size4x)
                    .padding(top = Dimens.size6x),
            )
        }

        // The spacer is always added, so a 4x bottom gap remains even when both sections are
        // skipped.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(Dimens.size4x),
        )
    }
}

@Composable
fun PortfolioSection(
    items: List<PortfolioItem>,
    modifier: Modifier = Modifier,
) {
    // The background is applied before the padding, so the rounded fill also covers the padded
    // area around the rows.
    Column(
        modifier = modifier
            .background(
                color = MaterialTheme.colorScheme.getBackgroundSecondary(),
                shape = RoundedCornerShape(Dimens.size4x),
            )
            .padding(horizontal = Dimens.size4x, vertical = Dimens.size2x),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each row adds 1x vertical padding on top of the container's 2x, so the first row's
        // content sits 3x below the panel's top edge.
        items.forEach { item ->
            PortfolioItemRow(
                item = item,
                modifier = Modifier.padding(vertical = Dimens.size1x),
            )
        }
    }
}

@Composable
fun PortfolioItemRow(
    item: PortfolioItem,
    modifier: Modifier = Modifier,
) {
    // Top alignment keeps the label level with the first line of the value when the value wraps.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = item.label,
            modifier = Modifier,
            color = MaterialTheme.colorScheme.getTextSecondary(),
            style = MaterialTheme.getAppTypography().body1,
        )
        Text(
            text = item.value,
            color = MaterialTheme.colorScheme.getTextPrimary(),
            style = MaterialTheme.getAppTypography().body1.getMedium(),
        )
    }
}

@Composable
fun DescriptionSection(
    sectionTitle: String?,
    locationName: String?,
    description: String,
    texts: AboutTabTexts?,
    modifier: Modifier = Modifier,
) {
    // Both flags are remembered only while this section stays in composition and are not keyed on
    // the description, so a changed description keeps the previous flag values.
    var expanded by remember { mutableStateOf(false) }
    var hasVisualOverflow by remember { mutableStateOf(false) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        sectionTitle?.let { title ->
            Text(
                text = title,
                color = MaterialTheme.colorScheme.getTextPrimary(),
                style = MaterialTheme.getAppTypography().h3.getMedium(),
            )
        }

        locationName?.let { name ->
            Text(
                text = name,
                modifier = Modifier.padding(top = Dimens.size1x),
                color = MaterialTheme.colorScheme.getTextPrimary(),
                style = MaterialTheme.getAppTypography().body2,
            )
        }

        Spacer(modifier = Modifier.height(Dimens.size2x))

        Text(
            text = description,
            color = MaterialTheme.colorScheme.getTextPrimary(),
            style = MaterialTheme.getAppTypography().body1,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (expanded) Int.MAX_VALUE else 8,
            onTextLayout = { result ->
                // Overflow is only tracked while collapsed, so the toggle stays after expanding
                if (!expanded) {
                    // Setting this state inside the layout callback triggers another
                    // recomposition, which is what makes the toggle appear after the first
                    // measure.
                    hasVisualOverflow = result.hasVisualOverflow
                }
            },
        )

        // For example, a 12-line description overflows at 8 lines, so the read-more toggle
        // appears. Tapping it sets expanded, which keeps the toggle and switches its label. A
        // 5-line description never overflows and gets no toggle.
        if (hasVisualOverflow || expanded) {
            Text(
                text = if (expanded) texts?.readLess.orEmpty() else texts?.readMore.orEmpty(),
                modifier = Modifier
                    .noRippleClickable { expanded = !expanded }
                    .padding(top = Dimens.size4x),
                color = MaterialTheme.colorScheme.getTextPrimaryLink(),
                style = MaterialTheme.getAppTypography().body1,
            )
        }
    }
}
