/*
 * A Groupie item that rebuilds its RadioGroup from a RadioData list on every bind. Each button's
 * view id and tag are the option's id, and a click passes that id to onSelected. The group from
 * the latest bind is kept, so selectOtherReason can check option 4 in code. Diffs treat two items
 * as the same only when their item lists match.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.view

import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemRadioGroupBinding

data class RadioGroupItem(
    private val items: List<RadioData>,
    private val onSelected: (Int) -> Unit
) : BindableItem<ItemRadioGroupBinding>() {

    override fun bind(viewBinding: ItemRadioGroupBinding, position: Int) = with(viewBinding) {
        // Recycled views still hold the buttons from an earlier bind, so they are removed to avoid
        // duplicates.
        radioGroup.removeAllViews()
        for (i in items) {
            val radio = LayoutInflater
                .from(radioGroup.context)
                .inflate(R.layout.item_radio, null) as RadioButton

            radio.apply {
                layoutParams = RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
                )
                // check() and onSelected depend on this id, so ids must be unique within one list.
                id = i.id
                text = if (i.nameRes != 0) radio.context.getString(i.nameRes) else i.name
                tag = i.id
                // A click listener fires only on taps, so the check() in selectOtherReason does
                // not call onSelected.
                setOnClickListener {
                    onSelected(it.id)
                }
            }

            radioGroup.addView(radio)
        }

        // Stays null until the first bind, so selectOtherReason does nothing before then.
        radioGroupReasons = radioGroup
    }

    private var radioGroupReasons: RadioGroup? = null

    override fun getLayout(): Int = R.layout.item_radio_group

    override fun initializeViewBinding(view: View): ItemRadioGroupBinding =
        ItemRadioGroupBinding.bind(view)

    override fun isSameAs(other: Item<*>): Boolean {
        return other is RadioGroupItem && other.items == this.items
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other as RadioGroupItem).items == this.items
    }

    /**
     * Returns this so it can be chained where the item is built.
     */
    fun selectOtherReason(selectOtherReason: Boolean): RadioGroupItem {
        if (selectOtherReason) {
            radioGroupReasons?.clearCheck()
            // The radio button ids are the RadioData ids; 4 is the "other reason" option
            radioGroupReasons?.check(4)
        }
        return this
    }
}
