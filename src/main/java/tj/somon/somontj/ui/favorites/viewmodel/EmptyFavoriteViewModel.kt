/*
 * Groupie item that shows the empty-favorites layout; it carries no data, so bind does nothing and
 * only the layout's static content appears.
 */
package tj.somon.somontj.ui.favorites.viewmodel

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.EmptyFavoriteItemBinding

class EmptyFavoriteViewModel : BindableItem<EmptyFavoriteItemBinding>() {

    override fun getLayout(): Int = R.layout.empty_favorite_item

    override fun initializeViewBinding(view: View): EmptyFavoriteItemBinding {
        return EmptyFavoriteItemBinding.bind(view)
    }

    override fun bind(viewBinding: EmptyFavoriteItemBinding, position: Int) = Unit

}
