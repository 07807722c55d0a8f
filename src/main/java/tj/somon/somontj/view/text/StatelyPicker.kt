/*
 * Read-only dropdown field that shows the caption of a selected item of type K and reports taps to
 * an action listener so an external picker can supply a value. Assigning value writes the item's
 * caption into the input and refreshes the state icon, and a valid item also clears any error. The
 * optional clear button clears the current item, removes the error and notifies the clear
 * listener. Like the text component, the state icon shows error, check or empty circle, with a
 * non-empty error message taking priority.
 */
package tj.somon.somontj.view.text

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.syverix.models.domain.ValueType

import tj.somon.somontj.R
import tj.somon.somontj.databinding.StatelyPickerBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.view.BaseEditComponent2
import tj.somon.somontj.view.Editable
import tj.somon.somontj.view.PickerComponent

/**
 * A variant of dropdown view
 * It is a component with state for drop down selection
 * Key - By the [getKey] we identify drop down
 * Triggers - state, none-state and error
 */
class StatelyPicker<K : PickerComponent.EditableItem>(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), Editable {

    /**
     * Nullable but assigned in init during construction; every access goes through safe calls.
     */
    private var binding: StatelyPickerBinding? = null
    private var isShowError: Boolean = false
    var attrKey = ""
    private var actionListener: BaseEditComponent2.OnActionListener? = null
    private var clearActionListener: BaseEditComponent2.OnClearActionListener? = null

    /**
     * Assigning null only stores it: the shown text, error and icon stay as they were.
     */
    var value: K? = null
        set(value) {
            field = value
            if (value != null) {
                // Only an item reporting isValid clears the error; an invalid item keeps any shown
                // message while its caption is still displayed.
                if (value.isValid) setError(null)
                binding?.etInput?.setText(value.getCaption(context))
                updateStatus()
            }
        }

    init {
        init(attrs)
    }

    fun init(attrs: AttributeSet?) {
        binding = StatelyPickerBinding.inflate(LayoutInflater.from(context), this, true)
        // Clears the item in place rather than replacing the value, then clears the error and only
        // afterwards informs the clear listener.
        binding?.ivClear?.setSingleOnClickListener {
            value?.clear()
            setError(null)
            clearActionListener?.onClearAction()
        }
        // Taps on the input are forwarded to onSelectAction; nothing here changes the value, which
        // the listener is expected to assign.
        binding?.etInput?.setSingleOnClickListener {
            actionListener?.onSelectAction()
        }

        attrs?.let {
            val a = context.theme.obtainStyledAttributes(
                it,
                R.styleable.StatelyTextStyle,
                0,
                0
            )
            val hint = a.getString(R.styleable.StatelyTextStyle_hint)
            // The clear button defaults to hidden and the arrow icon to visible when the
            // attributes are absent; with no attribute set at all, neither default is applied
            // here.
            val showClearButton =
                a.getBoolean(R.styleable.StatelyTextStyle_showClearButton, false)
            binding?.ivClear?.visibility = if (showClearButton) View.VISIBLE else View.GONE

            val showIconArrow = a.getBoolean(R.styleable.StatelyTextStyle_showArrowIcon, true)
            binding?.iconArrow?.visibility = if (showIconArrow) View.VISIBLE else View.GONE

            binding?.tvHint?.text = hint
            a.recycle()
        }
    }

    override fun getKey() = attrKey

    fun setKey(key: String) {
        attrKey = key
    }

    private var valueType: ValueType? = null

    override fun getValueType(): ValueType? = valueType

    fun setValueType(valueType: ValueType?) {
        this.valueType = valueType
    }

    /**
     * Validity is judged from the shown caption text, not from the item itself.
     */
    private fun isValid() = binding?.etInput?.text.toString().trim().isNotEmpty()

    fun setHint(hint: String) {
        binding?.tvHint?.text = hint
    }

    fun setImeOptions(imeOptions: Int) {
        binding?.etInput?.imeOptions = imeOptions
    }

    fun setInputType(inputType: Int) {
        binding?.etInput?.inputType = inputType
    }

    fun setRawInputType(inputType: Int) {
        binding?.etInput?.setRawInputType(inputType)
    }

    /**
     * Unlike the text component, this only sets or removes the message and leaves the layout's
     * error-enabled flag untouched.
     */
    override fun setError(error: String?) {
        isShowError = !TextUtils.isEmpty(error)
        if (!TextUtils.isEmpty(error))
            binding?.etInputLayout?.error = error
        else
            binding?.etInputLayout?.error = null

        updateStatus()
    }

    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) {
        super.setOnFocusChangeListener(l)
        binding?.etInput?.onFocusChangeListener = l
    }

    /**
     * Reports the inner input's focus instead of this frame's own.
     */
    override fun isFocused(): Boolean = binding?.etInput?.isFocused == true

    /**
     * An active error returns early with the error icon; otherwise the icon follows isValid.
     */
    private fun updateStatus() {
        if (isShowError) {
            binding?.ivState?.setImageResource(com.syverix.bazaraki.R.drawable.ic_error_24dp_old)
            return
        }

        binding?.ivState?.setImageResource(
            if (isValid()) com.syverix.bazaraki.R.drawable.ic_check_circle_24dp_old
            else com.syverix.bazaraki.R.drawable.ic_circle_24dp_old
        )
    }

    fun setActionListener(actionListener: BaseEditComponent2.OnActionListener) {
        this.actionListener = actionListener
    }

    fun setOnClearActionListener(clearActionListener: BaseEditComponent2.OnClearActionListener) {
        this.clearActionListener = clearActionListener
    }
}
