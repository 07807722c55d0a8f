/*
 * Builds the top of a home evaluation screen: a toolbar with a back arrow and a centered "AI"
 * badge, a subtitle and title, and a segmented progress bar. HomeEvaluationHeader is the entry
 * point. It takes its text and step values from HomeEvaluationHeaderStateModel and passes the back
 * click down to the toolbar. It also passes step and stepsCount to the private progress row. No
 * state is kept here, so each recomposition draws the header again from the model it is given.
 */
package com.syverix.home_evaluation.common.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.syverix.bazaraki.R
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.textInverted
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens

import tj.somon.somontj.ui.listing.viewmodel.LineAdWidgetHomeEvaluation

@Composable
internal fun HomeEvaluationHeader(
    model: HomeEvaluationHeaderStateModel,
    onBackClick: () -> Unit,
) {
    // Subtitle sits above the title, and the progress bar comes last, under both texts.
    Column {
        HomeEvaluationToolbar(onBackClick = { onBackClick() })
        Text(
            text = model.subtitle,
            modifier = Modifier.padding(horizontal = Dimens.size4x),
            color = MaterialTheme.colorScheme.textSecondary,
            style = MaterialTheme.appTypography.body2,
        )
        // Both paddings sit outside the text, so the title gets a 2 dp gap below the subtitle and
        // the same side inset as the subtitle.
        Text(
            text = model.title,
            modifier = Modifier
                .padding(top = 2.dp)
                .padding(horizontal = Dimens.size4x),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.h4.medium,
        )
        HomeEvaluationProgressTabs(stepsCount = model.stepsCount, step = model.step)
    }
}

@Composable
internal fun HomeEvaluationToolbar(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
) {
    // The back icon and the badge share one Box without taking space from each other. The icon
    // follows contentAlignment to the top start, while the badge overrides it with align(Center),
    // so they overlap rather than sit in a row.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(Dimens.size14x),
        contentAlignment = Alignment.TopStart
    ) {

        // clickable comes before padding, so the touch area covers the padded square, not just the
        // smaller icon.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_back_short),
            contentDescription = null,
            modifier = Modifier
                .clickable { onBackClick() }
                .padding(Dimens.size4x)
                .size(Dimens.size6x),
            tint = MaterialTheme.colorScheme.textPrimary,
        )

        // FillBounds stretches the circle image to fill the whole badge square, and the label is
        // centered on top of it.
        Box(
            modifier = Modifier
                .size(Dimens.size8x)
                .paint(painterResource(R.drawable.ic_ai_gradient_background_circled), contentScale = ContentScale.FillBounds)
                .align(Alignment.Center)
        ) {
            Text(
                text = "AI",
                modifier = Modifier.align(Alignment.Center),
                color = MaterialTheme.colorScheme.textInverted,
                style = MaterialTheme.appTypography.h4.medium.copy(fontSize = 15.sp),
                textAlign = TextAlign.Center,
            )
        }

    }
}

/**
 * Each segment takes weight(1f), so the bar width is split evenly. For example, stepsCount = 4 and
 * step = 2 highlights indices 0 and 1 only. A step of 0 highlights none, and a step at or above
 * stepsCount highlights all. A stepsCount of zero or below draws no segments.
 */
@Composable
private fun HomeEvaluationProgressTabs(
    stepsCount: Int,
    step: Int,
) {
    // The 14 dp row padding plus each segment's 2 dp side padding puts the outer segments 16 dp
    // from the edge, with 4 dp between neighbours.
    Row(
        modifier = Modifier
            .padding(horizontal = 14.dp)
            .padding(top = Dimens.size4x),
    ) {
        // Steps already reached are highlighted, the rest use the secondary background
        repeat(stepsCount) { index ->
            Spacer(
                modifier = Modifier
                    .padding(horizontal = 2.dp)
                    .height(Dimens.size1x)
                    .weight(1f)
                    .clip(RoundedCornerShape(2.dp))
                    .background(if (index < step) LineAdWidgetHomeEvaluation.HOME_EVALUATION_COLOR else MaterialTheme.colorScheme.backgroundSecondary)
            )
        }
    }
}
