/*
 * A placeholder row for the personal adverts list whose root is set up with initDefaultSettings
 * and starts its shimmer on every bind. Any two instances count as the same row.
 */
package tj.somon.somontj.ui.personal.list.items

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemMyAdLoadingBinding
import tj.somon.somontj.extension.initDefaultSettings

class PersonalAdLoadingItem : BindableItem<ItemMyAdLoadingBinding>() {
    override fun initializeViewBinding(view: View): ItemMyAdLoadingBinding = ItemMyAdLoadingBinding.bind(view)

    override fun bind(viewBinding: ItemMyAdLoadingBinding, position: Int) {
        with(viewBinding.root) {
            initDefaultSettings()
            startShimmer()
        }
    }

    override fun getLayout(): Int = R.layout.item_my_ad_loading

    override fun isSameAs(other: Item<*>?): Boolean = other is PersonalAdLoadingItem
}
