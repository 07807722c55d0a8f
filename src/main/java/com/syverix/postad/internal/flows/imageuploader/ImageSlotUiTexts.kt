package com.syverix.postad.internal.flows.imageuploader

import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

/**
 * Набір рядків для карток `ImageSlot`.
 *
 * [mainPhotoTitle] — текст бейджа "main photo"; при порожньому ("") бейдж не показується.
 */
@Parcelize
data class ImageSlotUiTexts(
 val emptyTitle: String,
 val loadingTitle: String,
 val errorTitle: String,
 val mainPhotoTitle: String = "",
) : DomainModel
