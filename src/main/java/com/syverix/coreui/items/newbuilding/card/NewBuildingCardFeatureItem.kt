/*
 * Shows one title and value pair as a row whose background comes from a colour resource that
 * defaults to transparent. Identity and content checks both compare the title and the value only,
 * so a change of background alone is not seen by a diff.
 */
package com.syverix.coreui.items.newbuilding.card

import android.view.View
import androidx.annotation.ColorRes
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemNewBuildingFeatureBinding
import tj.somon.somontj.extension.color

class NewBuildingCardFeatureItem(
    private val title: String,
    private val value: String,
    @ColorRes private val backgroundColorRes: Int = R.color.transparent,
) : BindableItem<ItemNewBuildingFeatureBinding>() {

    override fun getLayout(): Int = R.layout.item_new_building_feature

    override fun initializeViewBinding(view: View): ItemNewBuildingFeatureBinding =
        ItemNewBuildingFeatureBinding.bind(view)

    override fun bind(viewBinding: ItemNewBuildingFeatureBinding, position: Int) {
        viewBinding.root.setBackgroundColor(
            viewBinding.root.context.color(backgroundColorRes)
        )

        viewBinding.textTitle.text = title
        viewBinding.textValue.text = value
    }

    /**
     * An item of another type is never the same row, which keeps the cast in hasSameContentAs from
     * failing.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        if (other !is NewBuildingCardFeatureItem) return false
        return other.title == title && other.value == value
    }

    /**
     * The cast relies on the diff asking for content only after isSameAs matched. Because both
     * checks compare the same fields, every identity match is also a content match.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean = (other as NewBuildingCardFeatureItem).let {
        it.title == title && it.value == value
    }
}
