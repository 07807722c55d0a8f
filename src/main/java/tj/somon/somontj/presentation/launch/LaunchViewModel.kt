/*
 * Checks device info at launch and reports the result as a DebugEvent through the injected action
 * manager. validateStartRequirements subscribes to the interactor's check and observes it on the
 * UI scheduler. On completion it sends Start. On failure it builds a localized message, sends
 * Error and records a warning. The subscription is handed to runInScope with this ViewModel.
 */
package tj.somon.somontj.presentation.launch

import androidx.lifecycle.ViewModel
import com.syverix.bazaraki.R
import com.syverix.core.ActionManager
import com.syverix.core.WithActionManager
import com.syverix.core.send
import com.aldenex.ResourcesProvider
import com.aldenex.extensions.launch
import com.aldenex.viewmodel.runInScope
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.interactor.launch.DeviceInteractor
import tj.somon.somontj.model.system.SchedulersProvider

class LaunchViewModel @Inject constructor(
    private val schedulers: SchedulersProvider,
    private val deviceInteractor: DeviceInteractor,
    private val resourceManager: ResourcesProvider,
    override val actionM: ActionManager<DebugEvent>
) : ViewModel(),
    WithActionManager<DebugEvent> {

    fun validateStartRequirements() {
        ErrorHandling.addBreadcrumb("validateStartRequirements")

        deviceInteractor.validateDeviceInfo()
            .observeOn(schedulers.ui())
            .subscribeBy(
                onComplete = {
                    run {
                        launch(Dispatchers.Main) { send(DebugEvent.Start) }
                    }
                },
                onError = {

                    run {

                        // The socket-timeout string is used for every failure type, with the
                        // throwable's message on the next line; a null message is concatenated as
                        // the text "null".
                        val errorMessage = resourceManager.getString(R.string.error_message_socket_timeout) + "\n" + it.message

                        launch(Dispatchers.Main) { send(DebugEvent.Error(errorMessage)) }
                        ErrorHandling.handleWarningException(it)
                    }
                }
            )
            .runInScope(this)
    }

}
