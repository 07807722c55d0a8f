package tj.somon.somontj.presentation.common

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseMVPRXPresenter {
    /**
     * Subscriptions added here share one container, so one clear or dispose ends them together.
     */
    val mCompositeDisposable: CompositeDisposable = CompositeDisposable()

    fun addToDisposable(disposable: Disposable) {
        mCompositeDisposable.add(disposable)
    }

    /**
     * Ends every subscription added so far; the container stays usable for new ones.
     */
    fun dispose() {
        mCompositeDisposable.clear()
    }
}
