/*
 * Shows one feature row: a FrameLayout that inflates its item layout into itself and shows an icon
 * from a URI string next to a text value.
 */
package com.syverix.coreui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import tj.somon.somontj.databinding.ItemListingFeatureBinding

class FeatureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this with attach set to true adds the inflated layout as this view's child during
     * construction.
     */
    private val binding =
        ItemListingFeatureBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(iconUrl: String?, value: String) {
        binding.iconImage.setImageURI(iconUrl)
        binding.textValue.text = value
    }

}
