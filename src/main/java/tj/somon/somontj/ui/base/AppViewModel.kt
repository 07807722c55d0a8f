/*
 * Passes events between screens through two shared flows: changed personal adverts and filter
 * updates. Emits are launched in viewModelScope, and collectors subscribe through the read-only
 * views returned by the peek methods.
 */
package tj.somon.somontj.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.realm.Realm
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.realm.SafeRealm
import tj.somon.somontj.ui.filter.AdFilter

class AppViewModel : ViewModel() {

    val realm: Realm = SafeRealm.get().realm()

    /**
     * Default MutableSharedFlow has no replay or buffer. If nothing is collecting, an emitted
     * value is dropped, and a late subscriber never sees earlier values.
     */
    private val personalChangedItem = MutableSharedFlow<MyAdvert>()
    fun peekPersonalChangedItem(): SharedFlow<MyAdvert> = personalChangedItem.asSharedFlow()

    private val filterFlow = MutableSharedFlow<FilterUpdate>()
    fun peekFilter(): SharedFlow<FilterUpdate> = filterFlow.asSharedFlow()

    @Suppress("unused")
    fun notifyItemChanged(advert: MyAdvert) {
        viewModelScope.launch {
            personalChangedItem.emit(advert)
        }
    }

    /**
     * Emitting is launched in a coroutine because emit suspends. The launch is cancelled when the
     * view model is cleared.
     */
    fun filterChanged(filter: AdFilter, isFullFilterChange: Boolean) {
        viewModelScope.launch {
            filterFlow.emit(FilterUpdate(filter, isFullFilterChange))
        }
    }
}
