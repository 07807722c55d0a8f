/*
 * Groupie list row that binds one discount string into the title of the discount_view layout
 * through view binding.
 */
package tj.somon.somontj.presentation.pay

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.DiscountViewBinding

/**
 * As a data class, two items are equal when their discount text is equal.
 */
data class DiscountItem(val discount: String) : BindableItem<DiscountViewBinding>() {
    override fun bind(viewBinding: DiscountViewBinding, position: Int) {
        viewBinding.apply {
            textTitle.text = discount
        }
    }

    override fun getLayout(): Int {
        return R.layout.discount_view
    }

    override fun initializeViewBinding(view: View): DiscountViewBinding {
        return DiscountViewBinding.bind(view)
    }
}
