/*
 * Turns a list of choices into one checkbox row each. All rows share a single set of checked ids
 * held by the group, so the answer survives row recycling and rebinding.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.view

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.Group
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.SubItemTextChoicesBinding
import tj.somon.somontj.model.data.server.response.Choice

/**
 * A multiple-choice question: one checkbox row per option. action gets the ids of all checked
 * options after every change.
 */
class TextChoicesItem(
    options: List<Choice>,
    private val action: (List<Int>) -> Unit,
) : Group {

    /**
     * Insertion order is kept: checking 3 then 1 reports [3, 1], and unchecking 3 then reports
     * [1].
     */
    private val checked = linkedSetOf<Int>()

    private val rows = options.map { ChoiceItem(it) }

    override fun getItemCount(): Int = rows.size

    override fun getItem(position: Int): Item<*> = rows[position]

    private inner class ChoiceItem(private val choice: Choice) : BindableItem<SubItemTextChoicesBinding>() {

        override fun bind(viewBinding: SubItemTextChoicesBinding, position: Int) {
            viewBinding.textLabel.text = choice.choice
            // Cleared first so that restoring the checkbox on a recycled view neither changes the
            // set nor calls action.
            viewBinding.checkLabel.setOnCheckedChangeListener(null)
            viewBinding.checkLabel.isChecked = choice.id in checked
            viewBinding.checkLabel.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) checked += choice.id else checked -= choice.id
                action(checked.toList())
            }
            // A tap anywhere on the row toggles the box, and the change goes through the listener
            // above.
            viewBinding.root.setOnClickListener { viewBinding.checkLabel.toggle() }
        }

        override fun getLayout(): Int = R.layout.sub_item_text_choices

        override fun initializeViewBinding(view: View): SubItemTextChoicesBinding =
            SubItemTextChoicesBinding.bind(view)
    }
}
