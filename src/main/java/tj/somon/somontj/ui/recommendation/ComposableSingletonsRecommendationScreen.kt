/*
 * Holds six composable lambdas that are created once and reused as fixed content by the
 * recommendation screen: a back-arrow icon, an empty slot, two loading-placeholder grid items, a
 * spacer grid item and a retry label. Each is built by composableLambdaInstance with a constant
 * key and tracked set to false. Each result is cast to the FunctionN type matching its receiver
 * and parameters, with the Composer and an Int flags argument added last.
 */
package tj.somon.somontj.ui.recommendation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.syverix.bazaraki.R
import com.syverix.typography.appTypography
import com.aldenex.Dimens
import tj.somon.somontj.ui.home.compose.GridAdvertLoading

/**
 * The casts below are unchecked because composableLambdaInstance does not return the FunctionN
 * types these fields declare.
 */
@Suppress("MagicNumber", "UNCHECKED_CAST")
internal object ComposableSingletonsRecommendationScreen {

    /**
     * Takes only the Composer and the flags Int, so it fits a no-argument composable slot.
     */
    val lambda1960712543: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1960712543,
        tracked = false,
        block = @Composable {
            // A null contentDescription gives accessibility services no label for the arrow.
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_back_short),
                contentDescription = null,
                tint = colorResource(id = R.color.icon_primary),
            )
        },
    ) as Function2<Composer, Int, Unit>

    /**
     * Draws nothing, for slots that must be filled but should stay empty.
     */
    val lambda211619327: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 211619327,
        tracked = false,
        block = @Composable {},
    ) as Function2<Composer, Int, Unit>

    /**
     * Grid item body that receives the item index, used while adverts are loading.
     */
    val lambda1289714006: Function4<LazyGridItemScope, Int, Composer, Int, Unit> = composableLambdaInstance(
        key = 1289714006,
        tracked = false,
        block = @Composable fun LazyGridItemScope.(index: Int) {
            GridAdvertLoading()
            // Extra space below the fifth loading placeholder
            if (index == 4) {
                // The index is zero-based, so index 4 is the fifth item; every other index draws
                // only the placeholder.
                Spacer(modifier = Modifier.height(Dimens.size10x))
            }
        },
    ) as Function4<LazyGridItemScope, Int, Composer, Int, Unit>

    /**
     * Same placeholder but ignores the index, so no item gets extra space.
     */
    val lambda1026379309: Function4<LazyGridItemScope, Int, Composer, Int, Unit> = composableLambdaInstance(
        key = -1026379309,
        tracked = false,
        block = @Composable fun LazyGridItemScope.(index: Int) {
            GridAdvertLoading()
        },
    ) as Function4<LazyGridItemScope, Int, Composer, Int, Unit>

    val lambda1190486402: Function3<LazyGridItemScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -1190486402,
        tracked = false,
        block = @Composable fun LazyGridItemScope.() {
            // A single grid item that only adds vertical space.
            Spacer(modifier = Modifier.height(Dimens.size4x))
        },
    ) as Function3<LazyGridItemScope, Composer, Int, Unit>

    val lambda901974778: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -901974778,
        tracked = false,
        block = @Composable fun RowScope.() {
            // The RowScope receiver lets this serve as row content; the inverted text colour is
            // meant for a filled background.
            Text(
                stringResource(id = R.string.retry),
                color = colorResource(R.color.text_inverted),
                style = MaterialTheme.appTypography.body1,
                textAlign = TextAlign.Center,
            )
        },
    ) as Function3<RowScope, Composer, Int, Unit>
}
