/*
 * Builds composable lambdas that each render a ReviewCard from a fixed Review literal, at full
 * width with Dimens.size4x padding. Each case varies the Review fields: a rated review with tags,
 * a pending seller reply plus a complaint menu item, an approved seller reply, and a review with
 * no rating. Data flows one way only: the literal Review goes into ReviewCard, with no state and
 * no callbacks. A separate lambda draws the kebab menu icon.
 */
package com.syverix.advertreviews.ui.screen.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.advertreviews.domain.model.ReactionMenuItem
import com.syverix.advertreviews.domain.model.ReactionType
import com.syverix.advertreviews.domain.model.Review
import com.syverix.advertreviews.domain.model.SellerReply
import com.syverix.advertreviews.domain.model.SellerReplyStatus
import com.syverix.advertreviews.ui.resources.Res
import com.syverix.advertreviews.ui.resources.reviews_reaction_menu_content_description
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icKebab
import com.syverix.palette.iconSecondary
import com.aldenex.Dimens
import kotlinx.collections.immutable.persistentListOf
import org.jetbrains.compose.resources.stringResource

/**
 * The content description comes from string resources, so accessibility services read it in the
 * current locale. The tint reads iconSecondary from MaterialTheme.colorScheme, so it follows the
 * active theme.
 */
internal val reviewMenuIcon: @Composable () -> Unit = {
    Icon(
        ArrowsAndActions24.icKebab,
        stringResource(Res.string.reviews_reaction_menu_content_description),
        tint = MaterialTheme.colorScheme.iconSecondary,
    )
}

/**
 * Passes eight positional arguments: id 1, a rating of 5 and Russian strings. It leaves out the
 * reply and reaction-list arguments that the later cases supply.
 */
val reviewWithTags: @Composable () -> Unit = {
    ReviewCard(
        Review(
            1,
            "Марина К.",
            "Сегодня, 14:30",
            5,
            true,
            "Сделка состоялась",
            persistentListOf("Вежливый", "Пунктуальный", "Товар как на фото"),
            "Отличный продавец! Всё было как договорились. Товар в идеальном состоянии.",
        ),
        Modifier.fillMaxWidth().padding(Dimens.size4x),
    )
}

/**
 * Rating is 4. The PENDING reply leaves its second and third slots null and fills the last two
 * strings with the moderation title and hint. The menu holds one COMPLAINT item with 1000 as its
 * third argument.
 */
val reviewWithReplyUnderReview: @Composable () -> Unit = {
    ReviewCard(
        Review(
            1,
            "Larisa",
            "Today, 17:23",
            4,
            true,
            "Service completed",
            persistentListOf("The provider replied too slowly", "Scam/fraud"),
            "Once upon a time, in a far-off land, there was a very lazy king.",
            SellerReply(
                SellerReplyStatus.PENDING,
                null,
                null,
                "Your reply",
                "2 hours ago",
                "Reply under review",
                "It will appear in the ad after moderation",
            ),
            persistentListOf(ReactionMenuItem(ReactionType.COMPLAINT, "Appeal review", 1000)),
        ),
        Modifier.fillMaxWidth().padding(Dimens.size4x),
    )
}

/**
 * Unlike the pending case, the APPROVED reply puts its text in the second slot and leaves the last
 * two slots null. The tag list is empty, and no reaction list is passed.
 */
val reviewWithApprovedReply: @Composable () -> Unit = {
    ReviewCard(
        Review(
            1,
            "Larisa",
            "Today, 17:23",
            5,
            true,
            "Service completed",
            persistentListOf(),
            "Great service, thank you!",
            SellerReply(
                SellerReplyStatus.APPROVED,
                "Thank you, Larisa! Happy to help again.",
                null,
                "Author's reply",
                "Today, 18:00",
                null,
                null,
            ),
        ),
        Modifier.fillMaxWidth().padding(Dimens.size4x),
    )
}

/**
 * Same data as reviewWithTags except the rating is null, which shows that Review accepts a missing
 * rating.
 */
val reviewWithoutRating: @Composable () -> Unit = {
    ReviewCard(
        Review(
            1,
            "Марина К.",
            "Сегодня, 14:30",
            null,
            true,
            "Сделка состоялась",
            persistentListOf("Вежливый", "Пунктуальный", "Товар как на фото"),
            "Отличный продавец! Всё было как договорились. Товар в идеальном состоянии.",
        ),
        Modifier.fillMaxWidth().padding(Dimens.size4x),
    )
}
