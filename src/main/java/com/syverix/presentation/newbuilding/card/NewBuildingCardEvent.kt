/*
 * These are the user actions a new building card can emit: going back and four action clicks, none
 * of them carrying data.
 */
package com.syverix.presentation.newbuilding.card

sealed class NewBuildingCardEvent {
    data object Back : NewBuildingCardEvent()
    data object MoreActionClicked : NewBuildingCardEvent()
    data object CallActionClicked : NewBuildingCardEvent()
    data object DeveloperContactsActionClicked : NewBuildingCardEvent()
    data object WriteUsActionClicked : NewBuildingCardEvent()
}
