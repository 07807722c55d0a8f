/*
 * Login screen where the user enters a PIN code whose length comes from the activity view model.
 * Completing the PIN field sends the phone number and code to profileInteractor.authPinCode. On
 * success it logs analytics events and saves the phone and prefix in AppSettings. It then finishes
 * the activity for a banned user, closes login when the user name passes validation, or otherwise
 * opens a name-change dialog. On failure, a LoginException with error code 4 offers to send a new
 * code, other LoginException messages go to the view model's error, and any other error goes to
 * the shared error handler.
 */
package tj.somon.somontj.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.syverix.bazaraki.R
import com.poovam.pinedittextfield.PinField
import io.reactivex.android.schedulers.AndroidSchedulers
import tj.somon.somontj.databinding.FragmentLogInPinCodeBinding
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.FirebaseAnalytics
import tj.somon.somontj.utils.AppSettings
import tj.somon.somontj.utils.Strings

class LogInPinCodeFragment : LogInVerifyFragment() {

    private var binding: FragmentLogInPinCodeBinding? = null
    /**
     * A getter rather than a stored value, so each read gets the current pinCodeLength from the
     * activity view model.
     */
    override val codeLength: Int get() = (activityViewModel.pinCodeLength)
    override val checkType: String = "pincode"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentLogInPinCodeBinding.inflate(layoutInflater).apply {
            model = this@LogInPinCodeFragment.viewModel
            lifecycleOwner = this@LogInPinCodeFragment
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            enterPinCodeText.text = getString(R.string.pin_code_enter_d_digits_for_phone, codeLength)
            pinCode.setNumberOfFields(codeLength)
            // Runs verification as soon as the last digit is typed, so there is no separate submit
            // button.
            pinCode.onTextCompleteListener = PinField.OnTextCompleteListener {
                verify(it)
                false
            }
            tvSignSmsCode.setOnClickListener {
                // Set before a new code is requested, so the shared view model records that the
                // PIN is being recreated through SMS or call verification.
                activityViewModel.recreatePinCode = true
                sms(activityViewModel.fullPhone) {
                    findNavController().navigate(LogInPinCodeFragmentDirections.actionVerifySmsCode())
                }
            }
            tvSignByCall.setOnClickListener {
                activityViewModel.recreatePinCode = true
                call(activityViewModel.fullPhone) {
                    findNavController().navigate(LogInPinCodeFragmentDirections.actionVerifyCallCode())
                }
            }
        }
        // Comparing with true also hides the link when authTypes has no value yet, since a null
        // list gives null rather than false.
        if (activityViewModel.authTypes.value?.contains("sms") != true) {
            binding?.tvSignSmsCode?.visibility = View.GONE
        }
        if (activityViewModel.authTypes.value?.contains("call") != true) {
            binding?.tvSignByCall?.visibility = View.GONE
        }
    }

    fun verify(pinCode: String) {
        ErrorHandling.addBreadcrumb("onPineCode:  + ${LogInPinCodeFragment::class.java.name}")
        profileInteractor.authPinCode(activityViewModel.fullPhone, pinCode)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { activityViewModel.loader.postValue(true) }
            .doFinally {
                // Runs after both success and error, so each attempt leaves an empty field; the
                // safe call makes this a no-op once the view is destroyed.
                binding?.pinCode?.text = null
                activityViewModel.loader.postValue(false)
            }
            .subscribe({ (_, profile: Profile) ->
                eventTracker.logEvent(Event.Authorize(profile.id.toString()), AnalyticsType.MINDBOX)
                eventTracker.logEvent(Event.LogIn(profile.id))
                eventTracker.logEvent(Event.LoginSuccessEvent, AnalyticsType.ANALYTICS3)
                FirebaseAnalytics.sendUserId(profile.id)
                AppSettings.setLoginPhone(activityViewModel.fullPhone)
                AppSettings.setPrefixPhone(activityViewModel.phonePrefix)

                // Checked before name validation, so a banned user never reaches closeLogin or the
                // name dialog.
                if (profile.isBanned) {
                    Toast.makeText(requireContext(), getString(R.string.login_activity_user_banned), Toast.LENGTH_LONG).show()
                    activity?.finish()
                } else if (Strings.validateUserName(profile)) {
                    // Login closes only when the host activity implements LoginActions; otherwise
                    // nothing happens on this branch.
                    if (activity != null && activity is LoginActions) (activity as LoginActions).closeLogin()
                } else {
                    ChangeNameDialogFragment.start(parentFragmentManager)
                }
            }, {
                if (it is LoginException) {
                    // Only this error code gets an action that requests a new code; other login
                    // errors are just shown as text.
                    if (it.errorCode == 4) {
                        errorHandler.processError(
                            requireActivity(),
                            Event.VerifyPinCodeFail,
                            it,
                            it.errors.joinToString("\n"),
                            action = {
                                activityViewModel.recreatePinCode = true
                                if (activityViewModel.authTypes.value?.firstOrNull() == "call") {
                                    call(activityViewModel.fullPhone) {
                                        findNavController().navigate(LogInPinCodeFragmentDirections.actionVerifyCallCode())
                                    }
                                } else {
                                    sms(activityViewModel.fullPhone) {
                                        findNavController().navigate(LogInPinCodeFragmentDirections.actionVerifySmsCode())
                                    }
                                }
                            }
                        )
                    } else {
                        // Several server messages are joined one per line into a single error
                        // string.
                        viewModel.error.postValue(it.errors.joinToString("\n"))
                    }
                } else {
                    errorHandler.processError(requireActivity(), Event.VerifyPinCodeFail, it, getString(R.string.login_code_verify_error))
                    ErrorHandling.handleHttpError(it)
                }
            })
            .disposeOnStop()
    }

    override fun onDestroyView() {
        // Drops the view references so that async callbacks reaching binding afterwards do
        // nothing.
        binding = null
        super.onDestroyView()
    }
}
