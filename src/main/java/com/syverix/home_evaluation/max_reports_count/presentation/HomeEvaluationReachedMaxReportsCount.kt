/*
 * Builds the sheet shown once the home evaluation limit is reached: an illustration, an
 * explanatory text, a button for the user's valuations and a close button. It reads only
 * `UiState.count` and keeps no state of its own. Each tap is passed to `onEvent` as an event, and
 * the caller decides what to do with it.
 */
package com.syverix.home_evaluation.max_reports_count.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.syverix.bazaraki.R
import com.syverix.palette.accentGraphite
import com.syverix.palette.buttonPrimary
import com.syverix.palette.textInverted
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.Dimens
import com.syverix.storybook.modal.ModalTopArrow
import com.syverix.typography.appTypography

@Composable
fun HomeEvaluationReachedMaxReportsCount(
  state: HomeEvaluationReachedMaxReportsCountState.UiState,
  onEvent: (HomeEvaluationReachedMaxReportsCountEvent) -> Unit
) {

  // The background and horizontal padding cover the whole sheet. Children stack from the top and
  // are centred horizontally, so the close button always comes last.
  Column(
    modifier = Modifier
      .background(MaterialTheme.colorScheme.background)
      .padding(horizontal = Dimens.size4x),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {

    ModalTopArrow()
    Spacer(modifier = Modifier.height(Dimens.size4x))

    // A null contentDescription lets screen readers skip the image, since the text below carries
    // the message.
    Image(
      painter = painterResource(id = R.drawable.server_error),
      contentDescription = null,
      modifier = Modifier.size(Dimens.imageSize)
    )

    // This padding stacks on the column's own padding, so the message is inset by Dimens.size4x
    // twice on each side. Top padding is added after the spacer above, which further separates the
    // text from the image.
    Text(
      text = stringResource(id = R.string.widget_home_evaluation_limit_reached_error),
      modifier = Modifier
        .padding(horizontal = Dimens.size4x)
        .padding(top = Dimens.size4x),
      color = MaterialTheme.colorScheme.textSecondary,
      textAlign = TextAlign.Center,
      style = MaterialTheme.appTypography.body1
    )

    Spacer(modifier = Modifier.height(Dimens.size4x))

    // Zero contentPadding hands the whole button area to the inner column. The label and the
    // optional count line therefore control their own layout, and the 2.dp accentGraphite border
    // frames both lines.
    Button(
      onClick = { onEvent(HomeEvaluationReachedMaxReportsCountEvent.ViewValuationsButtonClicked) },
      shape = RoundedCornerShape(Dimens.size3x),
      colors = ButtonColors(
        containerColor = MaterialTheme.colorScheme.buttonPrimary,
        contentColor = MaterialTheme.colorScheme.textInverted,
        disabledContainerColor = Color.Transparent,
        disabledContentColor = Color.Transparent
      ),
      border = BorderStroke(2.dp, MaterialTheme.colorScheme.accentGraphite),
      modifier = Modifier.height(Dimens.buttonSize),
      contentPadding = PaddingValues(0.dp)
    ) {
      Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
      ) {
        Text(
          text = stringResource(id = R.string.widget_home_evaluation_my_valuations),
          modifier = Modifier.fillMaxWidth(),
          color = MaterialTheme.colorScheme.textInverted,
          textAlign = TextAlign.Center,
          style = MaterialTheme.appTypography.body1
        )
        // The count line appears only when state.count is not null. For a count of 3, the
        // reports-count string resource is formatted with 3 as its argument. When count is null
        // the button shows only the title.
        state.count?.let { count ->
          Text(
            text = stringResource(id = R.string.widget_home_evaluation_reports_count, count),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.textInverted,
            textAlign = TextAlign.Center,
            style = MaterialTheme.appTypography.body2
          )
        }
      }
    }

    // No colors are passed here, so this button uses Button's default colours and is set apart
    // only by its 1.dp textPrimary outline. The top and bottom padding space it from the first
    // button and from the bottom edge of the sheet.
    Button(
      modifier = Modifier
        .padding(top = Dimens.size4x)
        .padding(bottom = Dimens.size8x)
        .fillMaxWidth()
        .height(Dimens.buttonSize),
      onClick = { onEvent(HomeEvaluationReachedMaxReportsCountEvent.CloseButtonClicked) },
      shape = RoundedCornerShape(com.aldenex.Dimens.size3x),
      border = BorderStroke(1.dp, MaterialTheme.colorScheme.textPrimary)
    ) {
      // fillMaxWidth with TextAlign.Center centres the label horizontally across the button.
      // Filling the height does not centre the text vertically.
      Text(
        text = stringResource(id = R.string.cabinet_ads_action_close),
        modifier = Modifier
          .fillMaxWidth()
          .fillMaxHeight(),
        style = MaterialTheme.appTypography.body1,
        color = MaterialTheme.colorScheme.textPrimary,
        textAlign = TextAlign.Center
      )
    }
  }
}
