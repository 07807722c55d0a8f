/*
 * Lists the three user actions the new building features screen sends to its view model.
 */
package com.syverix.presentation.newbuilding.features

sealed class NewBuildingFeaturesEvent {
    object ContactsActionClicked : NewBuildingFeaturesEvent()
    object DeveloperContactsActionClicked : NewBuildingFeaturesEvent()
    object Back : NewBuildingFeaturesEvent()
}
