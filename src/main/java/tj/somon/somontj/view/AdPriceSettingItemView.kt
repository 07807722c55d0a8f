/*
 * Labelled switch row for a price setting. The label comes from the PriceSettingIteStyle attribute
 * in XML or from setTitle. A tap anywhere on the row flips the switch. Each change of the switch's
 * state, whether from a tap or from setState, goes to the listener given to setItemCheckListener.
 */
package tj.somon.somontj.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.FrameLayout
import tj.somon.somontj.R
import tj.somon.somontj.databinding.AdPriceSettingItemBinding

class AdPriceSettingItemView @Suppress("UNUSED") constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private var binding: AdPriceSettingItemBinding? = null
    /**
     * Stored apart from the switch, so the forwarding listener set once in init reaches whichever
     * listener is set later, or none.
     */
    private var listener: CompoundButton.OnCheckedChangeListener? = null

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        binding = AdPriceSettingItemBinding.inflate(LayoutInflater.from(context), this, true)

        // Tapping anywhere on the item toggles the switch
        binding?.root?.setOnClickListener { binding?.swChecker?.let { it.isChecked = !it.isChecked } }

        binding?.swChecker?.setOnCheckedChangeListener { buttonView, isChecked ->
            listener?.onCheckedChanged(
                buttonView,
                isChecked
            )
        }

        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(
                it,
                R.styleable.PriceSettingIteStyle, 0, 0
            )
            // Index 0 is the first attribute of the styleable, and a missing attribute gives null,
            // which leaves the label empty.
            val text = typedArray.getString(0)
            binding?.tvLabel?.text = text
            // recycle must come after the last read from the array.
            typedArray.recycle()
        }
    }

    fun setItemCheckListener(listener: CompoundButton.OnCheckedChangeListener?) {
        this.listener = listener
    }

    fun setState(isChecked: Boolean) {
        binding?.swChecker?.isChecked = isChecked
    }

    /**
     * title is a string resource id, not literal text.
     */
    fun setTitle(title: Int) {
        binding?.tvLabel?.setText(title)
    }
}
