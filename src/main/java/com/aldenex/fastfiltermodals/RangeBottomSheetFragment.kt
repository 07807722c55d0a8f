/*
 * Lets the user type a numeric minimum and maximum for a fast filter into two text fields.
 * initWidget loads the FastFilter from the arguments and wires reset, the clear icons and Apply.
 * bindAttributes then fills the fields, limits their input and places the measure unit as a prefix
 * or suffix. Apply copies the typed text into the filter and delivers it to the onItemSelected
 * callback, or as a fragment result when no callback is set, then dismisses.
 */
package com.aldenex.fastfiltermodals

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.syverix.models.android.toBundle
import com.syverix.models.domain.FastFilter
import com.syverix.models.domain.ValueType
import com.aldenex.R
import com.aldenex.base.BaseBottomSheetDialogFragment
import com.aldenex.databinding.FragmentAttributeRangeBinding
import com.aldenex.extensions.requireFastFilterArgs
import com.aldenex.extensions.setSingleOnClickListener

class RangeBottomSheetFragment : BaseBottomSheetDialogFragment<FragmentAttributeRangeBinding>(
    FragmentAttributeRangeBinding::inflate
) {

    /**
     * When set, Apply hands the bundle here instead of posting a fragment result. Like
     * accentApplyButton, it is a plain field rather than part of the arguments, so only
     * newInstance sets it.
     */
    var onItemSelected: ((Bundle) -> Unit)? = null
    var accentApplyButton: Boolean = false
    lateinit var fastFilter: FastFilter

    override fun initWidget(binding: FragmentAttributeRangeBinding) {
        // The arguments must carry a FastFilter, because the lines below read fastFilter at once.
        requireFastFilterArgs()?.let { fastFilter = it }

        if (accentApplyButton) {
            applyAccentStyle(binding.btnApply)
        }

        // The initial clear-icon state is set here because bindAttributes calls setText before
        // adding its TextWatchers, so that first setText never updates the icons.
        binding.textLayoutMin.isEndIconVisible = !fastFilter.firstValue.isNullOrEmpty()
        binding.textLayoutMax.isEndIconVisible = !fastFilter.secondValue.isNullOrEmpty()

        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_reset) {
                clearMinValue()
                clearMaxValue()
                return@setOnMenuItemClickListener true
            } else {
                return@setOnMenuItemClickListener false
            }
        }
        binding.textMin.requestFocus()
        binding.btnApply.setSingleOnClickListener {
            // values and verboseValues both carry the raw field text. An empty field yields ""
            // rather than null. Slot 0 is the min, slot 1 the max.
            val updated = fastFilter.copy(
                values = listOf(
                    binding.textMin.text.toString(),
                    binding.textMax.text.toString()
                ),
                verboseValues = listOf(
                    binding.textMin.text.toString(),
                    binding.textMax.text.toString()
                )
            )
            val bundle = updated.toBundle()
            // The callback takes priority. The fragment result under REQUEST_KEY is sent only when
            // no callback was given.
            if (onItemSelected != null) {
                onItemSelected?.invoke(bundle)
            } else {
                setFragmentResult(REQUEST_KEY, bundle)
            }
            dismissAllowingStateLoss()
        }
        bindAttributes(fastFilter)
    }

    private fun bindAttributes(filter: FastFilter) {
        binding?.toolbar?.title = filter.name
        binding?.textMin?.apply {
            // setText runs before the filters are installed, so a prefilled value is not cut to 15
            // characters or checked for decimals.
            setText(filter.firstValue)
            applyInputType(this, ValueType.INTEGER)
            // These filters govern later edits: at most 15 characters, plus
            // DecimalDigitsInputFilter set for 2 decimal places.
            filters = arrayOf(
                InputFilter.LengthFilter(15),
                DecimalDigitsInputFilter(maxDecimalPlaces = 2)
            )
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
                // Keeps the clear icon in step with the text. clearMinValue sets the text to null,
                // which fires this watcher and hides the icon.
                override fun afterTextChanged(s: Editable?) {
                    binding?.textLayoutMin?.isEndIconVisible = !s.isNullOrEmpty()
                }
            })
        }
        binding?.textLayoutMin?.apply {
            // When currencyFirst is true the unit goes before the number, otherwise after it. The
            // max field below follows the same rule.
            if (filter.currencyFirst) {
                prefixText = filter.measureUnit
            } else {
                suffixText = filter.measureUnit
            }
            setEndIconOnClickListener {
                clearMinValue()
            }
        }
        binding?.textMax?.apply {
            setText(filter.secondValue)
            applyInputType(this, ValueType.INTEGER)
            filters = arrayOf(
                InputFilter.LengthFilter(15),
                DecimalDigitsInputFilter(maxDecimalPlaces = 2)
            )
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    binding?.textLayoutMax?.isEndIconVisible = !s.isNullOrEmpty()
                }
            })
        }
        binding?.textLayoutMax?.apply {
            if (filter.currencyFirst) {
                prefixText = filter.measureUnit
            } else {
                suffixText = filter.measureUnit
            }
            setEndIconOnClickListener {
                clearMaxValue()
            }
        }
    }

    /**
     * setRawInputType changes only the keyboard type and keeps the existing key listener.
     * ValueType values other than the three listed leave the field unchanged.
     */
    fun applyInputType(textInputEditText: TextInputEditText, valueType: ValueType) {
        when (valueType) {
            ValueType.INTEGER -> {
                textInputEditText.setRawInputType(InputType.TYPE_CLASS_NUMBER)
            }
            ValueType.FLOAT -> {
                textInputEditText.setRawInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL)
            }
            ValueType.STRING -> {
                textInputEditText.setRawInputType(InputType.TYPE_CLASS_TEXT)
            }
            else -> {}
        }
    }

    /**
     * Called when accentApplyButton is true. It overrides the button's tint, text colour, corner
     * radius, minimum height and all-caps setting from resources.
     */
    fun applyAccentStyle(button: MaterialButton) {
        button.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(button.context, R.color.accent_graphite)
        )
        button.setTextColor(ContextCompat.getColor(button.context, R.color.text_inverted))
        button.cornerRadius = button.resources.getDimensionPixelSize(R.dimen.size_3x)
        button.minimumHeight = button.resources.getDimensionPixelSize(R.dimen.size_14x)
        button.isAllCaps = false
    }

    /**
     * Setting the text to null fires the field's TextWatcher, which hides the clear icon. Both the
     * reset menu item and the end icon call these methods.
     */
    fun clearMaxValue() {
        binding?.textMax?.text = null
    }

    fun clearMinValue() {
        binding?.textMin?.text = null
    }

    companion object {
        private const val REQUEST_KEY = ".range_choice_result_key"

        /**
         * Only the filter goes into the arguments. The callback and accent flag are set on the
         * instance and read when the view is built.
         */
        fun newInstance(
            fastFilter: FastFilter,
            onItemSelected: ((Bundle) -> Unit)? = null,
            accentApplyButton: Boolean = false
        ): RangeBottomSheetFragment =
            RangeBottomSheetFragment().apply {
                arguments = fastFilter.toBundle()
                this.onItemSelected = onItemSelected
                this.accentApplyButton = accentApplyButton
            }
    }

}
