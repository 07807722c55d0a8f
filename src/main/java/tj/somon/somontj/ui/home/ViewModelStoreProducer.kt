/*
 * Returns the ViewModelStore of the owner held by the lazy delegate, reading the owner through
 * Lazy.value on each call.
 */
package tj.somon.somontj.ui.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// Возвращает хранилище владельца из ленивого делегата
class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
