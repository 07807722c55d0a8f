/*
 * Draws a home-screen grid of category tiles in three columns, plus a placeholder grid of the same
 * shape for loading. RubricBlockCompose hands each LiteCategory, by index, to RubricItem, clipped
 * with the shape clipShape picks for that index. Each tile passes its own category back to the
 * caller's click callback. RubricBlockLoading fills the grid with shimmer tiles at the same 1.41
 * ratio, so the layout stays the same while data loads.
 */
package tj.somon.somontj.ui.home.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage

import com.google.common.collect.ImmutableList
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.backgroundTertiary
import com.syverix.typography.LineHeight
import com.syverix.typography.TextSize
import com.syverix.typography.appTypography
import com.aldenex.Dimens
import com.aldenex.compose.Grid
import com.aldenex.compose.ShimmerEffect

import tj.somon.somontj.presentation.categoies.LiteCategory

@Composable
fun RubricItem(
    category: LiteCategory,
    onClick: (category: LiteCategory) -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered so that the same interaction source survives recomposition and the ripple keeps
    // tracking a press.
    val interactionSource = remember { MutableInteractionSource() }
    // The caller's modifier comes first, so its clip also bounds the background and ripple. The
    // 1.41 ratio makes height width/1.41, so a 141dp-wide tile is 100dp tall. A null name leaves
    // the test tag as just the prefix.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1.41f)
            .background(MaterialTheme.colorScheme.backgroundSecondary)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = { onClick(category) },
            )
            .padding(
                start = Dimens.size2x,
                top = Dimens.size3x,
                end = Dimens.size2x,
                bottom = Dimens.size1x,
            )
            .testTag("home_rubric_item_" + (category.name ?: ""))
        ,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The local resource is preferred over the URL, with an empty string when neither is set.
        // Fit scales the icon into 32x32 dp without cropping.
        AsyncImage(
            model = category.imageRes ?: category.imageUrl ?: "",
            contentDescription = null,
            modifier = Modifier
                .height(32.dp)
                .width(32.dp)
                .testTag("home_rubric_item_icon")
            ,
            contentScale = ContentScale.Fit,
        )
        // weight(1f) gives the title all the height left below the icon, and wrapContentHeight
        // centers the text inside that space. Names longer than two lines end in an ellipsis.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .wrapContentHeight()
                .testTag("home_rubric_item_title"),
            text = category.name ?: "",
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.appTypography.h4.copy(
                fontSize = TextSize.XS.value,
                lineHeight = LineHeight.XXS.value
            )
        )
    }
}

@Composable
fun RubricBlockCompose(
    modifier: Modifier,
    list: ImmutableList<LiteCategory>,
    onBannerClick: (category: LiteCategory) -> Unit
) {
    // Lays out list.size cells in three columns with 1x spacing both ways. The index picks both
    // the item and its clip shape, so reordering the list changes which tiles get the larger
    // corners.
    Grid(
        columns = 3,
        itemCount = list.size,
        modifier = modifier
            .fillMaxWidth()
            .testTag("home_rubric_block"),
        verticalArrangement = Arrangement.spacedBy(Dimens.size1x),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
    ) { index ->
        RubricItem(
            list[index],
            onBannerClick,
            Modifier.clip(clipShape(index))
        )
    }
}

// Outer corners of the 3x2 grid get a larger radius than the inner ones.
fun clipShape(index: Int) = when (index) {
    // Index 0 opens the top row, so only its top-start corner is enlarged to 4x.
    0 -> {
        RoundedCornerShape(
            topStart = Dimens.size4x,
            topEnd = Dimens.size2x,
            bottomEnd = Dimens.size2x,
            bottomStart = Dimens.size2x,
        )
    }
    // Index 2 closes the first row of three, so its top-end corner is enlarged.
    2 -> RoundedCornerShape(
        topStart = Dimens.size2x,
        topEnd = Dimens.size4x,
        bottomStart = Dimens.size2x,
        bottomEnd = Dimens.size2x,
    )
    // Index 3 opens the second row, so its bottom-start corner is enlarged.
    3 -> RoundedCornerShape(
        topStart = Dimens.size2x,
        topEnd = Dimens.size2x,
        bottomStart = Dimens.size4x,
        bottomEnd = Dimens.size2x,
    )
    // Index 5 closes the second row. Indexes 1, 4 and 6 onward fall to the uniform 2x radius.
    5 -> RoundedCornerShape(
        topStart = Dimens.size2x,
        topEnd = Dimens.size2x,
        bottomStart = Dimens.size2x,
        bottomEnd = Dimens.size4x,
    )
    else -> RoundedCornerShape(Dimens.size2x)
}

@Composable
fun RubricBlockLoading(
    modifier: Modifier,
    count: Int
) {
    // count alone sets how many placeholders are drawn.
    Grid(
        columns = 3,
        itemCount = count,
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Dimens.size1x),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
    ) {
        // The index is ignored and no clip shape is passed, so placeholders are not rounded the
        // way RubricItem tiles are.
        RubricItemLoading()
    }
}

@Composable
fun RubricItemLoading(
    modifier: Modifier = Modifier,
) {
    val backgroundColor = MaterialTheme.colorScheme.backgroundTertiary
    // Uses the same 1.41 ratio as RubricItem so that placeholders take the tiles' space; 1000 is
    // passed to ShimmerEffect as durationMillis.
    ShimmerEffect(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1.41f)
            .background(backgroundColor),
        durationMillis = 1000,
    )
}
