/*
 * Supplies a Groupie list row that shows the error_listing_item layout, with a binding made from
 * the inflated view.
 */
package tj.somon.somontj.ui.listing.viewmodel

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ErrorListingItemBinding

class ErrorViewModel : BindableItem<ErrorListingItemBinding>() {

    override fun getLayout() = R.layout.error_listing_item

    override fun initializeViewBinding(view: View): ErrorListingItemBinding {
        return ErrorListingItemBinding.bind(view)
    }

    /**
     * Left empty: rows of this type carry no data to bind.
     */
    override fun bind(viewBinding: ErrorListingItemBinding, position: Int) {
    }
}
