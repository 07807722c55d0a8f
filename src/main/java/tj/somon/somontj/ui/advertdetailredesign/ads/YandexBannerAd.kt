package tj.somon.somontj.ui.advertdetailredesign.ads

/**
 * Load state of the advert page's banner.
 */
sealed interface BannerAdState {
    data object Loading : BannerAdState
    data object Success : BannerAdState
    data object Error : BannerAdState
}
