/*
 * Defines a placeholder list row for the all-categories screen. It inflates a fixed shimmer layout
 * and binds no data, so every instance looks the same.
 */
package tj.somon.somontj.newproject.presentation.allcategories

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.viewbinding.BindableItem
import kotlin.random.Random
import tj.somon.somontj.databinding.ItemAllCategoriesShimmerBinding

class AllCategoriesShimmerItem : BindableItem<ItemAllCategoriesShimmerBinding>() {
    override fun getLayout(): Int {
        return R.layout.item_all_categories_shimmer
    }

    override fun getId(): Long {
        // A new random id is returned on every call, so the row is never tied to a stable id.
        return Random.nextLong()
    }

    override fun initializeViewBinding(view: View): ItemAllCategoriesShimmerBinding {
        return ItemAllCategoriesShimmerBinding.bind(view)
    }

    override fun bind(viewBinding: ItemAllCategoriesShimmerBinding, position: Int) {

    }
}
