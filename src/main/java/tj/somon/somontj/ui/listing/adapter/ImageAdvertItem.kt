/*
 * Groupie item that shows one image URL in the item_image layout and clears the image on unbind.
 * Identity comes from a uuid that defaults to a fresh random value, while content equality
 * compares only the url.
 */
package tj.somon.somontj.ui.listing.adapter

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import java.util.UUID
import tj.somon.somontj.databinding.ItemImageBinding

class ImageAdvertItem(
    val url: String,
    val uuid:String = UUID.randomUUID().toString()
) : BindableItem<ItemImageBinding>() {

    override fun getLayout() = R.layout.item_image

    override fun initializeViewBinding(view: View) = ItemImageBinding.bind(view)

    override fun bind(binding: ItemImageBinding, position: Int) {
        binding.image.setImageURI(url)
    }

    /**
     * With the default uuid, two items made from the same url are never the same item.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        if (other !is ImageAdvertItem) return false
        return other.uuid == uuid
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other as ImageAdvertItem).url == url
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemImageBinding>) {
        super.unbind(viewHolder)
        with(viewHolder.binding.image) {
            // Clears the image so a recycled view starts empty.
            controller?.onDetach()
            setImageURI(null as String?)
        }
    }
}
