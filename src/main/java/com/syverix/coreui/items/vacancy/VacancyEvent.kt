/*
 * Sealed event set, so a when over it needs no else branch.
 */
package com.syverix.coreui.items.vacancy

sealed interface VacancyEvent {

    data class FavoriteClicked(val isChecked: Boolean) : VacancyEvent

    data object VacancyClicked : VacancyEvent
}
