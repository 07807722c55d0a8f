/*
 * Screen where the user enters the code that confirms account deletion. The fragment sends the
 * masked phone and each completed pin to the view model as events. It renders what comes back: a
 * loader and title for UI state, and one-off effects shown as an error under the pin field or a
 * dialog. A 60-second countdown controls the resend link; it is created in initViews and cancelled
 * in onDestroyView. The OK button of the success dialog logs the user out and restarts
 * AppActivity.
 */
package tj.somon.somontj.ui.settings.presentation.deleteaccount

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.syverix.bazaraki.R
import com.poovam.pinedittextfield.PinField
import javax.inject.Inject
import tj.somon.somontj.AppActivity
import tj.somon.somontj.databinding.FragmentVerifyDeleteCodeBinding
import tj.somon.somontj.model.AppState
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.settings.vw.ViewModelFactory

class VerifyDeleteCodeFragment :
    Hilt_VerifyDeleteCodeFragment<FragmentVerifyDeleteCodeBinding,
        VerifyDeleteCodeState,
        VerifyDeleteCodeViewModel>
    (FragmentVerifyDeleteCodeBinding::inflate) {

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var factory: VerifyDeleteCodeViewModel.Factory

    /**
     * Assigned only in initTimer, so onDestroyView would throw if it ran before initViews.
     */
    lateinit var timer: CountDownTimer

    val args by navArgs<VerifyDeleteCodeFragmentArgs>()

    /**
     * The view model comes from the injected factory, wrapped in ViewModelFactory; create takes no
     * arguments.
     */
    override val viewModel: VerifyDeleteCodeViewModel by viewModels {
        ViewModelFactory {
            factory.create()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventTracker.logEvent(Event.MySettingsScreenView, AnalyticsType.DEFAULT)
        // The masked phone is sent with a leading newline added.
        viewModel.processUIEvent(
            VerifyDeleteCodeEvent.PhoneData(
                "\n" + args.maskedPhone
            )
        )
    }

    override fun initViews(binding: FragmentVerifyDeleteCodeBinding) {
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.pinCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // With four fields, typing one to three characters hides the error and resets the
                // highlight. At zero length, as right after handleErrorCheckCode clears the pin,
                // the error stays visible. A full pin is left to onTextComplete.
                if (s?.let { it.length > 0 && it.length != binding.pinCode.numberOfFields } == true) {
                    binding.textError.isVisible = false
                    binding.pinCode.setHighlightPaintColor (requireContext().getColor(R.color.icon_secondary))
                }
            }
        })

        binding.pinCode.setOnTextCompleteListener(object : PinField.OnTextCompleteListener {
            override fun onTextComplete(enteredText: String): Boolean {
                // The primary highlight marks a pin that was sent for checking; an error effect
                // later turns it negative.
                binding.pinCode.setHighlightPaintColor (requireContext().getColor(R.color.colorPrimary))
                viewModel.processUIEvent(VerifyDeleteCodeEvent.VerifyDeleteCode(enteredText))
                return false
            }
        })

        initTimer(binding)
    }

    fun initTimer(binding: FragmentVerifyDeleteCodeBinding) {
        // 60000 ms in total, ticking every 1000 ms. onTick shows whole seconds left: for example,
        // 59400 ms becomes "59".
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.textResendTimer.text = getString(
                    R.string.fragment_resend_code_text,
                    (millisUntilFinished / 1000).toString()
                )
            }

            override fun onFinish() {
                binding.textResendTimer.isEnabled = true
                binding.textResendTimer.text = getString(R.string.sendAgain)
            }
        }
        // The link stays disabled until onFinish enables it again.
        binding.textResendTimer.isEnabled = false
        timer.start()

        // Each click asks for a new code, disables the link and restarts the same timer from 60
        // seconds.
        binding.textResendTimer.setOnClickListener {
            viewModel.processUIEvent(VerifyDeleteCodeEvent.ResendCode)
            binding.textResendTimer.isEnabled = false
            timer.start()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        timer.cancel()
    }

    override fun handleState(state: VerifyDeleteCodeState) {
        when (state) {
            is VerifyDeleteCodeState.UiState -> handleUiState(state)
            is VerifyDeleteCodeState.Effect.SendCodeFail -> handleErrorCheckCode(state.reason.ifEmpty { getString(R.string.login_code_verify_error) })
            is VerifyDeleteCodeState.Effect.AccountDeleted -> showInfoDialog(state.message, true)
            VerifyDeleteCodeState.Effect.ShowResendCodeFail -> showInfoDialog(getString(R.string.connection_error))
            is VerifyDeleteCodeState.Effect.ShowResendCodeInfo -> handleErrorCheckCode(state.info)
        }
    }

    fun handleUiState(action: VerifyDeleteCodeState.UiState) {
        // binding is nullable; when there is no view, the update is skipped.
        binding?.apply {
            progress.loader.isVisible = action.isLoading
            textTitle.text =  getString(R.string.fragment_verify_code_title, action.maskedPhone)
        }
    }

    private fun handleErrorCheckCode(text: String) {
        binding?.apply {
            pinCode.setHighlightPaintColor(requireContext().getColor(R.color.text_negative))
            // Clearing triggers afterTextChanged with length zero, which the watcher ignores, so
            // the error set below stays visible.
            pinCode.text?.clear()
            textError.isVisible = true
            textError.text = text
        }
    }

    fun showInfoDialog(text: String, isSuccessDelete: Boolean = false) =
        requireContext().let {
            AlertDialog.Builder(it)
                .setTitle(R.string.settings_delete_account)
                .setMessage(text)
                .setPositiveButton(R.string.alertOKButton) { dialog, _ ->
                    dialog.dismiss()
                    // Only after a deletion: the dialog is dismissed, the session is logged out
                    // and logged as an event, the current activity finishes, and a fresh
                    // AppActivity is started.
                    if (isSuccessDelete) {
                        AppState.logout()
                        eventTracker.logEvent(Event.Logout, AnalyticsType.DEFAULT)
                        requireActivity().finish()
                        startActivity(AppActivity.startIntent(requireContext()))
                    }
                }
                .show()
        }
}
