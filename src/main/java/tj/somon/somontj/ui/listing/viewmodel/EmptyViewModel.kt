/*
 * Supplies a Groupie list row that shows the empty_listing_item layout, with a binding made from
 * the inflated view.
 */
package tj.somon.somontj.ui.listing.viewmodel

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.EmptyListingItemBinding

class EmptyViewModel : BindableItem<EmptyListingItemBinding>() {

    override fun getLayout() = R.layout.empty_listing_item

    override fun initializeViewBinding(view: View): EmptyListingItemBinding {
        return EmptyListingItemBinding.bind(view)
    }

    /**
     * Left empty: rows of this type carry no data to bind.
     */
    override fun bind(viewBinding: EmptyListingItemBinding, position: Int) {
    }
}
