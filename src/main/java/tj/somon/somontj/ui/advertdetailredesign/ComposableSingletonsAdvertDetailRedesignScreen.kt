/*
 * Provides fixed composable content for the advert detail screen: loading placeholders, the
 * recommendation caption, a fixed-height blank block and two unavailable-advert intros. Each value
 * is a `val` on an object, so every read returns the same lambda instance. Grid lambdas run in
 * `LazyGridItemScope` and list lambdas in `LazyItemScope`. Colors and typography are read from
 * `MaterialTheme` when a lambda runs, so each must run inside a composition under that theme.
 */
package tj.somon.somontj.ui.advertdetailredesign

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.syverix.bazaraki.R
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import com.syverix.typography.medium

/**
 * Holds the composable lambdas of the advert detail screen as singletons.
 */
internal object `ComposableSingletonsAdvertDetailRedesignScreenKt` {

    /**
     * A grid item holding only a 4dp gap, the same height as the gap after each shimmer below.
     */
    val `lambda$-1376310717`: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(4.dp))
    }

    /**
     * A grid item showing one recommendation loading placeholder.
     */
    val `lambda$1468885214`: @Composable LazyGridItemScope.() -> Unit = {
        RecommendationLoadingItem()
    }

    /**
     * The shimmer and its 4dp gap belong to one list item, so the gap appears and disappears with
     * the shimmer.
     */
    val `lambda$1158564976`: @Composable LazyItemScope.() -> Unit = {
        AdvertHeaderShimmer()
        Spacer(modifier = Modifier.height(4.dp))
    }

    val `lambda$-1757449433`: @Composable LazyItemScope.() -> Unit = {
        FeaturesShimmer()
        Spacer(modifier = Modifier.height(4.dp))
    }

    val `lambda$451675048`: @Composable LazyItemScope.() -> Unit = {
        DescriptionShimmer()
        Spacer(modifier = Modifier.height(4.dp))
    }

    /**
     * A full-width caption block with only its top corners rounded by 12dp, so its bottom edge
     * stays square.
     */
    val `lambda$-708518272`: @Composable LazyGridItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.colorScheme.backgroundPrimary,
                    shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                )
        ) {
            // The 16dp padding sits inside the background box, so the color fills the padded area
            // as well.
            Text(
                modifier = Modifier.padding(16.dp),
                text = stringResource(R.string.activity_ad_recommendation_caption),
                style = MaterialTheme.appTypography.body1.medium,
                color = MaterialTheme.colorScheme.textPrimary
            )
        }
    }

    /**
     * A blank grid item 240dp + 36dp = 276dp tall, painted with the primary background.
     */
    val `lambda$-1877770130`: @Composable LazyGridItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(240.dp + 36.dp)
                .background(
                    color = MaterialTheme.colorScheme.backgroundPrimary
                )
        )
    }

    /**
     * The unavailable-advert intro in its Illustration form, on the secondary background.
     */
    val `lambda$-348278275`: @Composable () -> Unit = {
        Box(
            modifier = Modifier.background(
                color = MaterialTheme.colorScheme.backgroundSecondary
            )
        ) {
            AdvertUnavailableIntro(
                UnavailableAdvertType.Illustration
            )
        }
    }

    /**
     * Differs from the block above only in passing the Compact type.
     */
    val `lambda$-159209854`: @Composable () -> Unit = {
        Box(
            modifier = Modifier.background(
                color = MaterialTheme.colorScheme.backgroundSecondary
            )
        ) {
            AdvertUnavailableIntro(
                UnavailableAdvertType.Compact
            )
        }
    }
}
