/*
 * Draws the holiday card as a full-width box, rounded at the top corners and painted with a
 * drawable scaled to its width, holding a centered column with a title, a message and a full-width
 * close button. The caller supplies the button action through onClick, which defaults to doing
 * nothing, and the fragment passes dismiss.
 */
@file:JvmName("NewYearBottomSheetDialogFragmentKt")

package tj.somon.somontj.ui.home.compose.newyear

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syverix.bazaraki.R
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens

@Composable
fun NewYearContentInternal(onClick: () -> Unit = {}) {
    // One color is reused for the title, the slightly faded message and the button label.
    val white = Color(0xFFfff5e7)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = Dimens.size4x,
                    topEnd = Dimens.size4x,
                )
            )
            .paint(
                painterResource(id = R.drawable.new_year_dialog),
                contentScale = ContentScale.FillWidth
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Aligning to BottomCenter overrides the box's TopStart alignment for this column, so any
        // extra box height stays above the text.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(
                    horizontal = Dimens.size6x,
                    vertical = Dimens.size6x
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.new_year_dialog_title),
                color = white,
                textAlign = TextAlign.Center,
                style = MaterialTheme.appTypography.h1.copy(fontStyle = FontStyle.Italic)
            )
            Spacer(Modifier.height(Dimens.size3x))
            Text(
                text = stringResource(R.string.new_year_dialog_message),
                color = white.copy(0.9f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.appTypography.body1
            )
            // This gap is a fixed 24.dp rather than a Dimens size like the spacing above.
            Spacer(Modifier.height(24.dp))
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.close),
                color = Color(0xFF0D1110),
                textStyle = MaterialTheme.appTypography.body1.medium.copy(white),
                onClick = onClick
            )
        }
    }
}
