/*
 * First step of pin creation. The prompt text and the number of pin cells are sized from the
 * shared pin length. When every cell is filled, a code made of one repeated digit is rejected; any
 * other code is passed to the repeat step through navigation. The skip button finishes the
 * activity with RESULT_OK without creating a code. The binding is held only between onCreateView
 * and onDestroyView.
 */
package tj.somon.somontj.ui.login

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.syverix.bazaraki.R
import com.poovam.pinedittextfield.PinField
import tj.somon.somontj.databinding.FragmentLogInCreatePinCodeBinding
import tj.somon.somontj.statistic.Event

class PinCodeCreateFragment : PinCodeCreateCommonFragment() {

    var binding: FragmentLogInCreatePinCodeBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLogInCreatePinCodeBinding.inflate(layoutInflater).apply {
            // Setting the lifecycle owner lets data-binding expressions in the layout observe
            // LiveData.
            lifecycleOwner = this@PinCodeCreateFragment
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.pageActionText?.text = getString(
            R.string.pin_code_enter_d_digit,
            activityViewModel.pinCodeLength
        )
        // With a length of 6 the field shows six cells, and onTextComplete fires only after all
        // six are filled.
        binding?.pinCode?.setNumberOfFields(activityViewModel.pinCodeLength)
        binding?.pinCode?.setOnTextCompleteListener(object : PinField.OnTextCompleteListener {
            override fun onTextComplete(enteredText: String): Boolean {
                if (validate(enteredText)) {
                    findNavController().navigate(
                        PinCodeCreateFragmentDirections.actionRepeatPinCode(enteredText)
                    )
                    // Detaching the listener and clearing the text stops this field from firing
                    // again after navigation has been requested.
                    binding?.pinCode?.setOnTextCompleteListener(null)
                    binding?.pinCode?.setText(null)
                }

                return false
            }
        })
        binding?.skipPinCodeCreation?.setOnClickListener {
            with(requireActivity()) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun onDestroyView() {
        // Dropping the binding here keeps the fragment from holding destroyed views while it sits
        // on the back stack.
        binding = null
        super.onDestroyView()
    }

    // Rejects a pin code made of one repeated digit.
    fun validate(pinCode: String): Boolean {
        // For "111111" the count of '1' is 6, equal to the length, so the code is rejected. For
        // "112111" the count is 5, so it passes.
        val charCount = pinCode.toCharArray().count { it == pinCode[0] }
        if (charCount == pinCode.length) {
            // Clearing the field makes the user type a new code, which triggers completion again.
            binding?.pinCode?.setText(null)
            errorHandler.processError(
                requireActivity(),
                Event.CreatePinCodeFail,
                getString(R.string.pin_code_with_single_digit)
            )
            return false
        }

        return true
    }
}
