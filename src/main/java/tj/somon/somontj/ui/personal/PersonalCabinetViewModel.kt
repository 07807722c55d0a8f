/*
 * Loads the user's income once when created and pushes the outcome into the shared UI state
 * manager. Each result is pushed as a copy of the current uiState, so fields the copy does not set
 * are kept.
 */
package tj.somon.somontj.ui.personal

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syverix.core.UIStateManager
import com.syverix.core.WithUIStateManager
import com.syverix.core.push
import com.syverix.core.uiState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import tj.somon.somontj.domain.personal.PersonalRepository

@HiltViewModel
class PersonalCabinetViewModel @Inject constructor(
    private val personalRepository: PersonalRepository,
    override val uiStateM: UIStateManager<PersonalCabinetUserStatsState>,
) : ViewModel(), WithUIStateManager<PersonalCabinetUserStatsState> {

    /**
     * The load starts at construction, so the screen's first state update comes without any call
     * from the UI.
     */
    init {
        Log.e("TAG", "init" )
        loadIncome()
    }

    /**
     * Can also be called again to retry. Each call launches a new coroutine in viewModelScope,
     * which is cancelled when the ViewModel is cleared.
     */
    fun loadIncome() {
        viewModelScope.launch {
            try {
                val income = personalRepository.income()
                // A non-null income ends loading with the data and clears any earlier error flag.
                income?.also {
                    push(
                        uiState.copy(income = income, isLoading = false, hasError = false)
                    )
                    // This returns from the coroutine, so the error push below runs only when
                    // income is null.
                    return@launch
                }

                // No income returned: treat as an error state
                push(
                    uiState.copy(income = null, isLoading = false, hasError = true)
                )
            } catch (e: Exception) {
                // Any Exception from the repository leads to the same state as a null result:
                // loading stops and hasError is set.
                push(
                    uiState.copy(income = null, isLoading = false, hasError = true)
                )
            }
        }
    }

}
