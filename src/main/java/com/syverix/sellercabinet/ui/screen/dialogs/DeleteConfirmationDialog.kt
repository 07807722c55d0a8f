package com.syverix.sellercabinet.ui.screen.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.syverix.icons.resources.Res
import com.syverix.icons.resources.ic_delete_warning
import com.syverix.palette.DangerChili100
import com.syverix.palette.DangerChili600
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.sellercabinet.domain.model.DialogDeleteTexts
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.components.buttons.SecondaryButton
import com.syverix.typography.appTypography
import com.syverix.typography.bold

import org.jetbrains.compose.resources.painterResource

/**
 * Confirmation dialog that appears before deleting one or more products.
 *
 * All copy is supplied by the caller via [DialogDeleteTexts].
 *
 * Layout:
 * - Warning icon (80 dp)
 * - Bold header: [DialogDeleteTexts.title] for a single item, otherwise
 *   [DialogDeleteTexts.titlePlural] with `{n}` replaced by [count]
 * - Body copy: [DialogDeleteTexts.subtitle] for a single item, otherwise
 *   [DialogDeleteTexts.subtitlePlural] with `{n}` replaced by [count]
 * - Primary button: [DialogDeleteTexts.buttonCancel] → [onCancel]
 * - Secondary button (danger): [DialogDeleteTexts.buttonDelete] → [onDelete]
 *
 * @param count number of products queued for deletion; drives both the header
 *   and the body copy pluralisation.
 * @param texts string provider for the dialog copy.
 * @param onCancel called when the cancel button is tapped.
 * @param onDelete called when the delete button is tapped.
 * @param onDismiss called when the dialog is dismissed outside its bounds.
 * @param modifier optional modifier applied to the dialog's root [Surface].
 */
@Composable
fun DeleteConfirmationDialog(
    count: Int,
    texts: DialogDeleteTexts,
    onCancel: () -> Unit,
    onDelete: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only a count of exactly 1 picks the singular copy; 0, negatives and anything above 1 use the
    // plural template, where every "{n}" becomes the count (3 gives "Delete {n} items?" → "Delete
    // 3 items?"). A template without "{n}" is shown unchanged.
    val title = if (count == 1) texts.title else texts.titlePlural.replace("{n}", count.toString())
    val subtitle = if (count == 1) texts.subtitle else texts.subtitlePlural.replace("{n}", count.toString())

    // Back presses and taps outside the dialog go to onDismiss, not onCancel, so callers must
    // close the dialog from both callbacks.
    Dialog(onDismissRequest = onDismiss) {
        Surface(
            modifier = modifier
                .fillMaxWidth()
                .testTag("delete_dialog"),
            shape = RoundedCornerShape(32.dp),
            color = MaterialTheme.colorScheme.backgroundPrimary,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Added to the column's 24 dp top padding, this puts 32 dp above the icon.
                Spacer(Modifier.height(8.dp))
                // The icon has no content description, so accessibility services skip it and read
                // the title instead.
                Image(
                    painter = painterResource(Res.drawable.ic_delete_warning),
                    contentDescription = null,
                    modifier = Modifier.size(80.dp),
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = title,
                    style = MaterialTheme.appTypography.h3.bold,
                    color = MaterialTheme.colorScheme.textPrimary,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = subtitle,
                    style = MaterialTheme.appTypography.body1,
                    color = MaterialTheme.colorScheme.textSecondary,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(24.dp))
                // Cancel gets the primary style and sits first, so the emphasised action is the
                // non-destructive one.
                PrimaryButton(
                    text = texts.buttonCancel,
                    onClick = onCancel,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("delete_dialog_cancel"),
                    height = 48.dp,
                )
                Spacer(Modifier.height(8.dp))
                // The danger colours are passed in here rather than taken from the button's
                // defaults. The test tags on both buttons and the surface are the keys UI tests
                // use to find these nodes, so renaming them breaks any lookup by tag.
                SecondaryButton(
                    text = texts.buttonDelete,
                    onClick = onDelete,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("delete_dialog_confirm"),
                    height = 48.dp,
                    containerColor = DangerChili100,
                    contentColor = DangerChili600,
                )
            }
        }
    }
}
