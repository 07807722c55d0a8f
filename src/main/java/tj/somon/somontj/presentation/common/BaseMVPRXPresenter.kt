package tj.somon.somontj.presentation.common

import io.reactivex.disposables.CompositeDisposable

abstract class BaseMVPRXPresenter {
    /**
     * Subscriptions added here share one container, so one clear or dispose ends them together.
     */
    val mCompositeDisposable: CompositeDisposable = CompositeDisposable()
}
