/*
 * Lists push notification kinds as a sealed interface, so a when over them is exhaustive; three
 * cases carry a value, and each of those values has a default.
 */
package tj.somon.somontj.push

sealed interface PushType {
    data object None : PushType
    data object Profile : PushType
    data object Wallet : PushType
    data object SettingScreen : PushType
    data object MyAdsScreen : PushType
    data object PackagesScreen : PushType
    data object PaymentsScreen : PushType
    data object Recommendation : PushType
    data class NewBuilding(val slug: String? = null) : PushType
    data class CategoryOrSubCategory(val categoryId: Int = 0) : PushType
    /**
     * The private advertId is still part of equals, hashCode and toString.
     */
    data class Publish(private val advertId: Int = 0) : PushType
    data object PostAdScreen : PushType
}
