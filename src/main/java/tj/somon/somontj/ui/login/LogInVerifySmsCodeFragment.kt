/*
 * Screen where the user types or receives a five-digit SMS code and has it checked as type "sms".
 * Entering or auto-receiving a full code writes it to the view model's code value and calls
 * verify, which logs an analytics event before running the shared verification. A failed check
 * shows the error in red, then the handler clears the error and the code 1.5 seconds later. The
 * user can also resend the SMS, which restarts the timer, or switch to call verification if the
 * server's auth types include "call".
 */
package tj.somon.somontj.ui.login

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.syverix.bazaraki.R
import com.poovam.pinedittextfield.PinField
import com.aldenex.extensions.showKeyboard
import tj.somon.somontj.databinding.FragmentLogInVerifySmsCodeBinding
import tj.somon.somontj.extension.color
import tj.somon.somontj.model.interactor.addAfterChangeTextListener
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event

class LogInVerifySmsCodeFragment : LogInVerifyFragment() {

    private var binding: FragmentLogInVerifySmsCodeBinding? = null

    override val codeLength: Int = 5
    override val checkType: String = "sms"

    private val verifyErrorHandler: (Throwable) -> Unit = { e: Throwable ->
        binding?.let { binding ->
            binding.textError.text = when (e) {
                is LoginException -> e.errors.firstOrNull().orEmpty()
                else -> e.localizedMessage
            }
            binding.textError.visibility = View.VISIBLE
            // Stays red until the next text change resets the highlight in the after-change
            // listener.
            binding.pinCode.setHighlightPaintColor(requireContext().getColor(R.color.text_negative))
            // Message 99 is the only one the handler acts on, so the cleanup runs 1500 ms later.
            handler.sendMessageDelayed(handler.obtainMessage(99), 1500)
        }
    }

    // Hides the error and clears the entered code a moment after a failed verification
    private val handler = Handler(Looper.getMainLooper()){
        // The binding is looked up again because the view may have been destroyed during the
        // delay.
        if(it.what == 99){
            binding?.let {
                it.textError.visibility =  View.GONE

                // Clearing fires the after-change listener, which empties the code value and
                // restores the normal highlight.
                it.pinCode.text?.clear()
            }
        }
        true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val binding = FragmentLogInVerifySmsCodeBinding.inflate(layoutInflater).apply {
            model = viewModel
            activityViewModel = this@LogInVerifySmsCodeFragment.activityViewModel
            // Lets LiveData used in the layout bindings update with this fragment's lifecycle.
            lifecycleOwner = this@LogInVerifySmsCodeFragment
        }
        this.binding = binding

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbar?.setNavigationOnClickListener { findNavController().popBackStack() }

        binding?.btnSignByCall?.setSingleOnClickListener {
            call(activityViewModel.fullPhone) {
                findNavController().navigate(LogInVerifySmsCodeFragmentDirections.actionSignInByCall())
            }
        }

        // A null or missing auth-type list counts as no call support, so the button is hidden.
        if (activityViewModel.authTypes.value?.contains("call") != true){
            binding?.btnSignByCall?.visibility = View.GONE
        }

        binding?.textSendAgain?.setOnClickListener {
            timer?.start()
            // Resets the countdown state so the resend link stays hidden until the restarted timer
            // enables it again.
            viewModel.counterShow.value = 0
            viewModel.againEnableState.value = false
            viewModel.againEnableShow.value = View.GONE
            sms(activityViewModel.fullPhone)
        }

        // Auto-read codes follow the same path as manual entry: store the code, then verify.
        activityViewModel.autoSMSCode.observe(viewLifecycleOwner) {
            viewModel.code.value = it
            verify(verifyErrorHandler)
        }

        binding?.pinCode?.apply {
            setHighlightPaintColor(requireContext().color(R.color.icon_primary))

            addAfterChangeTextListener { text ->
                viewModel.code.value = text
                binding?.pinCode?.setHighlightPaintColor(requireContext().color(R.color.icon_primary))
            }

            setOnTextCompleteListener(object : PinField.OnTextCompleteListener {
                override fun onTextComplete(text: String): Boolean {
                    viewModel.code.value = text
                    verify(verifyErrorHandler)
                    // A full code submits at once, so a separate confirm step is not needed.
                    return false
                }
            })
        }

        binding?.pinCode?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(text: Editable?) {
                // Any edit hides the error right away, without waiting for the delayed cleanup.
                binding?.textError?.visibility = View.GONE
            }

        })
        initTimer()
    }

    override fun onResume() {
        super.onResume()
        binding?.pinCode?.let { showKeyboard(it) }
    }

    override fun onStop() {
        // The type check also rules out a null activity, so SMS listening stops whenever the host
        // supports it.
        if (activity != null && activity is LoginActions) {
            (activity as LoginActions).stopSMSListening()
        }
        super.onStop()
    }

    override fun onDestroyView() {
        // After this, the error lambda, the handler and the listeners do nothing, because each
        // reads binding through a null check.
        binding = null
        super.onDestroyView()
    }

    override fun verify(onErrorAction: (Throwable) -> Unit) {
        // Runs for both manual and auto-filled codes, since both paths call this override.
        eventTracker.logEvent(Event.VerifyPhoneSent, AnalyticsType.DEFAULT)
        super.verify(onErrorAction)
    }
}
