/*
 * Draws one history log entry as a column of two or three text lines in the app's typography.
 */
package tj.somon.somontj.ui.personal.detail.detail.redesing

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.aldenex.Dimens
import tj.somon.somontj.domain.entity.HistoryLog

/**
 * One entry of the advert's history: the date (with the moderator, when there is one), the action
 * and its text. An empty text leaves its line out.
 */
@Composable
internal fun HistoryItem(log: HistoryLog) {
    Column(modifier = Modifier.padding(vertical = Dimens.size2x)) {
        // A null or empty moderator gives an empty suffix, so no stray comma appears; created C
        // and moderator M give "C, M".
        val moderator = log.moderator.takeUnless { it.isNullOrEmpty() }?.let { ", $it" }.orEmpty()
        // A null created leaves only the suffix, such as ", M".
        Text(
            text = log.created.orEmpty() + moderator,
            style = MaterialTheme.appTypography.caption,
            color = MaterialTheme.colorScheme.textSecondary,
        )
        Text(
            text = log.action.orEmpty(),
            style = MaterialTheme.appTypography.body1,
            color = MaterialTheme.colorScheme.textPrimary,
        )
        // The third line is emitted only for non-empty text, rather than as an empty Text.
        if (!log.text.isNullOrEmpty()) {
            Text(
                text = log.text,
                style = MaterialTheme.appTypography.body2,
                color = MaterialTheme.colorScheme.textPrimary,
            )
        }
    }
}
