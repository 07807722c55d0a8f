/*
 * Renders a tappable promotional card whose background image and outer spacing depend on the
 * state's type. The card paints that image behind a rounded, clipped box. On top it stacks a title
 * and subtitle group and a white button-like label. A tap anywhere on the card passes the state's
 * type back through onClick. All texts come from the state object, and the caller decides what
 * each type does.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.syverix.bazaraki.R
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.syverix.typography.medium

import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AskWareAnalyticsBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AskWareType

@Composable
fun AskWareAnalyticsBlock(
    state: AskWareAnalyticsBlockState,
    onClick: (AskWareType) -> Unit,
    modifier: Modifier = Modifier
) {
    // The when covers both AskWareType values with no else branch, so adding a new enum value
    // forces a branch here. painterResource is resolved during composition because it cannot be
    // called inside drawBehind.
    val backgroundPainter =
        when (state.type) {
            AskWareType.ASK_WARE_ANALYTICS -> painterResource(id = R.drawable.analysis_bg_x2)
            AskWareType.ASK_WIRE_TOP -> painterResource(id = R.drawable.analytics_simular_bg_x2)
        }

    // Analytics cards get 12dp top and 8dp bottom padding, while the other type gets 0dp top and
    // 12dp bottom. Padding comes before clip and clickable, so the rounded clip and the tap area
    // cover only the inner box, not the outer margin.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = if (state.type == AskWareType.ASK_WARE_ANALYTICS) 12.dp else 0.dp,
                    end = 16.dp,
                    bottom = if (state.type == AskWareType.ASK_WARE_ANALYTICS) 8.dp else 12.dp
                )
                .wrapContentSize()
                .clip(
                    RoundedCornerShape(16.dp)
                )
                .drawBehind {
                    // The painter is drawn at the box's full measured size without keeping its
                    // aspect ratio, so the card's height comes from its content, not from the
                    // image.
                    with(backgroundPainter) {
                        draw(size)
                    }
                }
                .clickable {
                    // Only the type is reported, so the caller tells the two cards apart by type
                    // alone.
                    onClick(state.type)
                },
        contentAlignment = Alignment.TopStart
    ) {
        // SpaceBetween keeps the text group at the top and the label at the bottom when the column
        // has spare height.
        Column(
            modifier = Modifier.fillMaxSize().padding(8.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                modifier = Modifier.padding(vertical = 4.dp, horizontal = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = state.title,
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.appTypography.h4.bold
                )
                Spacer(modifier = Modifier.height(4.dp))
                // Limiting the subtitle to 65 percent of the width makes it wrap sooner than the
                // title.
                Text(
                    text = state.subtitle,
                    modifier = Modifier.fillMaxWidth(0.65f),
                    color = Color.White.copy(alpha = 0.9f),
                    style = MaterialTheme.appTypography.caption,
                )
            }
            // The label is styled like a button but has no click handler of its own, so taps on it
            // are handled by the card's clickable.
            Box(
                modifier = Modifier
                    .padding(top = 6.dp)
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .padding(
                        vertical = 6.dp,
                        horizontal = 16.dp
                    ),
            ) {
                Text(
                    text = state.buttonText, color = Color.Black,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.appTypography.body2.medium
                )
            }
        }
    }
}
