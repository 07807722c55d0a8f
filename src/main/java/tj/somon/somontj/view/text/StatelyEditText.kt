/*
 * Wraps an input field, a hint label, a measure label, a state icon and a character counter into
 * one form component identified by a key and a ValueType. Text edits run through one TextWatcher
 * that drops any shown error, notifies the optional after-text listener, refreshes the state icon
 * and updates the remaining-characters counter. The state icon shows an error when setError
 * received a non-empty message, and otherwise a check or an empty circle depending on isValid,
 * which subclasses may override. The counter only works after setMaxLength has stored a limit, and
 * setCounterEnabled enforces that order.
 */
package tj.somon.somontj.view.text

import android.content.Context
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.syverix.models.domain.ValueType

import tj.somon.somontj.R
import tj.somon.somontj.databinding.StatelyEditTextBinding
import tj.somon.somontj.view.Editable

/**
 * It is a component with state for text field
 * Key - By the [getKey] we identify edit text
 * Triggers - state, none-state and error
 */
open class StatelyEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), Editable {

    /**
     * Assigned during construction by init, so subclasses and callers can use it as soon as the
     * constructor returns.
     */
    lateinit var binding: StatelyEditTextBinding
    /**
     * True while a non-empty error message is shown; updateStatus gives it priority over the
     * validity check.
     */
    private var isShowError: Boolean = false

    var attrKey = ""
    /**
     * Stores the limit passed to setMaxLength (not setMaxLines) and stays NONE until then; the
     * counter and setCounterEnabled depend on it.
     */
    private var maxLines = NONE
    private var isCounterEnable = false

    init {
        init(attrs)
    }

    /**
     * Inflates the layout attached to this frame, copies the optional hint attribute into the hint
     * label and registers the single text watcher.
     */
    fun init(attrs: AttributeSet? = null) {
        val binding = StatelyEditTextBinding.inflate(LayoutInflater.from(context), this, true)
        this.binding = binding

        attrs?.let {
            val a =
                context.theme.obtainStyledAttributes(it, R.styleable.StatelyTextStyle, 0, 0)
            val hint = a.getString(R.styleable.StatelyTextStyle_hint)
            // The styled attributes are recycled before the hint is applied, since only the
            // already-read string is needed.
            a.recycle()
            binding.tvHint.text = hint
        }

        addTextWatcher()
    }

    override fun getKey() = attrKey

    open fun setKey(key: String) {
        attrKey = key
    }

    private var valueType: ValueType? = null

    override fun getValueType(): ValueType? = valueType

    /**
     * Default rule: any non-whitespace text counts as valid, so "   " leaves the empty-circle
     * icon.
     */
    open fun isValid(): Boolean = binding.etInput.text.toString().trim().isNotEmpty()

    /**
     * Empty or null clears the message and disables the error area; either way the icon is
     * refreshed, so setError(null) also restores the check or circle icon.
     */
    override fun setError(error: String?) {
        isShowError = !TextUtils.isEmpty(error)
        if (!TextUtils.isEmpty(error)) {
            binding.etInputLayout.error = error
            binding.etInputLayout.isErrorEnabled = true
        } else {
            binding.etInputLayout.error = null
            binding.etInputLayout.isErrorEnabled = false
        }
        updateStatus()
    }

