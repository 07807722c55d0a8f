/*
 * Sealed set of events for this screen; its only case is Retry.
 */
package tj.somon.somontj.newproject.presentation.allcategories

sealed class AllCategoriesEvent {
    data object Retry : AllCategoriesEvent()
}
