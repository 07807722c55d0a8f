/*
 * Holds the shared logic for entering a phone verification code. Subclasses supply the code length
 * and the check type. Each edit of the code in the view model is checked against codeLength to
 * toggle the input and the continue button. sms and call request a new code through
 * ProfileInteractor, and initTimer blocks the resend control for one minute. verify sends the
 * code, records the user id in analytics and settings, then leads to a ban exit, the name dialog
 * or finishLogIn. finishLogIn either closes login or starts PIN creation, whose result comes back
 * through onActivityResult. The activity-scoped LogInViewModel holds the phone, the PIN flags and
 * the shared loader.
 */
package tj.somon.somontj.ui.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.syverix.bazaraki.R
import com.microsoft.clarity.Clarity
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import tj.somon.somontj.BuildConfig
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.error.ErrorHandler
import tj.somon.somontj.ui.login.viewmodel.LogInVerifyViewModel
import tj.somon.somontj.ui.login.viewmodel.LogInViewModel
import tj.somon.somontj.utils.AppSettings
import tj.somon.somontj.utils.Strings

@AndroidEntryPoint
abstract class LogInVerifyFragment : Hilt_LogInVerifyFragment(), SaveNameDialogListener {

    @Inject
    lateinit var profileInteractor: ProfileInteractor

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var errorHandler: ErrorHandler

    val viewModel: LogInVerifyViewModel by viewModels()
    val activityViewModel: LogInViewModel by activityViewModels()

    /**
     * Kept so onDestroyView can cancel it; only initTimer assigns it.
     */
    var timer: CountDownTimer? = null
        private set

