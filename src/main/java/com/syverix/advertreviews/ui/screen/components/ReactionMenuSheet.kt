/*
 * Shows a bottom sheet of reaction choices for a review, one tappable row per item, under a titled
 * header. ReactionMenuSheet hosts the content in AppBottomSheet, and the same onDismiss serves
 * both the sheet's dismiss request and the header's close button. A row click only passes the
 * chosen item to onItemClick; nothing here closes the sheet afterwards, so the caller must do it.
 * Each row's icon is chosen from its reaction type.
 */
package com.syverix.advertreviews.ui.screen.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import com.syverix.advertreviews.domain.model.ReactionMenuItem
import com.syverix.advertreviews.domain.model.ReactionType
import com.syverix.advertreviews.ui.resources.Res
import com.syverix.advertreviews.ui.resources.reaction_menu_title
import com.syverix.designsystem.components.listitem.AppListItem
import com.syverix.designsystem.components.listitem.AppListItemLeading
import com.syverix.designsystem.components.sheet.AppBottomSheet
import com.syverix.designsystem.components.sheet.SheetHeader
import com.syverix.icons._24.Card24
import com.syverix.icons._24.card.IcPencilSimple
import com.syverix.icons._24.card.IcThumbDown
import com.aldenex.Dimens
import kotlinx.collections.immutable.ImmutableList
import org.jetbrains.compose.resources.stringResource

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ReactionMenuSheet(
    items: ImmutableList<ReactionMenuItem>,
    onItemClick: (ReactionMenuItem) -> Unit,
    onDismiss: () -> Unit,
) {
    AppBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.testTag("advert_reviews_reaction_menu_sheet"),
    ) {
        ReactionMenuContent(items = items, onItemClick = onItemClick, onDismiss = onDismiss)
    }
}

@Composable
private fun ReactionMenuContent(
    items: ImmutableList<ReactionMenuItem>,
    onItemClick: (ReactionMenuItem) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // navigationBarsPadding keeps the last row above the system navigation bar, and the bottom
    // padding adds space below it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(bottom = Dimens.size3x),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SheetHeader(
            title = stringResource(Res.string.reaction_menu_title),
            onClose = onDismiss,
        )
        // Rows follow list order, and an empty list shows only the header. The click lambda is
        // remembered per item and callback, so it stays the same object across recompositions.
        // Test tags come from the type's apiValue, so two items of one type get the same tag.
        items.forEach { item ->
            AppListItem(
                title = item.label,
                modifier = Modifier.testTag("advert_reviews_reaction_menu_item_${item.type.apiValue}"),
                leading = AppListItemLeading.Icon(image = item.type.icon()),
                onClick = remember(item, onItemClick) { { onItemClick(item) } },
            )
        }
    }
}

/**
 * The when is an expression, so a new ReactionType constant will not compile until it gets a
 * branch here. UNKNOWN falls back to the same icon as COMPLAINT.
 */
private fun ReactionType.icon(): ImageVector = when (this) {
    ReactionType.REPLY -> Card24.IcPencilSimple
    ReactionType.COMPLAINT,
    ReactionType.UNKNOWN -> Card24.IcThumbDown
}
