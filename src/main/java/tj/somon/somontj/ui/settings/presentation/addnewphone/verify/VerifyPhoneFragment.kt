/*
 * Lets the user confirm a new phone number by typing the code sent to it. On create it passes the
 * raw and masked numbers from the navigation arguments to the view model, and a completed pin is
 * sent as a VerifyCode event. Incoming states are rendered: UiState updates the loader and title,
 * and effects either navigate away or show an error line or a dialog. A 60-second countdown keeps
 * the resend label disabled; the timer is built in initViews and cancelled in onDestroyView.
 */
package tj.somon.somontj.ui.settings.presentation.addnewphone.verify

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.syverix.bazaraki.R
import com.poovam.pinedittextfield.PinField
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tj.somon.somontj.databinding.FragmentVerifyCodeBinding
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.settings.vw.ViewModelFactory

@AndroidEntryPoint
class VerifyPhoneFragment :
    Hilt_VerifyPhoneFragment<FragmentVerifyCodeBinding, VerifyPhoneState, VerifyPhoneViewModel>(
        FragmentVerifyCodeBinding::inflate
    ) {
    @Inject
    lateinit var factory: VerifyPhoneViewModel.Factory

    /**
     * The lambda calls the injected factory, so the view model must not be read before injection
     * has filled it.
     */
    override val viewModel by viewModels<VerifyPhoneViewModel> { ViewModelFactory { factory.create() } }

    @Inject
    lateinit var eventTracker: EventTracker

    val args by navArgs<VerifyPhoneFragmentArgs>()

    /**
     * onDestroyView cancels this timer, so initTimer must have run before then, or the lateinit
     * access throws.
     */
    lateinit var timer: CountDownTimer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventTracker.logEvent(Event.MySettingsScreenView, AnalyticsType.DEFAULT)
        // The title is later built from the maskedPhone carried in UiState.
        viewModel.processUIEvent(
            VerifyPhoneEvent.PhoneData(
                rawPhone = args.rawPhone,
                maskedPhone = args.maskedPhone
            )
        )
    }

    override fun initViews(binding: FragmentVerifyCodeBinding) = binding.run {
        toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        pinCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                // It is not needed.
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // It is not needed.
            }

            override fun afterTextChanged(editable: Editable?) {
                // The error is hidden only while the pin is partly filled. With four fields,
                // lengths 1 to 3 reset it. An empty pin, as left by handleErrorCheckCode, or a
                // full one keeps the error shown.
                if ((editable?.length ?: 0) > 0 && editable?.length != pinCode.getNumberOfFields()) {
                    textError.visibility = View.GONE
                    pinCode.setHighlightPaintColor(
                        requireContext().getColor(R.color.icon_secondary)
                    )
                }
            }
        })
        pinCode.setOnTextCompleteListener(object : PinField.OnTextCompleteListener {
            override fun onTextComplete(enteredText: String): Boolean {

                pinCode.setHighlightPaintColor(requireContext().getColor(R.color.colorPrimary))
                viewModel.processUIEvent(
                    VerifyPhoneEvent.VerifyCode(
                        pin = enteredText

                    )
                )
                return false
            }
        })
        initTimer(binding)
    }

    fun initTimer(binding: FragmentVerifyCodeBinding) = binding.textResendTimer.run {
        val seconds = 60L
        timer = object : CountDownTimer(seconds * 1000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 59,400 ms left shows 59.
                text = getString(R.string.fragment_resend_code_text, (millisUntilFinished / 1000).toString())
            }

            override fun onFinish() {
                binding.textResendTimer.isEnabled = true
                binding.textResendTimer.text = getString(R.string.sendAgain)
            }
        }
        // The label stays disabled until onFinish enables it and shows the send-again text.
        isEnabled = false
        timer.start()
        // A tap requests a new code, disables the label again and restarts the same 60 s countdown.
        setOnClickListener {
            viewModel.processUIEvent(VerifyPhoneEvent.ResendCode)
            isEnabled = false
            timer.start()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        timer.cancel()
    }

    override fun handleState(state: VerifyPhoneState) {
        when (state) {
            is VerifyPhoneState.UiState -> handleUiState(state)
            VerifyPhoneState.Effect.NewPhoneAdded ->
                findNavController().navigate(VerifyPhoneFragmentDirections.actionFinish())

            is VerifyPhoneState.Effect.SendCodeFail -> {
                // An empty reason falls back to the generic verification error text.
                handleErrorCheckCode(state.reason.ifEmpty { getString(R.string.login_code_verify_error) })
            }

            VerifyPhoneState.Effect.ShowResendCodeFail -> {
                showInfoDialog(getString(R.string.connection_error))
            }

            is VerifyPhoneState.Effect.ShowResendCodeInfo -> {
                // Info text goes through the error path too, so it also clears the pin and turns
                // the highlight negative.
                handleErrorCheckCode(state.info)
            }
        }
    }

    fun handleUiState(action: VerifyPhoneState.UiState) {
        // Binding is null outside the view lifecycle; in that case the state is dropped.
        binding?.run {
            progress.loader.isVisible = action.isLoading
            textTitle.text = getString(R.string.fragment_verify_code_title, action.maskedPhone)
        }
    }

    @SuppressLint("SetTextI18n")
    fun handleErrorCheckCode(text: String) {
        binding?.run {
            pinCode.setHighlightPaintColor(requireContext().getColor(R.color.text_negative))
            // Clearing leaves length 0, so the text watcher keeps the error visible until the user
            // types again.
            pinCode.text?.clear()
            textError.visibility = View.VISIBLE
            textError.text = text
        }
    }

    fun showInfoDialog(text: String): AlertDialog {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(text)
        builder.setPositiveButton(R.string.alertOKButton) { dialog, _ -> dialog.dismiss() }
        // show() builds and displays the dialog and returns it; the OK button only dismisses it.
        return builder.show()
    }
}
