/*
 * Shows a modal dialog with a bold title, a description and two equal-width buttons, and passes
 * each button tap and any dismissal on to the caller's lambdas.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.syverix.bazaraki.R
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.textPrimary
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.components.buttons.SecondaryButton
import com.syverix.typography.appTypography
import com.syverix.typography.bold

/**
 * Dismissing by back press or by tapping outside falls back to onCancelClick unless a separate
 * onDismissRequest is passed. The dialog holds no state, so the caller must stop composing it to
 * close it.
 */
@Composable
fun PaymentsNewAmountDialog(
  onContinueClick: () -> Unit,
  onCancelClick: () -> Unit,
  onDismissRequest: () -> Unit = onCancelClick,
) {
  // The platform default width is turned off so that fillMaxWidth below spans the window instead
  // of the narrower system dialog width.
  Dialog(
    onDismissRequest = onDismissRequest,
    properties = DialogProperties(
      usePlatformDefaultWidth = false,
    ),
  ) {
    // The first padding leaves a 16dp margin outside the rounded card, and the second insets the
    // content 16dp inside it. Swapping the padding and background order would paint the margin
    // too.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp)
        .background(MaterialTheme.colorScheme.backgroundPrimary, RoundedCornerShape(16.dp))
        .padding(16.dp),
      verticalArrangement = Arrangement.spacedBy(16.dp),
      horizontalAlignment = Alignment.Start
    ) {
      Text(
        text = stringResource(R.string.replenishing_new_amount_dialog_title),
        color = MaterialTheme.colorScheme.textPrimary,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.appTypography.h3.bold,
      )
      Text(
        text = stringResource(R.string.replenishing_new_amount_dialog_desc),
        color = MaterialTheme.colorScheme.textPrimary,
        style = MaterialTheme.appTypography.body1,
      )
      // The top padding of 8dp plus the column's 16dp spacing puts 24dp above the buttons.
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .padding(top = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
      ) {
        // Giving both buttons weight(1f) splits the row's width equally once the 12dp gap is taken
        // out.
        PrimaryButton(
          text = stringResource(R.string.continueButton),
          height = 40.dp,
          modifier = Modifier.weight(1f),
          onClick = onContinueClick,
        )

        SecondaryButton(
          text = stringResource(R.string.cancel),
          height = 40.dp,
          modifier = Modifier.weight(1f),
          onClick = onCancelClick,
        )
      }
    }
  }
}
