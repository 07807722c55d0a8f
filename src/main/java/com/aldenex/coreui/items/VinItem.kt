/*
 * Groupie list item that loads the preview image of a Vin into the image view of the ad-edit photo
 * layout. Equality and hashing depend only on the wrapped vin, so items built from equal Vin
 * values compare equal.
 */
package com.aldenex.coreui.items

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.AdEditPhotoItemBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.advert.Vin

class VinItem(val vin: Vin) : BindableItem<AdEditPhotoItemBinding>() {

    override fun bind(binding: AdEditPhotoItemBinding, position: Int) {
        // Loading is scoped to the binding's root view, and previewImage is passed to load as
        // given.
        GlideSyverix.with(binding.root)
            .load(vin.previewImage)
            .into(binding.image)
    }

    override fun getLayout(): Int {
        return R.layout.ad_edit_photo_item
    }

    override fun initializeViewBinding(view: View): AdEditPhotoItemBinding {
        return AdEditPhotoItemBinding.bind(view)
    }

    /**
     * The identity check comes first, and any other type, null included, is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VinItem) return false

        return vin == other.vin
    }

    /**
     * Matches equals, which compares only vin.
     */
    override fun hashCode(): Int {
        return vin.hashCode()
    }

    override fun toString(): String {
        return "VinItem(vin=$vin)"
    }
}
