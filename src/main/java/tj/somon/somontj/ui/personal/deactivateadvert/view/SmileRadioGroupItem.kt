package tj.somon.somontj.ui.personal.deactivateadvert.view

import android.view.View
import android.widget.RadioButton
import com.syverix.bazaraki.R
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemSmilesRadioBinding

/**
 * A rating question answered with a row of smiles; each smile button's tag holds its score.
 */
data class SmileRadioGroupItem(
    private val title: String,
    private val action: (Int) -> Unit
) : BindableItem<ItemSmilesRadioBinding>() {

    override fun bind(viewBinding: ItemSmilesRadioBinding, position: Int) {
        // A recycled view starts with nothing checked, so an earlier row's choice is not shown.
        viewBinding.radioSmiles.clearCheck()
        viewBinding.textLabel.text = title
        viewBinding.radioSmiles.setOnCheckedChangeListener { group, checkedId ->
            val radioButton = group.findViewById<RadioButton>(checkedId)
            // The listener also fires on clearCheck (id -1, no view), which this filters out.
            if (radioButton?.isChecked == true) {
                action(radioButton.tag.toString().toInt())
            }
        }
    }

    override fun getLayout(): Int = R.layout.item_smiles_radio

    override fun initializeViewBinding(view: View): ItemSmilesRadioBinding =
        ItemSmilesRadioBinding.bind(view)
}
