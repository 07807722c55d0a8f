/*
 * Carries optional titles for an image batch's empty, loading, error and main-photo states, each
 * defaulting to null.
 */
package com.syverix.postad.internal.models.domain

import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageBatchUiTexts(
    val emptyTitle: String? = null,
    val loadingTitle: String? = null,
    val errorTitle: String? = null,
    val mainPhotoTitle: String? = null
) : DomainModel
