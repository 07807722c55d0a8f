/*
 * Second step of PIN creation: the user types the PIN again, and it is compared with the PIN
 * passed in through navigation arguments. A match is handed to createPinCode from the base class.
 * A mismatch pops this screen off the back stack and reports an error through errorHandler. The
 * skip button ends the whole activity with RESULT_OK instead.
 */
package tj.somon.somontj.ui.login

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.syverix.bazaraki.R
import com.poovam.pinedittextfield.PinField
import tj.somon.somontj.databinding.FragmentLogInCreatePinCodeReenterBinding
import tj.somon.somontj.statistic.Event

class PinCodeCreateReenterFragment : PinCodeCreateCommonFragment() {

    private val args: PinCodeCreateReenterFragmentArgs by navArgs()

    /**
     * Nullable so onDestroyView can release it, which is why every access uses safe calls.
     */
    private var binding: FragmentLogInCreatePinCodeReenterBinding? = null


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLogInCreatePinCodeReenterBinding.inflate(layoutInflater)
        // Needed so LiveData bindings in the layout update.
        binding?.lifecycleOwner = this
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.pageActionText?.text = getString(R.string.pin_code_reenter)
        // The field count comes from the activity-level view model, so it matches the length used
        // for the first entry.
        binding?.pinCode?.setNumberOfFields(activityViewModel.pinCodeLength)
        binding?.pinCode?.setOnTextCompleteListener(object : PinField.OnTextCompleteListener {
            override fun onTextComplete(enteredPinCode: String): Boolean {
                // Called once every field is filled, and compared with the PIN carried in args.
                if (enteredPinCode == args.pinCode) {
                    createPinCode(enteredPinCode)
                } else {
                    // Leaves this screen before the error is shown, so the user starts entry again
                    // from the previous destination.
                    findNavController().popBackStack()
                    errorHandler.processError(
                        requireActivity(),
                        Event.CreatePinCodeFail,
                        getString(R.string.pin_code_not_same)
                    )
                }
                return false
            }
        })
        binding?.skipPinCodeCreation?.setOnClickListener {
            // Reports OK even though no PIN was created, then finishes the activity.
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }

    override fun onDestroyView() {
        // Drops the binding so the destroyed view hierarchy isn't held while the fragment lives
        // on.
        binding = null
        super.onDestroyView()
    }
}
