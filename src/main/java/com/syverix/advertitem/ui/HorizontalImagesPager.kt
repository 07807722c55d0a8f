/*
 * Shows an advert's image URLs as a swipeable horizontal pager, with a dot indicator laid over its
 * bottom centre. HorizontalImagesPager owns the PagerState and passes it to ImagesDotsIndicator,
 * which reads currentPage to scroll its own LazyRow and to size and colour each dot. A single
 * image gets no swiping, no indicator and no scroll callback.
 */
package com.syverix.advertitem.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.syverix.palette.decorBanana600
import com.syverix.palette.iconTertiary
import com.aldenex.Dimens
import kotlinx.coroutines.flow.collectLatest

@Composable
fun HorizontalImagesPager(
    id: Long,
    images: List<String>,
    modifier: Modifier = Modifier,
    onImageScrolled: ((Long) -> Unit)? = null
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The page count lambda reads images.size, so the pager follows the list's current size.
        val pagerState = rememberPagerState(pageCount = { images.size })
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth().matchParentSize(),
            pageSpacing = Dimens.size2x,
            userScrollEnabled = images.size > 1
        ) { index ->
            AdvertImage(
                url = images[index],
                shape = RoundedCornerShape(Dimens.size0x)
            )
        }
        if (images.size > 1) {
            LaunchedEffect(pagerState) {
                // Fires on every change of currentPage to a page other than 0, so the callback can
                // run several times for one pager.
                snapshotFlow { pagerState.currentPage }.collectLatest { page ->
                    if (page != 0) onImageScrolled?.invoke(id)
                }
            }
            ImagesDotsIndicator(
                state = pagerState,
                modifier = Modifier.align(Alignment.BottomCenter).padding(Dimens.size3x)
            )
        }
    }
}

@Composable
fun ImagesDotsIndicator(state: PagerState, modifier: Modifier = Modifier) {
    val listState = rememberLazyListState()
    LaunchedEffect(state.currentPage) {
        val pagerIndex = state.currentPage
        val visibleItemsCount = listState.layoutInfo.visibleItemsInfo.count()
        // Until the row has laid out at least two dots there is no window to position, so nothing
        // is scrolled.
        if (visibleItemsCount < 2) return@LaunchedEffect
        val lastVisibleItemIndex = listState.layoutInfo.visibleItemsInfo.last().index
        val firstVisibleItemIndex = listState.firstVisibleItemIndex
        when {
            // Keeps the current dot second to last in view: with six visible dots 0..5 and page 5,
            // the row scrolls to item 5 - 6 + 2 = 1, showing dots 1..6.
            pagerIndex > lastVisibleItemIndex - 1 -> listState.animateScrollToItem(
                pagerIndex - visibleItemsCount + 2
            )
            // Moving back to within one dot of the left edge scrolls so that one dot precedes the
            // current one, clamped to item 0.
            pagerIndex <= firstVisibleItemIndex + 1 -> listState.animateScrollToItem(
                maxOf(pagerIndex - 1, 0)
            )
        }
    }
    // Fixed width for six large dots, each size2x plus size1x padding on both sides as drawn
    // below, plus one extra size2x.
    val indicatorWidth by remember {
        derivedStateOf {
            val maxVisibleDots = 6
            Dimens.size2x + Dimens.size2x * (maxVisibleDots.toDouble()).toFloat() + Dimens.size1x * 2f * maxVisibleDots
        }
    }
    LazyRow(
        modifier = modifier.wrapContentHeight().width(indicatorWidth).clip(RoundedCornerShape(Dimens.size1x)),
        state = listState,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Keying by index keeps each dot's remembered derived state tied to its page.
        items(state.pageCount, key = { it }) { index ->
            val dotSize by remember {
                derivedStateOf {
                    // With visible dots 0..5 and page 0, the deltas are 2 and 1, so dots 1..3
                    // count as inner and dots 4 and 5 are drawn small; the current dot is always
                    // large.
                    val firstVisibleItemDelta = if (state.currentPage == 0) 2 else 1
                    val lastVisibleItemDelta = if (state.currentPage == state.pageCount - 1) 2 else 1
                    val firstVisibleItemIndex = listState.firstVisibleItemIndex
                    val lastVisibleItemIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                    // Dots away from the visible edges are drawn large, edge dots small
                    val isInnerItem = index <= lastVisibleItemIndex - firstVisibleItemDelta &&
                        firstVisibleItemIndex + lastVisibleItemDelta <= index
                    val isCurrentIndex = index == state.currentPage
                    if (isCurrentIndex || isInnerItem) Dimens.size2x else Dimens.size1x
                }
            }
            val animatedSize by animateDpAsState(dotSize)
            // Only the current page's dot is coloured decorBanana600.
            val dotColor = if (state.currentPage == index) decorBanana600 else MaterialTheme.colorScheme.iconTertiary

            // Padding comes before background, so the size1x gap on every side stays outside the
            // drawn circle.
            Spacer(modifier = Modifier.padding(Dimens.size1x).background(dotColor, CircleShape).size(animatedSize))
        }
    }
}
