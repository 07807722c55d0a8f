package tj.somon.somontj.ui.listing

import com.google.android.gms.maps.model.LatLngBounds

import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd

/**
 * Callbacks from the listing UI to its host.
 */
interface ListingUICallback {

    fun onItemClicked(ad: LiteAd)

    fun onItemFavoriteClicked(ad: LiteAd, isChecked: Boolean)

    /**
     * A tap on the image at [position] of the ad's gallery; by default the ordinary item click.
     */
    fun onItemClicked(ad: LiteAd, position: Int) {
        onItemClicked(ad)
    }

    /**
     * The call button of an ad row. Hosts that place no calls ignore it.
     */
    fun onPhoneClicked(advertId: Int, phone: String) {}

    /**
     * Gallery taps default to the ordinary item click. Override to handle them separately.
     */
    fun onGalleryItemClicked(ad: LiteAd) {
        onItemClicked(ad)
    }

    fun homeEvaluationClicked(postalCode: String)

    fun categoryClicked(categoryId: Int)

    fun onEmongoliaClicked(emongolia: EmongoliaInfo)

    fun onSubscribeBannerClicked()

    fun onImageScrolled(ad: LiteAd)

    /**
     * Scroll-depth milestones, one callback per threshold.
     */
    fun onScrolledToFifthItem()

    fun onScrolledToTenthItem()

    fun onScrolledToTwentiesItem()

    fun newBuildingCategoryClicked()

    fun onScrolledToEnd()

    fun onRefresh(resetFilter: Boolean)

    fun onAuthorClicked(userId: Int, userName: String?)

    /**
     * The map stopped moving over these bounds. Hosts without a map ignore it.
     */
    fun onCameraIdle(bounds: LatLngBounds) {}
}
