/*
 * Holds a listing callback and exposes the favorite checkbox of a LayoutAdBinding. Because binding
 * is lateinit, reading favoriteCheckBox before binding is assigned throws.
 */
package tj.somon.somontj.view

import android.widget.CheckBox
import android.widget.FrameLayout

import tj.somon.somontj.databinding.LayoutAdBinding
import tj.somon.somontj.ui.listing.ListingUICallback

class ListingAdView protected constructor() : FrameLayout(null) {

    private lateinit var binding: LayoutAdBinding

    var listingUICallback: ListingUICallback? = null

    val favoriteCheckBox: CheckBox
        get() = binding.cbFavorite
}
