/*
 * Phone input view that joins a prefix chosen from a spinner with the digits and plus signs typed
 * into a text field. A text watcher on the field clears the error state, reports the joined number
 * to the optional listener and refreshes a status icon on every edit. Validity depends only on the
 * joined number having twelve characters. bindPhonesPrefix supplies the spinner items from which
 * the prefix is taken.
 */
package tj.somon.somontj.view.util

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import com.google.common.base.Joiner
import com.syverix.bazaraki.R
import tj.somon.somontj.databinding.SomonPhoneViewBinding
import tj.somon.somontj.view.text.SimpleTextWatcher

class SomonPhoneView : FrameLayout {
    @JvmField
    var phoneListener: OnPhoneChangedListener? = null

    @JvmField
    var binding: SomonPhoneViewBinding? = null
    @JvmField
    var isShowError = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    fun init() {
        val layoutInflater = LayoutInflater.from(context)
        binding = SomonPhoneViewBinding.inflate(layoutInflater, this, true)
        // Each edit runs before, on and after in that order, so afterTextChanged sees isShowError
        // already cleared and the icon shows only check or circle.
        binding?.phone?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                super.beforeTextChanged(s, start, count, after)
                isShowError = false
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (isValid) {
                    binding?.phoneLayout?.error = null
                }
            }

            override fun afterTextChanged(s: Editable) {
                phoneListener?.phoneChanged(phone)
                updateStatus()
                // Error text is cleared after every edit, even when onTextChanged left it because
                // the number was not yet valid.
                binding?.phoneLayout?.error = null
            }
        })
    }

    fun setError(errors: List<String>) {
        // Several messages are shown one per line in the layout's error text.
        binding?.phoneLayout?.error = Joiner.on("\n").join(errors)
    }

    fun setError(error: String) {
        binding?.phoneLayout?.error = error
    }

    fun updateStatus() {
        if (isShowError) {
            binding?.ivState?.setImageResource(R.drawable.ic_error_24dp_old)
        } else {
            binding?.ivState?.setImageResource(
                if (isValid) R.drawable.ic_check_circle_24dp_old else R.drawable.ic_circle_24dp_old
            )
        }
    }

    val isValid: Boolean
        get() = phone.length == 12

    private val phone: String
        get() {
            var prefix: Any? = null
            if (binding?.spPrefix != null) {
                prefix = binding?.spPrefix!!.selectedItem
            }
            var phone: Editable? = null
            if (binding?.phone != null) {
                phone = binding?.phone?.getText()
            }
            val filteredPhone =
                phone.toString().replace("[^0-9+]".toRegex(), "")
            return prefix.toString() + filteredPhone
        }

    fun bindPhonesPrefix(phonesPrefix: List<String>) {
        val adapter = ArrayAdapter(
            context,
            R.layout.somon_phone_spinner_item, phonesPrefix
        )
        adapter.setDropDownViewResource(R.layout.somon_preview_phone_spinner_item)
        binding?.spPrefix?.adapter = adapter
    }

    fun setPhoneListener(listener: OnPhoneChangedListener) {
        phoneListener = listener
    }

    fun setValue(phone: String) {
        binding?.phone?.setText(phone)
    }

    interface OnPhoneChangedListener {
        fun phoneChanged(phone: String)
    }
}
