/*
 * Holds fixed pieces of Compose content for the advert detail screen as top-level lambda values,
 * each built once when the file loads. The first four take no receiver and supply an empty slot,
 * the back and more-options icons and a text label. The last four run inside a lazy grid item and
 * supply a small gap, the recommendations heading, a blank block and a loading item. None takes
 * parameters, so none holds state, and theme colours and typography are read only when a lambda is
 * invoked.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.grid.LazyGridItemScope

import com.syverix.advertdetails.ui.icon.AdvertDetailIcons
import com.syverix.advertdetails.ui.resources.Res
import com.syverix.advertdetails.ui.resources.activity_ad_recommendation_caption
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens

import org.jetbrains.compose.resources.stringResource

/**
 * Empty content, so invoking it emits nothing into the slot it fills.
 */
internal val lambda_50224108: @Composable () -> Unit = @Composable {
}

internal val lambda_1272343412: @Composable () -> Unit = @Composable {
    // Sized by the shared Dimens.iconSize; the fixed English description is what accessibility
    // services announce.
    Icon(
        painter = AdvertDetailIcons.back,
        contentDescription = "Back",
        modifier = Modifier.size(Dimens.iconSize),
    )
}

internal val lambda_1061564979: @Composable () -> Unit = @Composable {
    Icon(
        painter = AdvertDetailIcons.moreVert,
        contentDescription = "More options",
        modifier = Modifier.size(Dimens.iconSize),
    )
}

internal val lambda_1538797340: @Composable () -> Unit = @Composable {
    // The label is a literal string, unlike the recommendations caption below, which is read from
    // string resources.
    Text("Пожаловаться")
}

internal val lambda_1607586178: @Composable LazyGridItemScope.() -> Unit = @Composable {
    // Gives a grid cell a 4 dp vertical gap.
    Spacer(modifier = Modifier.height(4.dp))
}

internal val lambda_1010175335: @Composable LazyGridItemScope.() -> Unit = @Composable {
    // Only the top corners are rounded, so the bottom edge stays square, and the test tag lets UI
    // tests locate this heading.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("advert_detail_recommendations")
            .background(
                color = MaterialTheme.colorScheme.backgroundPrimary,
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = stringResource(Res.string.activity_ad_recommendation_caption),
            modifier = Modifier.padding(16.dp),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body1.medium,
        )
    }
}

internal val lambda_978679504: @Composable LazyGridItemScope.() -> Unit = @Composable {
    // Fixed at 276 dp tall with the primary background and no children, so it fills space without
    // showing content.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(276.dp)
            .background(color = MaterialTheme.colorScheme.backgroundPrimary),
    )
}

internal val lambda_440644527: @Composable LazyGridItemScope.() -> Unit = @Composable {
    // Wraps RecommendationLoadingItem so it fits where grid item content is expected.
    RecommendationLoadingItem()
}
