/*
 * Implements HomeScreenCallback with overrides that do nothing, so code that needs a callback can
 * be given one that ignores every event.
 */
package tj.somon.somontj.ui.home.compose

import tj.somon.somontj.model.CustomGallery
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.User
import tj.somon.somontj.presentation.categoies.LiteCategory

/**
 * Being a private top-level class, it can be used only from this same file.
 */
private class HomeScreenPreviewCallback : HomeScreenCallback {

    override fun onLoadMore() = Unit
    override fun onRetry() = Unit
    override fun onAuthorClick(author: User) = Unit
    override fun onFavoriteChanged(liteAd: LiteAd, isFavorite: Boolean) = Unit
    override fun onSearchClick() = Unit
    override fun onRubricClick(rubric: LiteCategory) = Unit
    override fun onGalleryClick(customGallery: CustomGallery) = Unit
    override fun onEmongoliaClick(emongolia: EmongoliaInfo) = Unit
    override fun onGalleryScroll(customGallery: CustomGallery) = Unit
    override fun onAdvertClick(ad: LiteAd) = Unit
    /**
     * These block-bodied overrides behave like the expression-bodied ones above: each returns Unit
     * with no side effect.
     */
    override fun onSocialProofCardShown(ad: LiteAd) {}
    override fun onNoReviewsCardShown(ad: LiteAd) {}
    override fun onImageScrolled(ad: LiteAd) {}
    override fun onGalleryCardShown(gallery: CustomGallery, ad: LiteAd, position: Int) {}
    override fun onGalleryAdvertClick(customGallery: CustomGallery, ad: LiteAd) {}
}
