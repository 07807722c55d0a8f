package tj.somon.somontj.ui.listing.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.listing.ListingUICallback
import tj.somon.somontj.view.GalleryAdCardView

/**
 * One advert card of a gallery row; the inflated view is the card itself.
 */
class CustomGalleryCardVH(
    contentView: View,
    private val listingCallback: ListingUICallback? = null,
) : RecyclerView.ViewHolder(contentView) {

    private val cardView = contentView as GalleryAdCardView

    fun bind(liteAd: LiteAd) {
        // The callback is set before binding, so the card already has it while it binds.
        cardView.listingUICallback = listingCallback
        cardView.bind(liteAd)
    }
}
