/*
 * Renders one photo-grid slot by mapping an ImageSlot onto the design-system AppImageCard.
 * toAppImageCardState picks the card's look and title from ImageSlotUiTexts. Tap handling and the
 * two corner actions are chosen per slot variant: Empty, Error and Success (if given a handler)
 * react to taps, and only Success gets the remove and edit buttons. A Box lays an optional
 * main-photo badge over the card. All behaviour comes from the caller's callbacks; no state is
 * held here.
 */
package com.syverix.postad.internal.flows.imageuploader

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow

import com.syverix.designsystem.components.image.AppImageCard
import com.syverix.designsystem.components.image.AppImageCardState
import com.syverix.designsystem.components.image.ImageCardAction
import com.syverix.designsystem.components.image.ImageCardSize
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppRadius
import com.syverix.icons._16.ArrowsAndActions16
import com.syverix.icons._16.Card16
import com.syverix.icons._16.arrowsandactions.icClose16
import com.syverix.icons._16.card.icEditFill16
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icAdd
import com.syverix.icons._24.arrowsandactions.icRefresh1
import com.syverix.typography.appTypography
import com.aldenex.Dimens

/**
 * Відображення ОДНОГО слота сітки фото через [AppImageCard].
 *
 * - [ImageSlot.Empty] → тап викликає [onEmptyClick].
 * - [ImageSlot.Error] → тап викликає [onErrorClick].
 * - [ImageSlot.Success] → тап викликає [onSuccessClick], якщо він заданий;
 *   ліворуч кнопка видалення, праворуч — редагування, якщо задано [onEdit].
 *
 * Бейдж "main photo" показується лише для успіху, коли [showMainBadge] увімкнено
 * і [ImageSlotUiTexts.mainPhotoTitle] не порожній.
 */
@Composable
fun ImageSlotCard(
  slot: ImageSlot,
  texts: ImageSlotUiTexts,
  modifier: Modifier = Modifier,
  size: ImageCardSize = ImageCardSize.Standard,
  showMainBadge: Boolean = false,
  onEmptyClick: () -> Unit,
  onSuccessClick: (() -> Unit)? = null,
  onRemove: () -> Unit,
  onEdit: (() -> Unit)? = null,
  onErrorClick: () -> Unit,
) {
 // The caller's modifier sizes and places the whole stack of card plus badge, while TopStart is
 // only the default; the badge overrides it with its own align.
 Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
  // The card gets a fresh Modifier built per variant. Clip comes before clickable so the ripple
  // stays inside the rounded shape.
  AppImageCard(
   state = toAppImageCardState(slot, texts),
   modifier =
    when (slot) {
     is ImageSlot.Empty ->
      Modifier
       .clip(AppRadius.controlLgShape)
       .clickable(onClick = onEmptyClick)

     is ImageSlot.Error ->
      Modifier
       .clip(AppRadius.controlLgShape)
       .clickable(onClick = onErrorClick)

     is ImageSlot.Success ->
      if (onSuccessClick != null) {
       // Success is tappable only when onSuccessClick is non-null; the else branch below covers
       // Loading, so a slot that is uploading ignores taps.
       Modifier
        .clip(AppRadius.controlLgShape)
        .clickable(onClick = onSuccessClick)
      } else {
       // Without a tap handler the remove and edit buttons still work, because startAction and
       // endAction are set independently of this modifier.
       Modifier
      }
     else -> Modifier
    },
   size = size,
   startAction = successLeadingAction(slot, onRemove),
   endAction = onEdit?.let { successTrailingAction(slot, it) },
  )
  // Бейдж головного фото — у нижньому лівому куті картки.
  if (showMainBadge && slot is ImageSlot.Success && texts.mainPhotoTitle.isNotEmpty()) {
   // The badge is drawn after the card, so it sits on top of it. It needs all three conditions:
   // for example, showMainBadge = true on a Loading slot shows nothing.
   MainPhotoBadge(
    text = texts.mainPhotoTitle,
    modifier = Modifier
     .align(Alignment.BottomStart)
     .padding(Dimens.size2x),
   )
  }
 }
}

/** Перекладає слот у відповідний AppImageCardState. */
internal fun toAppImageCardState(
 slot: ImageSlot,
 uiTexts: ImageSlotUiTexts,
): AppImageCardState = when (slot) {
 // The when is exhaustive over the sealed class, so a new ImageSlot variant fails to compile until
 // it is mapped here. Success passes only imageUrl; id and localUri are not used by the card.
 ImageSlot.Empty -> AppImageCardState.Empty(title = uiTexts.emptyTitle, icon = ArrowsAndActions24.icAdd)
 
 is ImageSlot.Loading -> AppImageCardState.Loading(title = uiTexts.loadingTitle)
 
 is ImageSlot.Error -> AppImageCardState.Error(title = uiTexts.errorTitle, icon = ArrowsAndActions24.icRefresh1)
 
 is ImageSlot.Success -> AppImageCardState.Success(
  imageUrl = slot.imageUrl,
 )
}

/** Ліва кнопка дій: тільки для успіху — видалення фото. */
private fun successLeadingAction(
 slot: ImageSlot,
 onRemove: () -> Unit,
): ImageCardAction? = when (slot) {
 is ImageSlot.Success ->
  ImageCardAction(
   icon = ArrowsAndActions16.icClose16,
   contentDescription = "Remove photo",
   onClick = onRemove,
  )
 
 else -> null
}

/** Права кнопка дій: тільки для успіху — редагування фото. */
private fun successTrailingAction(
 slot: ImageSlot,
 onEdit: () -> Unit,
): ImageCardAction? = when (slot) {
 is ImageSlot.Success ->
  ImageCardAction(
   icon = Card16.icEditFill16,
   contentDescription = "Edit photo",
   onClick = onEdit,
  )
 
 else -> null
}

/**
 * Бейдж "головне фото": однорядковий текст на фоні `background.onPhoto`.
 */
@Composable
private fun MainPhotoBadge(text: String, modifier: Modifier = Modifier) {
 val style = MaterialTheme.appTypography.captionMd
 // The background and text colour come from the same DsTheme palette. The text is kept to one
 // unwrapped line, and a long title is cut with an ellipsis so the badge height stays fixed.
 val dsColors = DsTheme.colors
 Text(
  text = text,
  modifier = modifier
   .background(dsColors.background.onPhoto, RoundedCornerShape(Dimens.size1x))
   .padding(horizontal = Dimens.size2x, vertical = Dimens.size1x),
  overflow = TextOverflow.Ellipsis,
  maxLines = 1,
  softWrap = false,
  style = style,
  color = dsColors.textAndIcon.whiteApplied,
 )
}
