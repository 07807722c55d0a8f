/*
 * Renders ad labels as a vertical stack of single-line coloured chips. LabelListCompose passes
 * each Label's text and colour string to LabelItemCompose, which resolves the background colour
 * and draws the text. Both the list and each chip carry fixed test tags.
 */
@file:JvmName("LabelComposeKt")

package tj.somon.somontj.ui.home.compose

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.syverix.bazaraki.R
import com.syverix.domain.Label
import com.syverix.typography.appTypography
import com.aldenex.Dimens

@Composable
fun LabelListCompose(list: List<Label>, modifier: Modifier = Modifier) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.testTag("home_ad_label_list"),
    ) {
        // An empty list still emits the tagged Column, with no children.
        for (label in list) {
            LabelItemCompose(
                text = label.text,
                colorString = label.color,
            )
        }
    }
}

@Composable
fun LabelItemCompose(
    text: String,
    @ColorRes colorRes: Int? = null,
    colorString: String? = null,
) {
    // colorRes takes precedence over colorString. If colorString is absent or cannot be parsed,
    // the chip falls back to colorFloorPlanGreen.
    val backgroundColor = when {
        colorRes != null -> colorResource(id = colorRes)
        colorString != null -> {
            // parseColor throws IllegalArgumentException on an unknown format such as "#ZZ", and
            // the catch turns that into the fallback colour.
            try {
                Color(android.graphics.Color.parseColor(colorString))
            } catch (_: Exception) {
                colorResource(id = R.color.colorFloorPlanGreen)
            }
        }

        else -> colorResource(id = R.color.colorFloorPlanGreen)
    }

    // Modifier order matters here. The first padding leaves space below the chip, outside its
    // background. The rounded background is drawn next, and the inner padding insets the text
    // within it. The text stays on one line and ends with an ellipsis when it is too long.
    Text(
        text = text,
        modifier = Modifier
            .padding(bottom = Dimens.size1x)
            .defaultMinSize(
                minHeight = Dimens.size5x,
            )
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(Dimens.size1x),
            )
            .padding(
                horizontal = Dimens.size2x,
                vertical = 2.dp,
            )
            .testTag("home_ad_label_item"),
        color = colorResource(id = R.color.greyscale_0),
        style = MaterialTheme.appTypography.caption,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
    )
}
