/*
 * An edit component that shows a picked EditableItem as caption text in its inherited text field.
 * setValue is the single path that stores the item, clears the error once the item is valid,
 * writes its caption, refreshes state and notifies the listener. clearValue empties the item in
 * place and then reruns setValue.
 */
package tj.somon.somontj.view

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet

import com.syverix.bazaraki.R

class PickerComponent<K : PickerComponent.EditableItem>(context: Context?, attrs: AttributeSet?) : BaseEditComponent2(context, attrs) {
    var mValue: K? = null
    var mValueListener: ((K?) -> Unit)? = null

    override fun getLayout(): Int = R.layout.layout_picker

    /**
     * Valid only when an item is set and that item reports itself valid.
     */
    override fun isValid(): Boolean {
        return mValue != null && mValue!!.isValid
    }

    override fun clearValue() {
        if (mValue != null) {
            mValue!!.clear()
            // Re-setting the same, now-cleared item refreshes the caption, the error state and the
            // listener.
            setValue(mValue)
        }
    }

    fun getValue(): K? {
        return mValue
    }

    fun setMaxLines(aMaxLines: Int) {
        mEditText.maxLines = aMaxLines
        mEditText.setSingleLine(false)
    }

    fun setValue(aValue: K?) {
        mValue = aValue

        // A null or invalid value leaves any error already shown in place.
        if (aValue != null && aValue.isValid) {
            setError(null)
        }

        var caption: String? = null

        if (aValue != null) {
            caption = aValue.getCaption(context)
        }

        mEditText.setText(caption)

        updateState()

        if (mValueListener != null) {
            mValueListener!!.invoke(aValue)
        }
    }


    fun setValueListener(aValueListener: ((K?) -> Unit)?) {
        mValueListener = aValueListener
    }

    fun setRequired(aRequired: Boolean) {
        // Required pickers hide the clear button, and optional ones show it.
        setClearButtonVisible(!aRequired)
    }

    interface EditableItem : Parcelable {
        val isValid: Boolean

        fun clear()

        fun getCaption(aContext: Context): String?
    }

    interface ValueListener<V : EditableItem>
}
