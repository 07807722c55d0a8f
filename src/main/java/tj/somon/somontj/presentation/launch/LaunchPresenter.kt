/*
 * Runs the launch screen's start check: the presenter injects its own dependencies at
 * construction, and validateStartRequirements runs the device-info validation, then on the UI
 * scheduler either tells the view to start working or shows an error.
 */
package tj.somon.somontj.presentation.launch

import io.reactivex.rxkotlin.subscribeBy
import io.sentry.Breadcrumb

import javax.inject.Inject

import moxy.InjectViewState

import tj.somon.somontj.Application
import tj.somon.somontj.R
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.interactor.launch.DeviceInteractor
import tj.somon.somontj.model.system.ResourceManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.global.BasePresenter

@InjectViewState
class LaunchPresenter @Inject constructor() : BasePresenter<SplashView>() {

    @Inject
    lateinit var deviceInteractor: DeviceInteractor

    @Inject
    lateinit var schedulers: SchedulersProvider

    @Inject
    lateinit var resourceManager: ResourceManager

    fun initDagger() {
        // Fills the lateinit fields from the app component; they must be set before
        // validateStartRequirements reads them.
        Application.instance.componentHolder.getAppComponent().inject(this@LaunchPresenter)
    }

    fun validateStartRequirements() {
        // Records a breadcrumb for error reporting before the check starts.
        ErrorHandling.addBreadcrumb(Breadcrumb.transaction("validateStartRequirements"))

        val disposable = deviceInteractor.validateDeviceInfo()
                .observeOn(schedulers.ui())
                .subscribeBy(
                        onError = {
                            val errorMessage = resourceManager.getString(R.string.error_message_socket_timeout) + "\n" + it.message
                            viewState.showError(errorMessage)
                            ErrorHandling.handleWarningException(it)
                        },
                        onComplete = {
                            viewState.startWorking()
                        }
                )
        connect(disposable)
    }

    init {
        initDagger()
    }
}
