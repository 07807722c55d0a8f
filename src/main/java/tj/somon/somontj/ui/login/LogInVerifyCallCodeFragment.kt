/*
 * Screen for entering the fixed four-digit code delivered by a phone call. Each change to the PIN
 * field is copied into viewModel.code. Once all digits are entered, the inherited verify runs with
 * a local handler that shows the error and tints the field in the negative colour. The resend link
 * restarts the countdown and requests another call. The SMS button switches to SMS verification
 * and is hidden unless "sms" is an allowed auth type.
 */
package tj.somon.somontj.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.syverix.bazaraki.R
import com.poovam.pinedittextfield.PinField
import tj.somon.somontj.databinding.FragmentLogInVerifyCallCodeBinding
import tj.somon.somontj.extension.color
import tj.somon.somontj.model.interactor.addAfterChangeTextListener
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event

class LogInVerifyCallCodeFragment : LogInVerifyFragment() {

    private var binding: FragmentLogInVerifyCallCodeBinding? = null
    override val codeLength: Int get() = 4
    override val checkType: String get() = "call"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentLogInVerifyCallCodeBinding.inflate(layoutInflater)
            .apply {
                model = viewModel
                activityViewModel = this@LogInVerifyCallCodeFragment.activityViewModel
                lifecycleOwner = this@LogInVerifyCallCodeFragment
            }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            toolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }
            textInfo.text = getString(R.string.fragment_log_in_verify_call_code_title_hint) +
                "\n" + getString(R.string.fragment_log_in_verify_call_code_top_hint)
            btnSignBySms.setSingleOnClickListener {
                sms(this@LogInVerifyCallCodeFragment.activityViewModel.fullPhone) {
                    findNavController().navigate(LogInVerifyCallCodeFragmentDirections.actionSingInBySms())
                }
            }
            if (this@LogInVerifyCallCodeFragment.activityViewModel.authTypes.value?.contains("sms") != true) {
                binding?.btnSignBySms?.visibility = View.GONE
            }
            // The countdown and visibility flags change before the call is requested, so the
            // resend link is disabled at once; unlike the other buttons, no navigation callback is
            // passed.
            textSendAgain.setOnClickListener {
                timer?.start()
                viewModel.counterShow.value = View.VISIBLE
                viewModel.againEnableState.value = false
                viewModel.againEnableShow.value = View.GONE
                call(this@LogInVerifyCallCodeFragment.activityViewModel.fullPhone)
            }
            pinCode.apply {
                setHighlightPaintColor(requireContext().color(R.color.icon_primary))
                // Typing again resets the highlight to the primary colour, clearing the negative
                // tint left by a failed attempt.
                addAfterChangeTextListener { code ->
                            viewModel.code.value = code

                    binding?.pinCode?.setHighlightPaintColor(requireContext().color(R.color.icon_primary))
                }

                // The code is stored first because verify reads it from the view model rather than
                // taking it as an argument.
                onTextCompleteListener = PinField.OnTextCompleteListener { code ->
                            viewModel.code.value = code
                    verify(verifyErrorHandler)
                    false
                }
            }
        }
        initTimer()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Adds the call-verification request event, then delegates to the shared verification flow
     * unchanged.
     */
    override fun verify(onErrorAction: (error: Throwable) -> Unit) {
        eventTracker.logEvent(Event.VerifyPhoneByCallRequest, AnalyticsType.DEFAULT)

        super.verify(onErrorAction)
    }

    /**
     * Declared below its use but initialized when the fragment is constructed, so it is ready
     * before onViewCreated attaches it.
     */
    private val verifyErrorHandler: (Throwable) -> Unit = { error: Throwable ->
        binding?.apply {
            // A LoginException shows only its first message, or an empty string if it has none;
            // any other error shows its localized message.
            textError.text = if (error is LoginException) {
                error.errors.firstOrNull() ?: ""
            } else {
                error.localizedMessage
            }
            textError.visibility = View.VISIBLE
            pinCode.apply {
                setHighlightPaintColor(requireContext().getColor(R.color.text_negative))
            }
        }
    }
}
