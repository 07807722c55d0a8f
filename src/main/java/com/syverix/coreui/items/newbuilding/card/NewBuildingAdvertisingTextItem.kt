/*
 * Shows a titled advertising text cut to maxDisplayLength characters, with a read-more link that
 * appears only when cutting happened. The link hands the full title and description to
 * onReadMoreClickAction.
 */
package com.syverix.coreui.items.newbuilding.card

import android.view.View
import androidx.core.view.isVisible
import com.syverix.bazaraki.R
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemNewBuildingAdvertisingTextBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class NewBuildingAdvertisingTextItem(
    val title: String,
    val description: String,
    val maxDisplayLength: Int = 286,
    val onReadMoreClickAction: (String, String) -> Unit,
) : BindableItem<ItemNewBuildingAdvertisingTextBinding>() {

    override fun getLayout(): Int = R.layout.item_new_building_advertising_text

    override fun bind(viewBinding: ItemNewBuildingAdvertisingTextBinding, position: Int) {
        viewBinding.textTitle.text = title
        viewBinding.textTitle.isVisible = title.isNotEmpty()

        // Long texts are cut to maxDisplayLength and end with an ellipsis
        viewBinding.textDescription.text =
            if (description.length > maxDisplayLength) {
                // take cuts at exactly maxDisplayLength characters. trim then drops whitespace at
                // both ends, and trim('.') strips dots at both ends, so the ellipsis never follows
                // a dot. For example, 300 characters with the default 286 keep at most 286
                // characters plus three dots.
                val truncated = description
                    .take(maxDisplayLength)
                    .trim()
                    .trim('.')
                "$truncated..."
            } else {
                description
            }

        // Uses the same test as the truncation above, so the link shows exactly when the text was
        // shortened.
        viewBinding.textReadMore.isVisible = description.length > maxDisplayLength

        viewBinding.textReadMore.setSingleOnClickListener {
            onReadMoreClickAction(title, description)
        }
    }

    override fun initializeViewBinding(view: View): ItemNewBuildingAdvertisingTextBinding =
        ItemNewBuildingAdvertisingTextBinding.bind(view)
}
