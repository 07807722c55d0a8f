/*
 * Holds composable lambdas used by the statistics screen. One previews the screen with fixed
 * totals and twelve daily points of random counts ending today. The other draws the back arrow
 * tinted with the theme's primary icon colour.
 */
package com.syverix.presentation.personal.statistics

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.syverix.bazaraki.R
import com.syverix.palette.iconPrimary
import java.time.LocalDate

internal val screenPreviewLambda: @Composable () -> Unit @Composable get() = {
    val today = LocalDate.now()
    val points = (0 until 12).map { i ->
        val date = today.minusDays((11 - i).toLong())
        PersonalStatisticsUiState.Content.Point(
            epochDay = date.toEpochDay(),
            views = (50..200).random(),
            contacts = (10..50).random(),
            favorites = (5..20).random(),
        )
    }
    PersonalStatisticsScreen(
        state = PersonalStatisticsState.UiState(
            statistics = PersonalStatisticsUiState.Content(
                totalViews = 100,
                totalContacts = 30,
                totalFavorites = 20,
                points = points,
            ),
        ),
        onBack = {},
        onRetry = {},
    )
}

internal val backIconLambda: @Composable () -> Unit @Composable get() = {
    Icon(
        painter = painterResource(R.drawable.ic_arrow_back_short),
        contentDescription = null,
        tint = MaterialTheme.colorScheme.iconPrimary,
    )
}
