/*
 * Maps floor-plan domain models to the shared image-slot types that the view model's card and
 * texts use.
 */
@file:JvmName("FloorPlanFlowViewModelKt")

package com.syverix.postad.internal.flows.floorplan

import com.syverix.postad.internal.flows.imageuploader.ImageSlot
import com.syverix.postad.internal.flows.imageuploader.ImageSlotUiTexts
import com.syverix.postad.internal.models.domain.FloorPlanUiTexts
import com.syverix.postad.internal.models.domain.PhotoItem

/**
 * Used for the first existing photo on load. Unlike cards created by an upload, no localUri is
 * passed here.
 */
internal fun PhotoItem.toSuccessCard(): ImageSlot.Success =
    ImageSlot.Success(id = id, imageUrl = previewImageUrl)

/**
 * FloorPlanUiTexts has no main-photo text, so mainPhotoTitle is left blank.
 */
internal fun FloorPlanUiTexts.toSlotUiTexts(): ImageSlotUiTexts =
    ImageSlotUiTexts(
        emptyTitle = emptyTitle,
        loadingTitle = loadingTitle,
        errorTitle = errorTitle,
        mainPhotoTitle = "",
    )
