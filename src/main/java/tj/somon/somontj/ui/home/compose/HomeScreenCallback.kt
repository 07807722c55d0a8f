/*
 * Declares the user actions that the home screen reports to its host: search, opening adverts,
 * retry and paging, gallery carousel scrolls, clicks and card impressions, and category,
 * favourite, author and Emongolia clicks. Each event comes with the model object it concerns.
 */
package tj.somon.somontj.ui.home.compose

import tj.somon.somontj.model.CustomGallery
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.User
import tj.somon.somontj.presentation.categoies.LiteCategory

/**
 * Интерфейс для обработки действий пользователя на главном экране
 */
interface HomeScreenCallback {
    fun onSearchClick()
    fun onAdvertClick(liteAd: LiteAd)
    fun onRetry()
    /**
     * No page or cursor is passed, so the implementer must track its own paging state.
     */
    fun onLoadMore()

    // Методы для каруселей
    fun onGalleryScroll(customGallery: CustomGallery)
    fun onGalleryClick(customGallery: CustomGallery)
    fun onGalleryAdvertClick(customGallery: CustomGallery, liteAd: LiteAd)
    fun onSocialProofCardShown(liteAd: LiteAd)
    fun onNoReviewsCardShown(liteAd: LiteAd)
    fun onGalleryCardShown(customGallery: CustomGallery, liteAd: LiteAd, position: Int)

    // Other 
    fun onRubricClick(liteCategory: LiteCategory)
    fun onFavoriteChanged(liteAd: LiteAd, isFavorite: Boolean)
    fun onAuthorClick(user: User)
    fun onEmongoliaClick(emongolia: EmongoliaInfo)
    fun onImageScrolled(liteAd: LiteAd)
}
