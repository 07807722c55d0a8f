/*
 * Models a media gallery item read by Gson. It carries image strings, titles for the add-photo and
 * main-photo tiles, a limit on visible photos, and step info used for editing.
 */
package com.syverix.bdui.items.remote.items

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.common.RemoteViewTypeItem
import com.syverix.bdui.items.remote.StepInfoRemote

class ItemMediaGalleryRemote : RemoteViewTypeItem {
    @SerializedName("view_type")
    override lateinit var viewType: String

    /**
     * The JSON key is step_info_for_editing. The property is lateinit, so it throws on read if
     * that key is absent.
     */
    @SerializedName("step_info_for_editing")
    lateinit var stepInfo : StepInfoRemote

    @SerializedName("add_photo_title")
    var addPhotoTitle: String? = null

    @SerializedName("main_photo_title")
    var mainPhotoTitle: String? = null

    @SerializedName("images")
    var images: List<String>? = null

    /**
     * This is a nullable Int, so a missing counter stays null instead of becoming zero.
     */
    @SerializedName("max_visible_photos_counter")
    var maxVisiblePhotosCounter: Int? = null

    @SerializedName("key")
    var key: String? = null

    @SerializedName("show_add_photo_tile")
    var showAddPhotoTile: Boolean? = null
}
