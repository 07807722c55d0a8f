/*
 * Gathers subclasses' Rx subscriptions in one CompositeDisposable and disposes them all when the
 * view model is cleared.
 */
package tj.somon.somontj.ui.base

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseViewModel: ViewModel() {

    val compositeDisposable = CompositeDisposable()

    /**
     * Without JvmName, this extension would clash on the JVM with connect(disposable).
     */
    @JvmName("connectThis")
    fun Disposable.connect() {
        compositeDisposable.add(this)
    }

    fun connect(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
