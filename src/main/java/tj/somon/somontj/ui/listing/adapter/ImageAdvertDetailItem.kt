package tj.somon.somontj.ui.listing.adapter

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import tj.somon.somontj.databinding.ItemImageDetailBinding

class ImageAdvertDetailItem(val url: String, val index: Int) : BindableItem<ItemImageDetailBinding>() {

    override fun getLayout() = R.layout.item_image_detail

    override fun initializeViewBinding(view: View) = ItemImageDetailBinding.bind(view)

    override fun bind(binding: ItemImageDetailBinding, position: Int) {
        binding.image.setImageURI(url)
    }

    /**
     * An index of -1 means no position, and the id falls back to the url hash.
     */
    override fun getId(): Long {
        if (index != -1) {
            return index.toLong()
        }
        return url.hashCode().toLong()
    }

    /**
     * Content is compared by index and url, so a new url at the same index counts as changed. The
     * cast throws for other item types.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other as ImageAdvertDetailItem).let { it.index == index && it.url == url }
    }

    /**
     * Clears the image so a recycled view does not keep showing the previous url.
     */
    override fun unbind(viewHolder: GroupieViewHolder<ItemImageDetailBinding>) {
        super.unbind(viewHolder)
        with(viewHolder.binding.image) {
            controller?.onDetach()
            setImageURI(null as String?)
        }
    }
}
