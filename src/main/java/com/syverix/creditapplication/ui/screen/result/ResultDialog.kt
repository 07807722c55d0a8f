/*
 * Renders the outcome of a credit application as a centered card over a full-screen overlay. The
 * ResultType in state.result picks the icon and which block of CreditFormData.uiTexts supplies the
 * title, subtitle and button text. The error case can also take a message from state.result and
 * fallback texts from state.strings. The card's only action is the primary button, which reports
 * CreditApplicationEvent.DismissResult through onEvent and leaves what happens next to the caller.
 */
package com.syverix.creditapplication.ui.screen.result

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import com.syverix.creditapplication.domain.model.CreditFormData
import com.syverix.creditapplication.ui.CreditApplicationEvent
import com.syverix.creditapplication.ui.CreditApplicationState
import com.syverix.creditapplication.ui.ResultType
import com.syverix.icons.resources.Res
import com.syverix.icons.resources.ic_credit_error
import com.syverix.icons.resources.ic_credit_success
import com.syverix.icons.resources.ic_delete_warning
import com.syverix.palette.backgroundOverlay
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import org.jetbrains.compose.resources.painterResource

@Composable
internal fun ResultDialog(
    state: CreditApplicationState,
    data: CreditFormData?,
    onEvent: (CreditApplicationEvent) -> Unit
) {
    // Localized fallback texts; only the error case reads them.
    val strings = state.strings
    val colorScheme = MaterialTheme.colorScheme
    val type = state.result.type

    // Fills the whole screen with the overlay color behind the card and centers the card within
    // it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundOverlay)
            .clickable(enabled = false) {},
        contentAlignment = Alignment.Center
    ) {
        Surface(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .testTag("credit_result_dialog"),
            shape = RoundedCornerShape(32.dp),
            color = colorScheme.backgroundPrimary
        ) {
            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(8.dp))

                // Icon
                val icon = when (type) {
                    // Each result type maps to its own drawable; NONE has none, so the image below
                    // is skipped.
                    ResultType.SUCCESS -> Res.drawable.ic_credit_success
                    ResultType.ERROR -> Res.drawable.ic_credit_error
                    ResultType.DUPLICATE -> Res.drawable.ic_delete_warning
                    ResultType.NONE -> null
                }
                icon?.let { res ->
                    Image(
                        painter = painterResource(res),
                        contentDescription = null,
                        modifier = Modifier.size(120.dp)
                    )
                }

                // Title, subtitle and button text
                val (title, subtitle, buttonText) = when (type) {
                    // Success texts come only from the form data; a missing block or field shows
                    // as an empty string, not a localized default.
                    ResultType.SUCCESS -> {
                        val s = data?.uiTexts?.screenSuccess
                        Triple(s?.title ?: "", s?.subtitle ?: "", s?.button ?: "")
                    }
                    ResultType.ERROR -> {
                        // For errors, each text falls back from the form data to state.strings,
                        // and the subtitle prefers state.result.errorMessage: with errorMessage
                        // null and no screenError block, fallbackErrorSubtitle is shown.
                        val e = data?.uiTexts?.screenError
                        Triple(
                            e?.title ?: strings.fallbackErrorTitle,
                            state.result.errorMessage ?: e?.subtitle ?: strings.fallbackErrorSubtitle,
                            e?.buttonClose ?: strings.fallbackCloseButton
                        )
                    }
                    // Duplicate texts follow the success rule of empty-string fallbacks. For NONE
                    // the else branch leaves the Column early, so the card holds only the top 8dp
                    // spacer and no icon.
                    ResultType.DUPLICATE -> {
                        val d = data?.uiTexts?.screenDuplicate
                        Triple(d?.title ?: "", d?.subtitle ?: "", d?.button ?: "")
                    }
                    else -> return@Column
                }

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = title,
                    color = colorScheme.textPrimary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.appTypography.h3.bold
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = subtitle,
                    color = colorScheme.textSecondary,
                    style = MaterialTheme.appTypography.body1
                )

                Spacer(modifier = Modifier.height(24.dp))

                // Full-width button showing the chosen button text, which may be empty for success
                // or duplicate results.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = buttonText,
                    height = 48.dp
                ) {
                    // Dismissal is only requested here; whether the dialog closes depends on how
                    // onEvent handles DismissResult.
                    onEvent(CreditApplicationEvent.DismissResult)
                }
            }
        }
    }
}
