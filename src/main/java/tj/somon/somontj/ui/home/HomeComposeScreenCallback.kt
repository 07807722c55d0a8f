/*
 * Turns callbacks from the Compose home screen into calls on the fragment's view model. Most
 * callbacks forward their arguments unchanged. Search, load-more and retry are sent as HomeEvent
 * values through processUIEvent. Author clicks skip the view model and start an activity directly.
 * Every call reads the fragment's members at the moment it runs, not when the callback object is
 * built.
 */
package tj.somon.somontj.ui.home

import android.content.Intent
import tj.somon.somontj.model.CustomGallery
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.User
import tj.somon.somontj.presentation.categoies.LiteCategory
import tj.somon.somontj.ui.home.compose.HomeScreenCallback
import tj.somon.somontj.ui.listing.author.AuthorNavigator

class HomeComposeScreenCallback(
    private val fragment: HomeComposeFragment,
) : HomeScreenCallback {

    override fun onSearchClick() {
        fragment.viewModel.processUIEvent(HomeEvent.OpenSearch)
    }

    override fun onRubricClick(category: LiteCategory) {
        fragment.viewModel.handleRubricClick(category)
    }

    override fun onAdvertClick(ad: LiteAd) {
        fragment.viewModel.handleItemClick(ad)
    }

    /**
     * Card impressions for social proof, missing reviews and galleries are passed straight
     * through, with no filtering or deduplication here.
     */
    override fun onSocialProofCardShown(ad: LiteAd) {
        fragment.viewModel.onSocialProofCardShown(ad)
    }

    override fun onNoReviewsCardShown(ad: LiteAd) {
        fragment.viewModel.onNoReviewsCardShown(ad)
    }

    override fun onGalleryClick(gallery: CustomGallery) {
        fragment.viewModel.handleGallery(gallery)
    }

    override fun onGalleryAdvertClick(gallery: CustomGallery, ad: LiteAd) {
        fragment.viewModel.handleGalleryAdvertClick(gallery, ad)
    }

    override fun onGalleryCardShown(gallery: CustomGallery, ad: LiteAd, position: Int) {
        fragment.viewModel.onGalleryCardShown(gallery, ad, position)
    }

    /**
     * The argument order flips here: the view model takes the flag first, then the ad.
     */
    override fun onFavoriteChanged(ad: LiteAd, isFavorite: Boolean) {
        fragment.viewModel.handleFavoriteClick(isFavorite, ad)
    }

    /**
     * Builds the author screen intent from the user's id and name through the fragment's
     * navigator; requireContext throws if the fragment is detached at click time.
     */
    override fun onAuthorClick(author: User) {
        val authorNavigator: AuthorNavigator = fragment.authorNavigator
        fragment.startActivity(
            authorNavigator
                .getStartIntent(
                    fragment.requireContext(),
                    author.id,
                    author.name,
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }

    override fun onEmongoliaClick(item: EmongoliaInfo) {
        fragment.viewModel.onEmongoliaClick(item)
    }

    override fun onImageScrolled(ad: LiteAd) {
        fragment.viewModel.onImageScrolled(ad)
    }

    override fun onLoadMore() {
        fragment.viewModel.processUIEvent(HomeEvent.FetchMoreItems)
    }

    /**
     * Retry sends a new UpdateScreen event with its default arguments.
     */
    override fun onRetry() {
        fragment.viewModel.processUIEvent(HomeEvent.UpdateScreen())
    }

    override fun onGalleryScroll(gallery: CustomGallery) {
        fragment.viewModel.onGalleryScrollOnce(gallery)
    }
}
