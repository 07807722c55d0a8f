/*
 * Holds a photo gallery item's settings (an add-tile flag and title, an optional visible-photo
 * limit and image strings), with no parcel code of its own.
 */
package com.syverix.bdui.items.domain.items

import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.StepInfo

class ItemMediaGallery(
    override val viewType: ViewType,
    override val key: String,
    override val valueKey: String,
    val showAddPhotoTile: Boolean,
    val maxVisiblePhotosCounter: Int?,
    val addPhotoTitle: String,
    val mainPhotoTitle: String,
    val images: List<String>,
    val stepInfo: StepInfo,
) : ViewTypeItem
