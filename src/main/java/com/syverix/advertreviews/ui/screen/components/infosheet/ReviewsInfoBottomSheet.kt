/*
 * Renders an information bottom sheet from a ReviewsInfoSheet: a title header, the description
 * text and a stack of buttons. ReviewsInfoBottomSheet wraps the content in AppBottomSheet and
 * sends dismiss requests to the same onCloseClick that the close button uses.
 * ReviewsInfoSheetContent works out the help URL once per sheet and shows the help button only
 * when that URL exists.
 */
package com.syverix.advertreviews.ui.screen.components.infosheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.syverix.advertreviews.domain.model.ReviewsInfoSheet
import com.syverix.designsystem.components.buttons.AppButtonStack
import com.syverix.designsystem.components.sheet.AppBottomSheet
import com.syverix.designsystem.components.sheet.SheetHeader
import com.syverix.palette.getTextPrimary
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.components.buttons.SecondaryButton
import com.syverix.typography.getAppTypography
import com.aldenex.Dimens

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ReviewsInfoBottomSheet(
    sheet: ReviewsInfoSheet,
    onHelpClick: (url: String) -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Dismissal and the close button share onCloseClick, so callers handle both exits in one
    // place.
    AppBottomSheet(
        onDismissRequest = onCloseClick,
        modifier = modifier.testTag("reviews_info_sheet"),
    ) {
        ReviewsInfoSheetContent(
            sheet = sheet,
            onHelpClick = onHelpClick,
            onCloseClick = onCloseClick,
            modifier = Modifier.navigationBarsPadding(),
        )
    }
}

@Composable
internal fun ReviewsInfoSheetContent(
    sheet: ReviewsInfoSheet,
    onHelpClick: (url: String) -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on sheet, so the URL check reruns only when a different sheet arrives. A null result
    // hides the help button.
    val helpUrl = remember(sheet) { sheet.helpUrlOrNull() }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SheetHeader(title = sheet.title)
        Text(
            text = sheet.description,
            color = MaterialTheme.colorScheme.getTextPrimary(),
            style = MaterialTheme.getAppTypography().body1,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.size4x),
        )
        AppButtonStack {
            // A non-null helpUrl already implies non-blank helpButtonText, so orEmpty below only
            // satisfies the nullable type.
            if (helpUrl != null) {
                SecondaryButton(
                    onClick = { onHelpClick(helpUrl) },
                    text = sheet.helpButtonText.orEmpty(),
                    modifier = Modifier.testTag("reviews_info_sheet_help_button"),
                )
            }
            // The close button is shown in every case, so the sheet always has an exit even
            // without a help link.
            PrimaryButton(
                onClick = onCloseClick,
                text = sheet.closeButtonText,
                modifier = Modifier.testTag("reviews_info_sheet_close_button"),
            )
        }
    }
}

/**
 * Sample data with both help text and a help URL, so the help button shows whenever isValidUrl
 * accepts this URL.
 */
val previewSheet = ReviewsInfoSheet(
    title = "Почему у одних объявлений рейтинг есть, а у других нет?",
    description = "Рейтинг появляется после первой оценки. Пока оценок нет — рейтинга нет. Это нормально, особенно для новых объявлений.\nТакже в объявлениях, где есть отзывы по несостоявшимся сделкам, можно увидеть количество отзывов, но рейтинга не будет.",
    closeButtonText = "Закрыть",
    helpButtonText = "Подробнее",
    helpButtonUrl = "https://classifieds.example/help/#50",
)
