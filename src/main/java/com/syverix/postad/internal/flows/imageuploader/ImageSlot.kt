package com.syverix.postad.internal.flows.imageuploader

import android.net.Uri

/**
 * Стан одного слота у сітці фото.
 */
sealed class ImageSlot {
 data object Empty : ImageSlot()

 data class Loading(val localUri: Uri) : ImageSlot()

 /**
  * ImageSlotCard shows only imageUrl; id and localUri are not read when drawing the card.
  */
 data class Success(
  val id: Long,
  val imageUrl: String,
  /**
   * Локальний URI фото; може бути null.
   */
  val localUri: Uri? = null,
 ) : ImageSlot()

 /**
  * Невдала спроба завантаження фото з [localUri].
  */
 data class Error(val localUri: Uri) : ImageSlot()
}
