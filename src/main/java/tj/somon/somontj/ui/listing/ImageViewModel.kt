/*
 * A FastAdapter item showing one image: bindView loads the item's url into the drawee, and
 * unbindView clears it.
 */
package tj.somon.somontj.ui.listing

import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.syverix.bazaraki.R

/**
 * One picture of an advert's image carousel; an item without url shows an empty picture.
 */
class ImageViewModel : AbstractItem<ImageViewModel, ImageViewModel.ViewHolder>() {

    var url: String? = null

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    override fun getLayoutRes(): Int = R.layout.item_image

    /**
     * Using the view id as the item type puts every ImageViewModel in one view type.
     */
    override fun getType(): Int = R.id.image

    class ViewHolder(view: View) : FastAdapter.ViewHolder<ImageViewModel>(view) {
        private val image: SimpleDraweeView = view.findViewById(R.id.image)

        override fun bindView(item: ImageViewModel, payloads: MutableList<Any>) {
            image.setImageURI(item.url)
        }

        override fun unbindView(item: ImageViewModel) {
            // The cast picks the String overload of setImageURI; clearing stops a recycled holder
            // from showing the old picture.
            image.setImageURI(null as String?)
        }
    }
}