    /**
     * Number of characters, spaces included, at which the entered code counts as complete.
     */
    abstract val codeLength: Int
    /**
     * Passed to authVerify as the verification type.
     */
    abstract val checkType: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel
                .code
                .observe(viewLifecycleOwner) {
                    // Length is counted before verify strips spaces: with codeLength 4, "1234"
                    // enables the input and the continue button, while "123" disables them.
                    viewModel.codeInputState.value = it.length >= codeLength
                    viewModel.btnContinueState.value = it.length >= codeLength
                    // Every edit also clears any previous error message.
                    viewModel.error.postValue("")
                }
    }

    override fun onDestroyView() {
        // Stops further ticks from updating the view model after the view is gone.
        timer?.cancel()
        super.onDestroyView()
    }

    fun initTimer() {
        // One minute countdown, updated every second
        timer = object : CountDownTimer(60000L, 1000L) {

            override fun onTick(millisUntilFinished: Long) {
                // Shows whole seconds left, rounded down: 59500 ms remaining displays 59.
                viewModel.counterText.value = getString(R.string.sms_code_timer, millisUntilFinished / 1000)
            }

            override fun onFinish() {
                // When the minute ends, the counter hides and the resend control becomes visible
                // and enabled.
                viewModel.counterShow.value = View.INVISIBLE
                viewModel.againEnableState.value = true
                viewModel.againEnableShow.value = View.VISIBLE
            }
        }.also { it.start() }
        // While the countdown runs, the counter shows and the resend control is disabled and
        // removed from the layout.
        viewModel.counterShow.value = View.VISIBLE
        viewModel.againEnableState.value = false
        viewModel.againEnableShow.value = View.GONE
    }

    /**
     * Requests an SMS code for phone. success runs only for a valid response; otherwise the parsed
     * errors are shown joined by line breaks.
     */
    fun sms(phone: String, success: (() -> Unit)? = null) {
        ErrorHandling.addBreadcrumb("requestSMSCode: + ${this::class.java.name}")
        eventTracker.logEvent(Event.VerifyPhoneRequest, AnalyticsType.DEFAULT)
        val disposable = profileInteractor
                .authSms(phone)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // The shared loader shows while the request runs and is cleared in doFinally
                    // on success, error or disposal. SMS listening starts only if the host
                    // activity implements LoginActions.
                    activityViewModel.loader.postValue(true)
                    (activity as? LoginActions)?.startSMSListening()
                }
                .doFinally { activityViewModel.loader.postValue(false) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            if (it.isValid) {
                                success?.invoke()
                            } else {
                                viewModel.error.postValue(it.parsedErrors.joinToString("\n"))
                            }
                        }, {
                    // Request failures show a generic verification error instead of server
                    // messages.
                    errorHandler.processError(requireActivity(), Event.LogInBySmsFail, getString(R.string.login_phone_verify_error))
                    ErrorHandling.handleWarningException(it)
                }
                )

        disposeOnStop(disposable)
    }

    /**
     * Same flow as sms for a call-based code, without SMS listening. Invalid responses are both
     * posted to the screen and passed to errorHandler.
     */
    fun call(phone: String, success: (() -> Unit)? = null) {
        ErrorHandling.addBreadcrumb("requestCallCode: + ${this::class.java.name}")
        eventTracker.logEvent(Event.VerifyPhoneByCallRequest, AnalyticsType.DEFAULT)
        val disposable = profileInteractor
                .authByCall(phone)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { activityViewModel.loader.postValue(true) }
                .doFinally { activityViewModel.loader.postValue(false) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            if (it.isValid) {
                                success?.invoke()
                            } else {
                                viewModel.error.postValue(it.parsedErrors.joinToString("\n"))
                                errorHandler.processError(requireActivity(), Event.LogInByCallFail, *it.parsedErrors.toTypedArray())
                            }
                        }, {
                    errorHandler.processError(requireActivity(), Event.LogInByCallFail, it, getString(R.string.login_phone_verify_error))
                    ErrorHandling.handleWarningException(it)
                }
                )
        disposeOnStop(disposable)
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in, so no call is placed. Failures such
     * as having no dialer app are reported instead of crashing.
     */
    fun openCallDeal(phone: String) {
        try {
            val intent = Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:$phone")
            )
            startActivity(intent)
        } catch (e: Exception) {
            errorHandler.processError(requireActivity(), Event.OpenCallDealFail, e, "Phone not correct")
        }
    }

    /**
     * Does nothing when no code has been entered. Spaces are stripped before the code is sent with
     * the full phone and checkType, and the subscription is tied to destroy rather than stop.
     */
    open fun verify(onErrorAction: (Throwable) -> Unit) {
        ErrorHandling.addBreadcrumb("onCodeClick: + ${this::class.java.name}")
        viewModel.code.value?.let { value ->
            disposeOnDestroy(profileInteractor
                    .authVerify(activityViewModel.fullPhone, value.replace(" ", ""), checkType)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { startTask() }
                    .doFinally { endTask() }
                    .subscribe({
                        // The profile is the second element of the pair that authVerify emits.
                        val profile = it.second
                        eventTracker.logEvent(Event.Authorize(profile.id.toString()), AnalyticsType.MINDBOX)
                        eventTracker.logEvent(Event.LogIn(profile.id))
                        eventTracker.logEvent(Event.LoginSuccessEvent, AnalyticsType.ANALYTICS3)
                        Firebase.analytics.setUserId(profile.id.toString())
                        if (BuildConfig.CLARITY_ENABLED) {
                            Clarity.setCustomUserId(profile.id.toString())
                        }
                        // The stored login phone is fullPhone with a leading plus added.
                        AppSettings.setLoginPhone("+${activityViewModel.fullPhone}")
                        AppSettings.setPrefixPhone(activityViewModel.phonePrefix)
                        // A banned user gets a toast and the activity closes. A name that passes
                        // validateUserName finishes login. Otherwise the name dialog opens, and a
                        // saved name comes back through onNameChangeSuccessful.
                        when {
                            profile.isBanned -> {
                                Toast.makeText(requireContext(),
                                        getString(R.string.login_activity_user_banned),
                                        Toast.LENGTH_LONG).show()
                                activity?.finish()
                            }
                            Strings.validateUserName(profile) -> {
                                finishLogIn()
                            }
                            else -> {
                                ChangeNameDialogFragment.start(parentFragmentManager)
                                        .setTargetFragment(this@LogInVerifyFragment, 1003)
                            }
                        }
                    }, {
                        // The caller's handler always runs first; LoginException is kept out of
                        // HTTP error handling.
                        onErrorAction.invoke(it)
                        if (it !is LoginException) {
                            ErrorHandling.handleHttpError(it)
                        }
                    }
                    ))
        }
    }

    /**
     * Open so subclasses can replace the loader behaviour that verify uses around its request.
     */
    open fun endTask() {
        activityViewModel.loader.postValue(false)
    }

    open fun startTask() {
        activityViewModel.loader.postValue(true)
    }

    fun finishLogIn() {
        // Removing the old PIN does not hold up login: its errors are ignored and the flow
        // continues at once.
        if (activityViewModel.recreatePinCode) {
            disposeOnDestroy(
                    profileInteractor.removePinCode().subscribeBy(
                            onError = {}
                    )
            )
        }
        // Read as (hasPinCode and not recreatePinCode) or not allowPinCode. Keeping an existing
        // PIN, or a disallowed PIN, closes login. For example, hasPinCode false with allowPinCode
        // true opens PIN creation.
        if (activityViewModel.hasPinCode && !activityViewModel.recreatePinCode || !activityViewModel.allowPinCode) {
            (activity as? LoginActions)?.closeLogin()
        } else {
            startActivityForResult(
                    Intent(requireContext(), PinCodeCreateActivity::class.java).also {
                        it.putExtra("phone", activityViewModel.fullPhone)
                        it.putExtra("pinCodeLength", activityViewModel.pinCodeLength)
                    },
                    1002
            )
        }
    }

    override fun onError() {
        // do nothing
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the PIN creation request is handled here. RESULT_OK closes login; any other result
        // returns to the previous screen.
        if (requestCode == 1002) {
            if (resultCode == Activity.RESULT_OK) {
                (activity as LoginActions).closeLogin()
            } else {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Runs after the name dialog saves a name and continues down the same finish path as a valid
     * name.
     */
    override fun onNameChangeSuccessful() {
        finishLogIn()
    }

    companion object

}
