/*
 * Shows a list of trusted experts under a sheet handle. The list has a header, one card per expert
 * and a closing disclaimer. The screen composable owns the list's scroll state and reports back
 * through onEvent only whether the list is at its very top. Each card shows the expert's image,
 * name, a verified badge and a posting-since line. Data flows one way, from the UiState's experts
 * into the cards, and only scroll-position events flow back out.
 */
package com.syverix.home_evaluation.trusted_experts.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.syverix.bazaraki.R
import com.syverix.designsystem.components.sheet.SheetHandle
import com.syverix.home_evaluation.trusted_experts.domain.model.HomeEvaluationTrustedExpert
import com.syverix.palette.getBackgroundPrimary
import com.syverix.palette.getBackgroundSecondary
import com.syverix.palette.getTextPrimary
import com.syverix.palette.getTextSecondary
import com.syverix.palette.getVerifiedColor
import com.syverix.typography.getAppTypography
import com.aldenex.Dimens
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
internal fun HomeEvaluationTrustedExpertsScreen(
    state: HomeEvaluationTrustedExpertsState.UiState,
    onEvent: (HomeEvaluationTrustedExpertsEvent) -> Unit
) {
    // The state is remembered across recompositions, so the scroll position survives them and the
    // effect below can keep observing the same object.
    val listState = rememberLazyListState()

    // Reports whether the list is scrolled to its very top
    LaunchedEffect(listState) {
        // The top counts only when item 0 is first and has zero offset, so a header scrolled by a
        // single pixel already yields false. distinctUntilChanged makes onEvent fire on
        // transitions only: for example, true on start, then false once after the first scroll,
        // not once per frame.
        snapshotFlow {
            listState.firstVisibleItemIndex == 0 &&
                    listState.firstVisibleItemScrollOffset == 0
        }
            .distinctUntilChanged()
            .collect { isTop ->
                onEvent(HomeEvaluationTrustedExpertsEvent.ScrollChangedEvent(isOnTop = isTop))
            }
    }

    Column(horizontalAlignment = Alignment.Start) {
        SheetHandle()
        LazyColumn(
            modifier = Modifier
                .padding(horizontal = Dimens.size4x)
                .padding(bottom = Dimens.size8x),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            item {
                HomeEvaluationTrustedExpertsHeader()
            }

            // Items are created by count and read by index, with no keys, so Compose identifies
            // each card by its position in the list.
            items(state.experts.size) { index ->
                val expert = state.experts[index]
                HomeEvaluationTrustedExpertItem(expert)
            }

            // The disclaimer always follows the last expert. With an empty experts list, the
            // header and disclaimer sit next to each other, separated by the same 10dp spacing.
            item {
                HomeEvaluationTrustedExpertsDisclaimer()
            }
        }
    }
}

@Composable
internal fun HomeEvaluationTrustedExpertItem(expert: HomeEvaluationTrustedExpert) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.size4x))
            .background(MaterialTheme.colorScheme.getBackgroundSecondary())
            .padding(Dimens.size2x),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // The fixed-size rounded box keeps every card's image slot the same size. With
        // ContentScale.Fit the image keeps its aspect ratio, and any leftover area shows the
        // primary background.
        Box(
            modifier = Modifier
                .size(Dimens.size20x)
                .clip(RoundedCornerShape(14.dp))
                .background(MaterialTheme.colorScheme.getBackgroundPrimary())
        ) {
            // A null contentDescription marks the image as decorative, so screen readers skip it.
            AsyncImage(
                modifier = Modifier.fillMaxSize(),
                model = expert.icon,
                contentScale = ContentScale.Fit,
                contentDescription = null,
            )
        }
        Column(
            modifier = Modifier
                .padding(start = Dimens.size4x)
                .padding(vertical = Dimens.size1x)
        ) {
            Text(
                text = expert.name,
                style = MaterialTheme.getAppTypography().body1,
                color = MaterialTheme.colorScheme.getTextPrimary()
            )
            // Passing a bare Modifier is the same as using the default, so the badge adds no extra
            // padding or size here.
            VerifiedBadge(Modifier)
            // expert.date is passed as a format argument to the string resource and is inserted
            // exactly as stored, with no date formatting.
            Text(
                modifier = Modifier
                    .padding(top = 10.dp),
                text = stringResource(R.string.verified_seller_posting_since, expert.date),
                style = MaterialTheme.getAppTypography().body2,
                color = MaterialTheme.colorScheme.getTextSecondary()
            )
        }
    }
}

/**
 * The caller's modifier applies only to the outer row. The icon and text keep their own fixed
 * padding and sizes.
 */
@Composable
internal fun VerifiedBadge(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // The icon and label share the verified colour, so the badge reads as a single coloured
        // unit, and the icon's padding lines it up with the body1 text.
        Icon(
            painter = painterResource(R.drawable.ic_verified_expert),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 3.dp, vertical = 2.dp)
                .width(14.dp)
                .height(19.dp),
            tint = MaterialTheme.colorScheme.getVerifiedColor()
        )
        Text(
            text = stringResource(R.string.verified),
            modifier = Modifier
                .padding(start = 3.dp),
            style = MaterialTheme.getAppTypography().body1,
            color = MaterialTheme.colorScheme.getVerifiedColor()
        )
    }
}
