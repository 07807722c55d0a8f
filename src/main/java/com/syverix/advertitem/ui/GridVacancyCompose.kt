/*
 * Draws a vacancy as a grid card: image, salary row with favourite toggle, trimmed title, and the
 * employer line when one is known. VacancyImage, VacancySalaryRow and FINISHED_ALPHA are internal
 * and also used by the list row, so changing them changes both layouts.
 */
package com.syverix.advertitem.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import coil3.compose.SubcomposeAsyncImage
import com.syverix.advertitem.domain.model.AdvertItem
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens

/**
 * Vacancy card for grids: the employer's image, salary, title and the employer, who can be tapped
 * on his own. A finished vacancy is drawn faded.
 */
@Composable
fun GridVacancyCompose(
    item: AdvertItem,
    isFinished: Boolean,
    onClick: () -> Unit,
    onFavoriteChange: (id: Int, isFavorite: Boolean) -> Unit,
    onUserClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first; the card is faded as a whole, and the clip comes before
    // clickable so the ripple keeps the rounded corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .alpha(if (isFinished) FINISHED_ALPHA else 1f)
            .clip(RoundedCornerShape(Dimens.size2x))
            .clickable(onClick = onClick),
    ) {
        // Image, salary and title are stacked in that order.
        VacancyImage(item)
        Spacer(Modifier.height(Dimens.size2x))
        VacancySalaryRow(item, onFavoriteChange)
        Spacer(Modifier.height(Dimens.size1x))
        // The title is trimmed and cut at two lines.
        Text(
            text = item.title.trim(),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body2,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        // Elvis falls back only on null, so a companyName of "" wins over a set name and the line
        // is then hidden.
        val employer = item.user.companyName ?: item.user.name
        // With no employer, the spacer is skipped too, so no empty gap remains.
        if (!employer.isNullOrEmpty()) {
            Spacer(Modifier.height(Dimens.size1x))
            // This inner clickable runs onUserClick instead of the card's onClick.
            Text(
                text = employer,
                modifier = Modifier.clickable(onClick = onUserClick),
                color = MaterialTheme.colorScheme.textSecondary,
                style = MaterialTheme.appTypography.body2,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * Shared image header of the vacancy cards.
 */
@Composable
internal fun VacancyImage(item: AdvertItem) {
    // With no images the model is an empty string; the width-to-height ratio of 1.41 makes a
    // 282dp-wide card image 200dp tall.
    SubcomposeAsyncImage(
        model = item.images.firstOrNull().orEmpty(),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.41f)
            .clip(RoundedCornerShape(Dimens.size2x)),
        loading = ComposableSingletonsGridVacancyComposeKt.loadingLambda,
        error = ComposableSingletonsGridVacancyComposeKt.errorLambda,
    )
}

/**
 * Salary (or nothing when absent) with the favourite toggle at the end.
 */
@Composable
internal fun VacancySalaryRow(
    item: AdvertItem,
    onFavoriteChange: (id: Int, isFavorite: Boolean) -> Unit,
) {
    // The weighted salary keeps the favourite toggle at the end even when the salary is empty.
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = item.priceText.orEmpty(),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.h4.bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // Reports the advert id with the new checked value.
        FavoriteIcon(
            isFavorite = item.isFavorite,
            onCheckedChange = { onFavoriteChange(item.id, it) },
        )
    }
}

/**
 * Finished vacancies are drawn at half opacity in both vacancy layouts.
 */
internal const val FINISHED_ALPHA = 0.5f
