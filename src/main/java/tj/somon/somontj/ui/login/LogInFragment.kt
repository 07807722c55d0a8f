/*
 * Gathers the phone number into the view model and decides the next login step. Edits to the field
 * update the phone, the Continue button state and the error. Continue runs checkPinCode, which may
 * hand over to requestCode. The data all sits in an activity-scoped view model, so the pin-code
 * and verify screens reached from here read the same phone, masked phone and pin-code flag. Both
 * requests turn the shared loader on at subscribe and off in doFinally, and are disposed when the
 * fragment stops.
 */
package tj.somon.somontj.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.syverix.bazaraki.R
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import tj.somon.somontj.databinding.FragmentLogInBinding
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.interactor.addAfterChangeTextListener
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.error.ErrorHandler
import tj.somon.somontj.ui.login.viewmodel.LogInViewModel

/**
 * First login screen: the phone number. Continue logs in by pin code when the phone has one and
 * pin codes are allowed, otherwise it requests a code by the first offered auth type (call or sms)
 * and opens the screen that verifies it.
 */
@AndroidEntryPoint
class LogInFragment : Hilt_LogInFragment() {

    /**
     * Set by the Hilt base class in onAttach, so these are ready before onCreateView runs.
     */
    @Inject
    lateinit var profileInteractor: ProfileInteractor

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var prefManager: PrefManager

    /**
     * Held only from onCreateView to onDestroyView; the observers and callbacks use safe calls so
     * they do nothing once it is null.
     */
    private var binding: FragmentLogInBinding? = null
    /**
     * Scoped to the activity, so the other login screens see the values set here.
     */
    private val activityViewModel: LogInViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Setting lifecycleOwner lets the layout's bindings follow the view model's LiveData.
        binding = FragmentLogInBinding.inflate(layoutInflater).apply {
            activityViewModel = this@LogInFragment.activityViewModel
            lifecycleOwner = this@LogInFragment
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The prefix is the last login's one when it is still offered, else the first offered.
        activityViewModel.phonePrefixes.observe(viewLifecycleOwner) { prefixes ->
            if (activityViewModel.phonePrefix !in prefixes) {
                val saved = prefManager.getLogInPhone()
                // With prefixes ["+992", "+7"] and saved "+79001234567" this picks "+7"; with
                // nothing saved it picks "+992"; an empty list gives "". The outer check keeps a
                // prefix that is still offered.
                activityViewModel.phonePrefix = prefixes.firstOrNull { saved.startsWith(it) } ?: prefixes.firstOrNull().orEmpty()
                // The field is filled only when empty, so typed text is kept; "+79001234567" with
                // "+7" fills "9001234567".
                if (binding?.etPhone?.text.isNullOrEmpty() && saved.startsWith(activityViewModel.phonePrefix)) {
                    binding?.etPhone?.setText(saved.removePrefix(activityViewModel.phonePrefix))
                }
            }
        }
        activityViewModel.error.observe(viewLifecycleOwner) {
            binding?.textError?.text = it
            // Null and empty both hide the error row.
            binding?.textError?.isVisible = !it.isNullOrEmpty()
        }
        activityViewModel.btnContinueState.observe(viewLifecycleOwner) { binding?.btnContinue?.isEnabled = it == true }
        binding?.apply {
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
            etPhone.addAfterChangeTextListener { phone ->
                this@LogInFragment.activityViewModel.phone.value = phone
                this@LogInFragment.activityViewModel.btnContinueState.value = phone.isNotBlank()
                // Any edit clears the last error.
                this@LogInFragment.activityViewModel.error.value = ""
            }
            btnContinue.setSingleOnClickListener { checkPinCode() }
        }
        // Sets the starting state from text already in the field, such as the saved phone filled
        // in above.
        activityViewModel.btnContinueState.value = !binding?.etPhone?.text.isNullOrBlank()
    }

    override fun onDestroyView() {
        // Drops the view references before the view is gone; later callbacks then find null.
        binding = null
        super.onDestroyView()
    }

    private fun checkPinCode() {
        val phone = activityViewModel.fullPhone
        // Masked from the typed part only, without the prefix, before either request starts.
        activityViewModel.maskedPhone = activityViewModel.maskPhone(activityViewModel.phone.value.orEmpty())
        profileInteractor.isPinCodeAvailable(phone)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { activityViewModel.loader.postValue(true) }
            .doFinally { activityViewModel.loader.postValue(false) }
            .subscribe({
                // Stored even when pin codes are not allowed and the code path is taken.
                activityViewModel.hasPinCode = it.isValid
                if (it.isValid && activityViewModel.allowPinCode) {
                    findNavController().navigate(LogInFragmentDirections.actionPinCode())
                } else {
                    requestCode(phone)
                }
            }, {
                errorHandler.processError(requireActivity(), Event.VerifyPhoneFail, it, getString(R.string.login_phone_verify_error))
                ErrorHandling.handleWarningException(it)
            })
            .let { disposeOnStop(it) }
    }

    private fun requestCode(phone: String) {
        // Only the first auth type counts; a null or empty list, or any other first type, means
        // SMS.
        val byCall = activityViewModel.authTypes.value?.firstOrNull() == "call"
        eventTracker.logEvent(if (byCall) Event.VerifyPhoneByCallRequest else Event.VerifyPhoneRequest, AnalyticsType.DEFAULT)
        val request = if (byCall) {
            profileInteractor.authByCall(phone)
        } else {
            // SMS listening starts when the request is subscribed, and only if the host activity
            // implements LoginActions.
            profileInteractor.authSms(phone).doOnSubscribe { (activity as? LoginActions)?.startSMSListening() }
        }
        request
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { activityViewModel.loader.postValue(true) }
            .doFinally { activityViewModel.loader.postValue(false) }
            .subscribe({
                // An invalid reply shows its parsed errors, one per line, and stays on this
                // screen.
                if (!it.isValid) {
                    activityViewModel.error.postValue(it.parsedErrors.joinToString("\n"))
                } else if (byCall) {
                    findNavController().navigate(LogInFragmentDirections.actionVerifyCallCode())
                } else {
                    findNavController().navigate(LogInFragmentDirections.actionVerifySmsCode())
                }
            }, {
                // The failure event matches the channel that was tried, call or SMS.
                errorHandler.processError(
                    requireActivity(),
                    if (byCall) Event.LogInByCallFail else Event.LogInBySmsFail,
                    it,
                    getString(R.string.login_phone_verify_error),
                )
                ErrorHandling.handleWarningException(it)
            })
            .let { disposeOnStop(it) }
    }
}
