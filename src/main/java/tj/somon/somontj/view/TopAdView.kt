/*
 * A bare FrameLayout that only holds a listing callback for its owner to set.
 */
package tj.somon.somontj.view

import android.widget.FrameLayout

import tj.somon.somontj.ui.listing.ListingUICallback

class TopAdView
protected constructor() : FrameLayout(null) {

    var listingUICallback: ListingUICallback? = null
}
