/*
 * Renders the empty-reviews card from an AdvertReviewsEmptyBlockState: a weighted text column
 * beside a fixed 72 dp image. Below the title and subtitle, an optional button row may appear. The
 * leave-review button needs a leadId and passes it to onLeadClick. The info button needs both
 * infoButtonText and infoSheet and passes the sheet to onInfoClick. Both buttons carry tags from
 * AdvertReviewsBlockTestTags so UI tests can find them.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.syverix.advertreviews.domain.model.ReviewsInfoSheet
import com.syverix.bazaraki.R
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.textPrimary
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.components.buttons.SecondaryButton
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertReviewsEmptyBlockState

/**
 * Both action buttons share this height so the row stays even when both are shown.
 */
val ACTION_BUTTON_HEIGHT = Dimens.size8x

@Composable
fun AdvertReviewsEmptyBlock(
    state: AdvertReviewsEmptyBlockState,
    onLeadClick: (Int) -> Unit,
    onInfoClick: (ReviewsInfoSheet) -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // The background is drawn before the padding, so the rounded fill covers the padded area too.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundPrimary, shape = RoundedCornerShape(Dimens.size4x))
            .padding(Dimens.size4x),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Weight 1f gives the text column all width left after the spacer and the 72 dp image.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = state.title,
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.body1.medium,
            )
            Text(
                text = state.subtitle,
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.body1,
            )
            // These are copied into locals so the null checks below smart-cast them, and the click
            // lambdas capture non-null values.
            val leadId = state.leadId
            val infoButtonText = state.infoButtonText
            val infoSheet = state.infoSheet
            // && binds tighter than ||, so the row appears if leadId is set, or if both info
            // fields are set; for example, leadId null with infoButtonText set but infoSheet null
            // shows no row.
            if (leadId != null || infoButtonText != null && infoSheet != null) {
                Row(
                    modifier = Modifier.padding(top = Dimens.size2x),
                    horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (leadId != null) {
                        PrimaryButton(
                            modifier = Modifier.testTag(AdvertReviewsBlockTestTags.EMPTY_LEAVE_REVIEW_BUTTON),
                            text = state.actionTitle.orEmpty(),
                            height = ACTION_BUTTON_HEIGHT,
                            textStyle = MaterialTheme.appTypography.captionMd.medium,
                            onClick = remember(leadId, onLeadClick) {
                                {
                                    onLeadClick(leadId)
                                }
                            },
                        )
                    }
                    // The info button is shown only when both its label and its sheet are present.
                    if (infoButtonText != null && infoSheet != null) {
                        SecondaryButton(
                            modifier = Modifier.testTag(AdvertReviewsBlockTestTags.EMPTY_INFO_BUTTON),
                            text = infoButtonText,
                            height = ACTION_BUTTON_HEIGHT,
                            textStyle = MaterialTheme.appTypography.captionMd.medium,
                            onClick = remember(infoSheet, onInfoClick) {
                                {
                                    onInfoClick(infoSheet)
                                }
                            },
                        )
                    }
                }
            }
        }
        Spacer(modifier = Modifier.width(Dimens.size3x))
        Image(
            painter = painterResource(R.drawable.ic_no_reviews),
            modifier = Modifier.size(72.dp),
            contentDescription = null,
        )
    }
}
