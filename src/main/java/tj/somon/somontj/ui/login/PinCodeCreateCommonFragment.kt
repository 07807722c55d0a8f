/*
 * Sends a newly entered pin code to the profile interactor for the phone number stored in the
 * shared view model. The shared loader is switched on when the request is subscribed and off when
 * it ends. A valid response finishes the activity with RESULT_OK. An invalid response or an error
 * pops the current destination and reports CreatePinCodeFail through the error handler. Subclasses
 * call createPinCode once the user has confirmed the code.
 */
package tj.somon.somontj.ui.login

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.syverix.bazaraki.R
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.retrofit.response.VoidResponse
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.ui.error.ErrorHandler
import tj.somon.somontj.ui.login.viewmodel.PinCodeCreateViewModel

@AndroidEntryPoint
open class PinCodeCreateCommonFragment : Hilt_PinCodeCreateCommonFragment() {

    @Inject
    lateinit var profileInteractor: ProfileInteractor

    @Inject
    lateinit var errorHandler: ErrorHandler

    /**
     * This is the same instance the activity set up in onCreate, so pinCodeLength, fullPhone and
     * loader are shared with it.
     */
    val activityViewModel: PinCodeCreateViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun createPinCode(pinCode: String) {
        // postValue lets the loader update from whatever thread subscribes or ends the request,
        // and doFinally resets it on success, failure or disposal.
        val disposable = profileInteractor.createPinCode(activityViewModel.fullPhone!!, pinCode)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { activityViewModel.loader.postValue(true) }
            .doFinally { activityViewModel.loader.postValue(false) }
            .subscribe({ response: VoidResponse ->
                if (response.isValid) {
                    with(requireActivity()) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                } else {
                    // Popping first returns the user to the previous pin step before the server's
                    // parsed errors are shown.
                    findNavController().popBackStack()
                    errorHandler.processError(
                        requireActivity(),
                        Event.CreatePinCodeFail,
                        *response.parsedErrors.toTypedArray()
                    )
                }
            }, { throwable: Throwable ->
                findNavController().popBackStack()
                // For a thrown error, the localized pin-failure text is passed together with the
                // throwable.
                errorHandler.processError(
                    requireActivity(),
                    Event.CreatePinCodeFail,
                    throwable,
                    getString(R.string.pin_code_failed)
                )
            })

        disposeOnStop(disposable)
    }
}
