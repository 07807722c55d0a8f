/*
 * Draws a full-width clickable promo card with a lime gradient, a decorative gift image in the
 * bottom-right corner, and a left-hand column holding the title and an optional call-to-action
 * pill. The pill is a plain Text with no click modifier, so a tap anywhere on the card, including
 * the pill, reaches onClick. The card's clip trims the part of the gift image that its offset
 * pushes past the edges.
 */
package com.syverix.reviewpromo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syverix.palette.moreColorLime100
import com.syverix.palette.moreColorLime200
import com.syverix.palette.moreColorLime500
import com.syverix.palette.whiteMain
import com.syverix.palette.zinc300
import com.syverix.palette.zinc950
import com.syverix.reviewpromo.resources.Res
import com.syverix.reviewpromo.resources.giveaway_promo_gift
import com.syverix.typography.appTypography
import com.syverix.typography.getBold
import com.syverix.typography.getMedium
import com.aldenex.Dimens
import org.jetbrains.compose.resources.painterResource

/**
 * The image slot is square, and ContentScale.Fit scales the drawable into 121×121 dp while keeping
 * its aspect ratio. Because Box sizes itself to its largest child, the card is at least 121 dp
 * tall unless the caller's modifier fixes its height.
 */
private val PROMO_GIFT_PLATE = 121.dp
/**
 * After BottomEnd alignment, the image is drawn 34 dp right and 25 dp down. Offset does not change
 * the measured size, so the card does not grow to hold the part that sticks out.
 */
private val PROMO_GIFT_OFFSET_X = 34.dp
private val PROMO_GIFT_OFFSET_Y = 25.dp

/**
 * Both colour stops are half transparent, so the solid lime100 drawn under this gradient shows
 * through it.
 */
private val bannerGradient = Brush.horizontalGradient(
    colors = listOf(
        moreColorLime500.copy(alpha = 0.5f),
        moreColorLime200.copy(alpha = 0.5f)
    ),
)

/**
 * Баннер-промо «отзыв за подарок». Карточка с лаймовым градиентом,
 * декоративным подарком в правом нижнем углу и опциональной CTA-pill.
 * Клик — вся карточка.
 *
 * @param title заголовок
 * @param cta надпись на кнопке; `null` → кнопка не показывается
 * @param onClick клик по карточке
 * @param testTag тег для тестов на узле карточки; `null` → без тега
 */
@Composable
fun GiveawayPromoBanner(
    title: String,
    cta: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    testTag: String? = null,
) {
    // Clip comes before the backgrounds and the click, so the fills, the ripple and the
    // overhanging gift all stay inside the rounded shape. The solid background is drawn first and
    // the gradient on top of it. With no tag, the empty Modifier leaves the chain unchanged.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.size3x))
            .background(moreColorLime100)
            .background(bannerGradient)
            .clickable(onClick = onClick)
            .then(if (testTag != null) Modifier.testTag(testTag) else Modifier),
        contentAlignment = Alignment.TopStart,
    ) {
        // Декоративный подарок: смещён за правый нижний край,
        // выступающая часть обрезается скруглением карточки.
        Image(
            painter = painterResource(Res.drawable.giveaway_promo_gift),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .size(PROMO_GIFT_PLATE)
                .offset(x = PROMO_GIFT_OFFSET_X, y = PROMO_GIFT_OFFSET_Y),
            contentScale = ContentScale.Fit,
        )
        // Текст + кнопка слева, шире зоны подарка не уходят.
        Column(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(
                    start = Dimens.size4x,
                    top = Dimens.size3x,
                    end = Dimens.size20x,
                    bottom = Dimens.size3x,
                ),
            verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
            horizontalAlignment = Alignment.Start,
        ) {
            // The title has no maxLines limit, so a long title wraps and can make the card taller
            // than the gift slot.
            Text(
                text = title,
                style = MaterialTheme.appTypography.body2.getBold(),
                color = zinc950,
            )
            // Only a null cta hides the pill. spacedBy puts gaps only between children that are
            // present, so with no pill the column holds just the title.
            if (cta != null) {
                PromoCtaPill(text = cta)
            }
        }
    }
}

/** CTA-чип на лаймовом баннере: caption-md medium, белый фон, обводка zinc300. */
@Composable
private fun PromoCtaPill(text: String, modifier: Modifier = Modifier) {
    // Clip and border use the same radius, so the white fill lines up with the 1 dp outline.
    // Padding comes last, so it sits inside the border.
    Text(
        text = text,
        modifier = modifier
            .clip(RoundedCornerShape(Dimens.size2x))
            .background(whiteMain)
            .border(
                width = Dp(1f),
                color = zinc300,
                shape = RoundedCornerShape(Dimens.size2x),
            )
            .padding(horizontal = Dimens.size3x, vertical = Dimens.size1x),
        style = MaterialTheme.appTypography.captionMd.getMedium(),
        color = zinc950,
    )
}
