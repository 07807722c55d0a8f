/*
 * Immutable UI state for the user's income stats: the income, a loading flag and an error flag.
 */
package tj.somon.somontj.ui.personal

import javax.inject.Inject

import tj.somon.somontj.model.personal.Income

data class PersonalCabinetUserStatsState @Inject constructor(
    val income: Income? = null,
    val isLoading:Boolean = true,
    val hasError: Boolean = false
)
