package tj.somon.somontj.ui.common

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.MvpAppCompatFragment

/**
 * Base of the screens that keep Rx subscriptions: those added with disposeOnStop end in onStop,
 * those added with disposeOnDestroy end when the view is destroyed.
 */
abstract class BaseFragment : MvpAppCompatFragment() {

    private val disposablesClearOnStop = CompositeDisposable()
    private val disposablesClearOnDestroy = CompositeDisposable()

    fun disposeOnStop(disposable: Disposable) {
        disposablesClearOnStop.add(disposable)
    }

    fun disposeOnDestroy(disposable: Disposable) {
        disposablesClearOnDestroy.add(disposable)
    }

    @JvmName("disposeThisOnStop")
    fun Disposable.disposeOnStop() = disposeOnStop(this)

    @JvmName("disposeThisOnDestroy")
    fun Disposable.disposeOnDestroy() = disposeOnDestroy(this)

    override fun onStop() {
        disposablesClearOnStop.clear()
        super.onStop()
    }

    override fun onDestroyView() {
        disposablesClearOnDestroy.clear()
        super.onDestroyView()
    }
}
