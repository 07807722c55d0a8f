/*
 * Gives each listed callback an empty body, so a subclass overrides only the events it handles and
 * any other event is dropped silently. The map advert dialog, for example, overrides item,
 * favorite, author, image-scroll and Emongolia callbacks. Marking the class abstract makes callers
 * subclass it instead of using it directly.
 */
package tj.somon.somontj.ui.listing

import tj.somon.somontj.model.LiteAd

abstract class SimpleListingUICallback : ListingUICallback {
    override fun onItemClicked(liteAd: LiteAd) {}
    override fun onItemFavoriteClicked(liteAd: LiteAd, isChecked: Boolean) {}
    override fun onAuthorClicked(userId: Int, userName: String?) {}
    override fun onImageScrolled(liteAd: LiteAd) {}
    override fun onSubscribeBannerClicked() {}
    override fun onRefresh(resetFilter: Boolean) {}
    override fun onScrolledToTwentiesItem() {}
    override fun onScrolledToEnd() {}
    override fun categoryClicked(categoryId: Int) {}
    override fun newBuildingCategoryClicked() {}
    override fun onScrolledToTenthItem() {}
    override fun onScrolledToFifthItem() {}
    override fun homeEvaluationClicked(postalCode: String) {}
}
