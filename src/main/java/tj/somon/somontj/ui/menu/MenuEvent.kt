/*
 * Lists the user actions and lifecycle signals a menu screen can send, as a sealed hierarchy so
 * that a when over them can be exhaustive. Objects carry no data, while classes carry the clicked
 * item, push type, deep-link screen code or picked image uri.
 */
package tj.somon.somontj.ui.menu

import android.net.Uri
import tj.somon.somontj.push.PushType

sealed class MenuEvent {

    data class OnMenuItemClick(val menuItem: MenuItem) : MenuEvent()
    data object OnMyAdsClick : MenuEvent()
    data class OpenScreenFromPush(val pushType: PushType) : MenuEvent()
    data class OpenScreenFromDeepLink(val screenCode: Int) : MenuEvent()

    data object UpdateBalance : MenuEvent()
    data object OnResumeCalled : MenuEvent()
    /**
     * Not a data class, so two picks of the same uri are never equal.
     */
    class PickAvatarImage(val uri: Uri) : MenuEvent()
    data object DeleteLogo : MenuEvent()

    data object ClearCredentials : MenuEvent()

    data object OnWalletClick : MenuEvent()
    data object OnHomeEvaluationClick : MenuEvent()
    data object OnBusinessBannerClick : MenuEvent()
    data object OnBusinessBannerDismiss : MenuEvent()

    data object OnRecommendationBannerClick : MenuEvent()
    data object OnRecommendationBannerDismiss : MenuEvent()
}
