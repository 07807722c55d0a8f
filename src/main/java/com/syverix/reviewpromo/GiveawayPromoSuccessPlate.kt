/*
 * Renders a rounded promo card in Compose: a fixed-size gift drawable above two centered text
 * lines, the first bold, over a white base tinted by a vertical lime gradient. The composable
 * reads its drawable through the Res accessor and uses the size and brush values declared below
 * it, so callers supply only the two strings and an optional outer modifier.
 */
package com.syverix.reviewpromo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syverix.palette.moreColorLime500
import com.syverix.palette.whiteMain
import com.syverix.palette.zinc950
import com.syverix.reviewpromo.resources.Res
import com.syverix.reviewpromo.resources.giveaway_promo_gift_success
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens
import org.jetbrains.compose.resources.painterResource

/**
 * Full-width plate with a gift image and two centered lines of text.
 */
@Composable
fun GiveawayPromoSuccessPlate(
    firstLine: String,
    secondLine: String,
    modifier: Modifier = Modifier,
) {
    // Order matters: clip precedes both backgrounds so they take the rounded shape, white is
    // painted before the gradient so it shows through, and padding comes last so color fills the
    // whole plate while content is inset.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.size4x))
            .background(whiteMain)
            .background(
                brush = promoGradientVertical
            )
            .padding(horizontal = Dimens.size3x, vertical = Dimens.size2x),
        verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription makes accessibility services treat the image as decorative and
        // skip it.
        Image(
            painter = painterResource(Res.drawable.giveaway_promo_gift_success),
            contentDescription = null,
            modifier = Modifier.size(PROMO_GIFT_SUCCESS),
            contentScale = ContentScale.Fit,
        )
        // The inner column keeps the two lines flush together, so the outer spacedBy gap only
        // separates the image from this text block.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = firstLine,
                style = MaterialTheme.appTypography.body2.bold,
                color = zinc950,
                textAlign = TextAlign.Center,
            )
            Text(
                text = secondLine,
                style = MaterialTheme.appTypography.body2,
                color = zinc950,
                textAlign = TextAlign.Center,
            )
        }
    }
}

val PROMO_GIFT_SUCCESS = 121.dp

/**
 * Fades from fully transparent at the top to lime at half alpha at the bottom, so over the white
 * base the top stays white and the bottom turns pale lime.
 */
val promoGradientVertical: Brush =
    Brush.verticalGradient(
        colors = listOf(
            Color.Transparent,
            moreColorLime500.copy(0.5f),
        ),
    )
