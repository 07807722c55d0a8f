/*
 * Renders one pending-review card: the ad photo, the title with the executor name, a row of date
 * and channel badges, and two full-width action buttons. PendingReviewCard handles the layout and
 * hands the badge row to ChannelBadges. ChannelBadges turns the review's contact channel into an
 * icon and a tint through channelIcon and channelColor. The photo and the title block both fire
 * onCardClick. The shared enabled flag turns both buttons on or off together.
 */
package com.syverix.profilereviews.ui.screen.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.Basic24
import com.syverix.icons._24.Card24
import com.syverix.icons._24.basic.IcChatCircle
import com.syverix.icons._24.basic.IcPhoneFill
import com.syverix.icons._24.card.IcCalendar
import com.syverix.icons._24.card.IcWhatsapp
import com.syverix.palette.AccentColors
import com.syverix.palette.blue500
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.profilereviews.domain.model.ContactChannel
import com.syverix.profilereviews.domain.model.ProfileReview
import com.syverix.profilereviews.domain.model.ProfileReviewsUiTexts
import com.syverix.storybook.components.AppAsyncImage
import com.syverix.storybook.components.buttons.SecondaryButton
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens

/**
 * A fixed height together with fillMaxWidth means the photo area's height does not come from the
 * loaded image.
 */
val CardImageHeight = 250.dp

@Composable
internal fun PendingReviewCard(
    review: ProfileReview,
    texts: ProfileReviewsUiTexts,
    enabled: Boolean,
    onCardClick: () -> Unit,
    onRateClick: () -> Unit,
    onDealFailedClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
    ) {
        // Фото объявления

        AppAsyncImage(
            url = review.adImageUrl,
            modifier = Modifier
                .fillMaxWidth()
                .height(CardImageHeight)
                .clip(RoundedCornerShape(Dimens.size4x))
                .clickable(onClick = onCardClick),
            shape = RoundedCornerShape(Dimens.size4x)
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(Dimens.size3x),
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
            ) {
                // Заголовок + исполнитель
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onCardClick),
                    verticalArrangement = Arrangement.Top
                ) {
                    // The title may wrap to two lines and then ends with an ellipsis, while the
                    // executor name below it is cut to a single line.
                    Text(
                        text = review.advertTitle,
                        style = MaterialTheme.appTypography.body1.bold,
                        color = MaterialTheme.colorScheme.textPrimary,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.fillMaxWidth()
                    )

                    Text(
                        text = review.executorName,
                        style = MaterialTheme.appTypography.body1,
                        color = MaterialTheme.colorScheme.textSecondary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }

                // The badges sit outside the clickable title block, so tapping them does not fire
                // onCardClick.
                ChannelBadges(review = review)
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
            ) {
                // A blank rate label, such as "" or "  ", removes the rate button entirely and
                // leaves only the deal-failed button, which is always composed.
                if (texts.rateAction.isNotBlank()) {
                    SecondaryButton(
                        text = texts.rateAction,
                        onClick = onRateClick,
                        enabled = enabled,
                        modifier = Modifier.fillMaxWidth(),
                        height = Dimens.size12x
                    )
                }

                SecondaryButton(
                    text = texts.dealFailedAction,
                    onClick = onDealFailedClick,
                    enabled = enabled,
                    modifier = Modifier.fillMaxWidth(),
                    height = Dimens.size12x
                )
            }
        }
    }
}

@Composable
fun ChannelBadges(review: ProfileReview) {
    val dateText = review.dateLabel
    // A null channel gives an empty label and a null ContactChannel, and both then fall through to
    // the null branches of the helpers below.
    val channelLabel = review.channel?.label ?: ""
    val channel = review.channel?.channel

    // Nothing is drawn only when both texts are blank. If just one is blank, both badges are still
    // passed to ReviewBadge, one of them with empty text.
    if (dateText.isBlank() && channelLabel.isBlank()) return

    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
        verticalArrangement = Arrangement.spacedBy(Dimens.size1x),
    ) {
        // Дата — иконка календаря, цвет = secondary
        ReviewBadge(
            text = dateText,
            icon = Card24.IcCalendar,
            color = channelColor(null)
        )
        // Канал — иконка тоже тегирована тем же цветом
        ReviewBadge(
            text = channelLabel,
            icon = channelIcon(channel),
            color = channelColor(channel)
        )
    }
}

/**
 * UNKNOWN and null give no icon, so the channel badge then gets a null icon. This is a plain
 * function, so it can also be called outside composition.
 */
fun channelIcon(channel: ContactChannel?): ImageVector? = when (channel) {
    ContactChannel.WHATSAPP -> Card24.IcWhatsapp
    ContactChannel.PHONE -> Basic24.IcPhoneFill
    ContactChannel.MESSAGE -> Basic24.IcChatCircle
    ContactChannel.UNKNOWN,
    null -> null
}

@Composable
fun channelColor(channel: ContactChannel?) = when (channel) {
    ContactChannel.WHATSAPP -> AccentColors.whatsappColor
    ContactChannel.PHONE -> MaterialTheme.colorScheme.textSecondary
    ContactChannel.MESSAGE -> blue500
    ContactChannel.UNKNOWN,
    null -> MaterialTheme.colorScheme.textSecondary
}
