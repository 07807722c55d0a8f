/*
 * Shows a bottom sheet with two free-text numeric fields for a filter's lower and upper bound, and
 * returns them as a fragment result. newInstance stores the FastFilterChoiceResult in arguments.
 * onViewCreated parses it, keeps it in featureChoice, and fills the fields from its first and
 * second values, showing the measure unit as a prefix or a suffix. Each field's end icon clears
 * that field and is visible only while the field has text. Apply writes the raw texts into the
 * filter, publishes it under RANGE_CHOICE_RESULT_KEY and dismisses the sheet.
 */
package tj.somon.somontj.ui.listing.modalviews

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.setFragmentResult
import tj.somon.somontj.R
import tj.somon.somontj.databinding.FragmentAttributeRangeBinding
import tj.somon.somontj.model.fastfilter.result.FastFilterChoiceResult
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.model.system.ValueType
import com.google.android.material.textfield.TextInputEditText

/**
 * Character cap applied to FLOAT and INTEGER fields through a LengthFilter.
 */
private const val MAX_INPUT_LENGTH = 10

class RangeBottomSheetFragment :
    BaseBottomSheetDialogFragment<FragmentAttributeRangeBinding>(
        FragmentAttributeRangeBinding::inflate,
    ) {

    private lateinit var featureChoice: FastFilterChoiceResult

    override fun initWidget(binding: FragmentAttributeRangeBinding) {
        // Icons start hidden; bindAttributes shows them later if a field was prefilled.
        binding.textLayoutMin.setEndIconVisible(false)
        binding.textLayoutMax.setEndIconVisible(false)
        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_reset) {
                // Setting the text to null empties the field, which fires the watchers and hides
                // both clear icons.
                clearMinValue()
                clearMaxValue()
                return@setOnMenuItemClickListener true
            }
            false
        }
        binding.btnApply.setSingleOnClickListener {
            // Texts are sent unparsed, as both values and verboseValues, and an empty field
            // becomes an empty string: min 100 with no max gives ["100", ""].
            val values = listOf(binding.textMin.text.toString(), binding.textMax.text.toString())
            val filter = featureChoice.filter.copy(values = values, verboseValues = values)
            setFragmentResult(RANGE_CHOICE_RESULT_KEY, featureChoice.copy(filter = filter).toBundle())
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val result = FastFilterChoiceResult.parseFastFilterChoiceResult(arguments) ?: return
        featureChoice = result
        bindAttributes(result)
    }

    private fun bindAttributes(featureChoice: FastFilterChoiceResult) {
        val filter = featureChoice.filter

        binding?.toolbar?.title = filter.name
        binding?.textMin?.run {
            setText(filter.getFirstValue())
            // Allows digits only, up to MAX_INPUT_LENGTH characters.
            applyInputType(this, ValueType.INTEGER)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Keeps the clear icon in step with the text on every edit.
                override fun afterTextChanged(s: Editable?) {
                    binding?.textLayoutMin?.setEndIconVisible(s != null && s.isNotEmpty())
                }

            })
        }
        binding?.textLayoutMin?.run {
            // The watcher is added after setText, so it never saw the prefilled value; the icon
            // state for that text is set here by hand.
            setEndIconVisible(!binding?.textMin?.text.isNullOrEmpty())
            // currencyFirst decides whether the unit sits before or after the number; the other
            // side stays empty.
            if (filter.currencyFirst) prefixText = filter.measureUnit else suffixText = filter.measureUnit
            setEndIconOnClickListener {
                clearMinValue()
            }
        }
        binding?.textMax?.run {
            setText(filter.getSecondValue())
            applyInputType(this, ValueType.INTEGER)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    binding?.textLayoutMax?.setEndIconVisible(s != null && s.isNotEmpty())
                }

            })
        }
        binding?.textLayoutMax?.run {
            setEndIconVisible(!binding?.textMax?.text.isNullOrEmpty())
            if (filter.currencyFirst) prefixText = filter.measureUnit else suffixText = filter.measureUnit
            setEndIconOnClickListener {
                clearMaxValue()
            }
        }

    }

    private fun clearMaxValue() {
        binding?.textMax?.text = null
    }

    private fun clearMinValue() {
        binding?.textMin?.text = null
    }

    /**
     * Assigning filters replaces any earlier input filters on the field. setRawInputType changes
     * only the content type and leaves the rest of the view's state alone. Value types other than
     * these three leave the field untouched, and STRING fields get no length cap.
     */
    private fun applyInputType(textInput: TextInputEditText, valueType: ValueType) {
        when (valueType) {
            ValueType.STRING -> textInput.setRawInputType(InputType.TYPE_CLASS_TEXT)
            ValueType.FLOAT -> {
                textInput.filters = arrayOf(InputFilter.LengthFilter(MAX_INPUT_LENGTH))
                @Suppress("Deprecation")
                textInput.setRawInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL)
            }
            ValueType.INTEGER -> {
                textInput.filters = arrayOf(InputFilter.LengthFilter(MAX_INPUT_LENGTH))
                textInput.setRawInputType(InputType.TYPE_CLASS_NUMBER)
            }
            else -> {

            }
        }
    }

    companion object {
        fun newInstance(featureChoice: FastFilterChoiceResult): RangeBottomSheetFragment {
            return RangeBottomSheetFragment().apply {
                arguments = featureChoice.toBundle()
            }
        }
    }
}
