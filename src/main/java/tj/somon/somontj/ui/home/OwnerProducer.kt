/*
 * Wraps a lambda that returns a ViewModelStoreOwner in a named function type, and calls it again
 * on every invoke without caching the result.
 */
package tj.somon.somontj.ui.home

import androidx.lifecycle.ViewModelStoreOwner

// Возвращает владельца хранилища, полученного от ownerProducer
class OwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
