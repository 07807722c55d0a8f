/*
 * Draws a vacancy as a list row, using the same image, salary row and fading as the grid card. It
 * adds up to three title lines, a city-and-time line and a call button.
 */
package com.syverix.advertitem.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import com.syverix.advertitem.domain.model.AdvertItem
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcCall
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.aldenex.Dimens

/**
 * Vacancy row for lists: image, salary, title, city and time, and a call action. A finished
 * vacancy is drawn faded.
 */
@Composable
fun LineVacancyCompose(
    item: AdvertItem,
    isFinished: Boolean,
    onClick: () -> Unit,
    onFavoriteChange: (id: Int, isFavorite: Boolean) -> Unit,
    onCallClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same modifier chain as the grid card: faded when finished, clipped before clickable.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .alpha(if (isFinished) FINISHED_ALPHA else 1f)
            .clip(RoundedCornerShape(Dimens.size2x))
            .clickable(onClick = onClick),
    ) {
        VacancyImage(item)
        Spacer(Modifier.height(Dimens.size2x))
        VacancySalaryRow(item, onFavoriteChange)
        Spacer(Modifier.height(Dimens.size1x))
        // Allows three title lines, one more than the grid card.
        Text(
            text = item.title.trim(),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body2,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
        )
        // The spacer stays even when the city text below is empty.
        Spacer(Modifier.height(Dimens.size1x))
        // A null city-and-time gives empty text.
        Text(
            text = item.cityAndTimeText.orEmpty(),
            color = MaterialTheme.colorScheme.textSecondary,
            style = MaterialTheme.appTypography.body2,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        // Has its own click handler, separate from the row's onClick.
        IconButton(onClick = onCallClick) {
            Icon(imageVector = ArrowsAndActions24.IcCall, contentDescription = null, tint = MaterialTheme.colorScheme.iconPrimary)
        }
    }
}
