/*
 * Sealed set of argument-free actions; each data object is a singleton with a readable toString.
 */
package tj.somon.somontj.ui.mypackages

sealed class MyPackagesEvent {
    data object OnRetryClick : MyPackagesEvent()
    data object OnBusinessBannerClick : MyPackagesEvent()
    data object OnBusinessBannerDismiss : MyPackagesEvent()
}
