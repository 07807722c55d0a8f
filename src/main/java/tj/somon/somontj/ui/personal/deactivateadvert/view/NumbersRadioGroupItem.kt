/*
 * A Groupie list item that shows a label above a radio group of numbers and passes the chosen
 * number, read from the checked button's tag, to a callback.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.view

import android.view.View
import android.widget.RadioButton
import com.syverix.bazaraki.R
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemNumbersRadioBinding

data class NumbersRadioGroupItem(
    private val label: String,
    private val onNumberSelected: (Int) -> Unit
) : BindableItem<ItemNumbersRadioBinding>() {

    override fun bind(viewBinding: ItemNumbersRadioBinding, position: Int) {
        // Clears a selection left from earlier use of this view; it runs before the new listener
        // is installed, so that listener is not called.
        viewBinding.radioNumbers.clearCheck()
        viewBinding.textLabel.text = label
        viewBinding.radioNumbers.setOnCheckedChangeListener { group, checkedId ->
            val radioButton = group.findViewById<RadioButton>(checkedId)
            if (radioButton?.isChecked == true) {
                // Each button's tag must be integer text, or toInt throws.
                onNumberSelected(radioButton.tag.toString().toInt())
            }
        }
    }

    override fun getLayout(): Int = R.layout.item_numbers_radio

    override fun initializeViewBinding(view: View): ItemNumbersRadioBinding =
        ItemNumbersRadioBinding.bind(view)

}