    /**
     * The listener is set on both this frame and the inner input, so focus changes of the input
     * itself reach it.
     */
    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) {
        super.setOnFocusChangeListener(l)
        binding.etInput.onFocusChangeListener = l
    }

    fun isEditTextFocused() = binding.etInput.isFocused

    /**
     * Order matters: an active error wins and returns early; only without one is isValid
     * consulted.
     */
    fun updateStatus() {
        if (isShowError) {
            binding.ivState.setImageResource(com.syverix.bazaraki.R.drawable.ic_error_24dp_old)
            return
        }

        binding.ivState.setImageResource(
            if (isValid()) com.syverix.bazaraki.R.drawable.ic_check_circle_24dp_old
            else com.syverix.bazaraki.R.drawable.ic_circle_24dp_old
        )
    }

    /**
     * Returns the bottom of the text line that holds the selection start, in the input's layout
     * coordinates, or 0 while the input has not been laid out yet.
     */
    fun getCursorBottom(): Int {
        val cursorPosition = binding.etInput.selectionStart
        val line = binding.etInput.layout?.getLineForOffset(cursorPosition) ?: 0
        return binding.etInput.layout?.getLineBottom(line) ?: 0
    }

    /**
     * Subtracts the input's bottom edge from this view's bottom edge.
     */
    fun getInputTextBottomPadding() = bottom - binding.etInput.bottom

    /**
     * The flag is inverted: true makes the input unclickable and unfocusable and disables the
     * surrounding layout.
     */
    fun setDisable(disable: Boolean) {
        binding.etInput.isClickable = disable.not()
        binding.etInput.isFocusable = disable.not()
        binding.etInput.isFocusableInTouchMode = disable.not()

        binding.etInputLayout.isEnabled = disable.not()
    }

    open fun setValueType(valueType: ValueType?) {
        this.valueType = valueType
    }

    fun setValue(value: String?) {
        binding.etInput.setText(value)

        // Only a non-empty value clears a visible error message; the icon is refreshed in both
        // cases.
        if (!TextUtils.isEmpty(value)) {
            binding.etInputLayout.error = null
            binding.etInputLayout.isErrorEnabled = false
        }
        updateStatus()
    }

    fun getValue(): String = binding.etInput.text.toString().trim()

    fun clearValue() {
        binding.etInput.setText(null)
    }

    fun setMaxLines(maxLines: Int) {
        binding.etInput.maxLines = maxLines
    }

    fun setInputType(inputType: Int) {
        binding.etInput.inputType = inputType
    }

    fun setRawInputType(inputType: Int) {
        binding.etInput.setRawInputType(inputType)
    }

    fun setImeOptions(imeOptions: Int) {
        binding.etInput.imeOptions = imeOptions
    }

    /**
     * Replaces every existing input filter with a single length filter and records the limit for
     * the counter, e.g. 100 here lets updateCounter show 100 minus the current length.
     */
    fun setMaxLength(maxLength: Int) {
        this.maxLines = maxLength
        val filterArray = arrayOfNulls<InputFilter>(1)
        filterArray[0] = InputFilter.LengthFilter(maxLength)
        binding.etInput.filters = filterArray
    }

    fun setFilters(filters: Array<InputFilter>) {
        binding.etInput.filters = filters
    }

    fun setHint(hint: String) {
        binding.tvHint.text = hint
    }

    fun setMeasureLabel(measure: String) {
        binding.tvMeasure.text = measure
    }

    /**
     * Called once from init; each edit clears the error flag before the change, then the error
     * message during it, and afterwards runs the listener, the icon refresh and the counter in
     * that order.
     */
    fun addTextWatcher() {
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                isShowError = false
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.etInputLayout.error = null
                binding.etInputLayout.isErrorEnabled = false
            }

            override fun afterTextChanged(s: android.text.Editable?) {
                textListener?.afterTextChanged(s.toString())
                updateStatus()
                updateCounter(binding.etInput.length())
            }
        })
    }

    /**
     * Precondition: setMaxLength must have been called first, otherwise this throws
     * IllegalStateException after storing the flag.
     */
    fun setCounterEnabled(enabled: Boolean) {
        isCounterEnable = enabled
        if (maxLines != NONE) return
        throw IllegalStateException("First set max length")
    }

    private var textListener: AfterTextChangeListener? = null

    fun setAfterTextChangeListener(l: AfterTextChangeListener?) {
        this.textListener = l
    }

    fun clear() {
        binding.etInput.text = null
    }

    /**
     * Shows the remaining count through the format string, e.g. limit 100 with 30 characters gives
     * 70; without both a limit and the enabled flag, the label is left unchanged.
     */
    fun updateCounter(currentLength: Int) {
        if (isCounterEnable && maxLines != NONE) {
            binding.tvCounter.text =
                context.getString(
                    com.syverix.bazaraki.R.string.text_left_count_format,
                    maxLines - currentLength
                )
        }
    }

    companion object {
        /**
         * Sentinel for "no maximum length set".
         */
        private const val NONE = -1
    }
}
