/*
 * Chooses the ViewModelProvider.Factory for a ViewModel. The owner from the lazy delegate is asked
 * first, and the fragment's own default factory is used when that owner has none. Reading
 * ownerDelegate.value resolves the lazy owner.
 */
package tj.somon.somontj.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Фабрика по умолчанию у владельца, иначе фабрика фрагмента
class ViewModelFactoryProducer(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory ?: thisViewModels.defaultViewModelProviderFactory
    }
}
