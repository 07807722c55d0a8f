/*
 * Shows a titled, horizontally scrolling gallery of adverts inside a listing row, backed by its
 * own nested CustomGalleryAdapter. setCustomGallery stores the title and link and hands the
 * adverts to that adapter. bindView attaches the adapter to the holder's inner list, writes the
 * header and wires the header and arrow clicks to galleryListener. The adapter belongs to the item
 * rather than the holder, so its contents outlive view recycling. setCustomGallery can then run
 * before or after binding, though the header text only refreshes on the next bind.
 */
package tj.somon.somontj.ui.listing.viewmodel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import tj.somon.somontj.R
import tj.somon.somontj.databinding.ItemCustomGalleyBinding
import tj.somon.somontj.model.CustomGallery
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.ui.categories.SpaceItemDecoration
import tj.somon.somontj.ui.listing.ListingUICallback
import tj.somon.somontj.ui.listing.adapter.CustomGalleryAdapter

class GalleryViewModel(val listingCallback: ListingUICallback? = null, val galleryListener: ((title: String, galleryUrl: String) -> Unit)? = null) : AbstractItem<GalleryViewModel, GalleryViewModel.ViewHolder>() {

    /**
     * One adapter per gallery item. Its listing callback is fixed at construction.
     */
    val adapter = CustomGalleryAdapter(listingCallback)
    /**
     * These stay at their defaults until setCustomGallery runs. Click handlers read them when
     * tapped, so they see the latest values.
     */
    var title = ""
    var galleryUrl = ""

    override fun getType(): Int {
        return R.id.list_gallery_item_id
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_custom_galley
    }

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    inner class ViewHolder(val view: View) :
        RecyclerView.ViewHolder(view) {

        var binding = ItemCustomGalleyBinding.bind(view).apply {
            // Added once when the holder is created. Adding it in bindView would stack another
            // spacing decoration on every bind.
            val space = itemView.context.resources.getDimensionPixelOffset(R.dimen.size_2x)
            rvList.addItemDecoration(SpaceItemDecoration(right = space))
        }
    }

    override fun bindView(holder: ViewHolder, payloads: MutableList<Any>) {
        super.bindView(holder, payloads)

        holder.binding.textHeader.text = title
        // Rebinding points the reused inner list at this item's adapter, replacing whatever
        // gallery the view showed before.
        holder.binding.rvList.adapter = adapter

        // Both the header and the arrow report the same title and link. If galleryListener is
        // null, taps do nothing.
        holder.binding.textHeader.setSingleOnClickListener {
            galleryListener?.invoke(title, galleryUrl)
        }

        holder.binding.iconNext.setSingleOnClickListener {
            galleryListener?.invoke(title, galleryUrl)
        }
    }

    fun setCustomGallery(gallery: CustomGallery) {
        title = gallery.title
        galleryUrl = gallery.galleryUrl
        // The adverts go to the shared adapter, so a list that is already bound shows them without
        // rebinding the row.
        adapter.submitList(gallery.adverts)
    }
}
