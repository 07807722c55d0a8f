/*
 * Groupie placeholder item with an empty layout and no bound data.
 */
package tj.somon.somontj.ui.listing.adapter

import android.view.View

import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

import tj.somon.somontj.databinding.LayoutEmptyBinding

class EmptyItem : BindableItem<LayoutEmptyBinding>() {

	/**
	 * Must be assigned before getId is called, or reading it throws; the item's id is this
	 * string's hash code.
	 */
	lateinit var id: String

	override fun getId(): Long = id.hashCode().toLong()

	override fun getLayout(): Int = R.layout.layout_empty

	override fun initializeViewBinding(view: View): LayoutEmptyBinding = LayoutEmptyBinding.bind(view)

	override fun hasSameContentAs(other: Item<*>): Boolean = true

	override fun bind(viewBinding: LayoutEmptyBinding, position: Int) {
	}
}
