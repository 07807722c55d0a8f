/*
 * Draws a dismissible recommendation card: a rounded blue surface with a title row, a close icon
 * and a description, over a decorative hand image. The Box stacks its children in declaration
 * order, so the Column is drawn on top of the image, which is pinned to the right edge. The
 * composable holds no state. A tap anywhere on the card calls onClick, a tap on the close icon
 * calls onDismiss, and hiding the card after dismissal is left to the caller.
 */
package tj.somon.somontj.ui.menu.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syverix.bazaraki.R
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icClose
import com.syverix.palette.blue200
import com.syverix.palette.greyscale0
import com.syverix.palette.iconBlackApplied
import com.syverix.palette.textBlackApplied
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens

/**
 * The caller's modifier goes only to the outer Surface, ahead of fillMaxWidth, so outer spacing
 * can be added by the caller. Inner elements start from a fresh Modifier.
 */
@Composable
fun RecommendationBanner(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onDismiss: () -> Unit
) {

    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.size4x),
        color = blue200
    ) {
        // The clickable is on the Box, so the whole card area, text and image included, calls
        // onClick, except where the close icon handles the tap itself.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("menu_recommendation_banner")
                .clickable(onClick = onClick)
        ) {
            // Hand graphic pinned to the right edge behind the text.
            Image(
                painter = painterResource(R.drawable.recommendation_hand),
                contentDescription = null,
                modifier = Modifier
                    .heightIn()
                    .aspectRatio(HAND_ASPECT_RATIO)
                    .align(Alignment.CenterEnd),
                alignment = Alignment.CenterEnd,
                contentScale = ContentScale.Fit
            )

            // The column spans the full width, so the text sits over the hand image rather than
            // beside it.
            Column(modifier = Modifier.fillMaxWidth()) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f) gives the title whatever width the icon leaves, so a long title
                    // wraps instead of pushing the close icon out of the row.
                    Text(
                        text = stringResource(R.string.recommendation_banner_title),
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = Dimens.size4x, top = Dimens.size3x, end = 2.dp),
                        style = MaterialTheme.appTypography.h3.bold,
                        color = textBlackApplied
                    )
                    // Modifier order matters here. The first padding is a margin outside the
                    // circle, and size fixes the circle. The inner padding shrinks the glyph
                    // inside it, and clickable comes last, so only that inset area calls
                    // onDismiss. Taps on the circle's rim fall through to the card.
                    Icon(
                        ArrowsAndActions24.icClose,
                        contentDescription = "Dismiss",
                        modifier = Modifier
                            .testTag("menu_recommendation_banner_dismiss")
                            .padding(top = Dimens.size2x, end = Dimens.size2x)
                            .size(Dimens.iconSize)
                            .background(greyscale0.copy(alpha = 0.8f), CircleShape)
                            .padding(Dimens.size1x)
                            .clickable { onDismiss() },
                        tint = iconBlackApplied
                    )
                }

                // The description uses the same start inset as the title so their left edges line
                // up.
                Text(
                    text = stringResource(R.string.recommendation_banner_desc),
                    modifier = Modifier.padding(
                        start = Dimens.size4x,
                        top = Dimens.size1x,
                        end = Dimens.size4x,
                        bottom = Dimens.size3x
                    ),
                    style = MaterialTheme.appTypography.body2,
                    color = textBlackApplied
                )
            }
        }
    }
}

/**
 * Width-to-height ratio of the hand image: for example, at 40dp tall it takes 120dp of width.
 */
private const val HAND_ASPECT_RATIO = 3f
