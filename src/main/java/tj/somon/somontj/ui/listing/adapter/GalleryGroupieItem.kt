/*
 * Shows one CustomGallery as a horizontal strip of ad cards, with an optional clickable header.
 * initializeViewBinding runs once per created view and attaches the spacing, adapter, click
 * listener and scroll listener to the inner RecyclerView. Each bind then stores the bound item in
 * that RecyclerView's tag and refills the adapter. Rows are reused for other galleries, so the
 * listeners read the tag to act on the item bound last, and fall back to the item that created the
 * view. The first-scroll report is tracked per item through oneScrollFlag.
 */
package tj.somon.somontj.ui.listing.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.syverix.bazaraki.R
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemCustomGalleyBinding
import tj.somon.somontj.model.CustomGallery
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.ui.categories.SpaceItemDecoration

class GalleryGroupieItem(
    val gallery: CustomGallery,
    private val isShowHeader: Boolean,
    private val itemClickListener: (CustomGallery, LiteAd) -> Unit,
    private val galleryListener: ((CustomGallery) -> Unit)?,
    private val galleryFirstScroll: ((CustomGallery) -> Unit)?,
    private val cardImpressionListener: ((CustomGallery, LiteAd, Int) -> Unit)?
) : BindableItem<ItemCustomGalleyBinding>() {

    /**
     * Turned on after the first scroll is reported for this item; the shown code never turns it
     * off, so each item instance reports at most once.
     */
    var oneScrollFlag: Boolean = false

    override fun initializeViewBinding(view: View): ItemCustomGalleyBinding {
        val binding = ItemCustomGalleyBinding.bind(view)
        val spaceDp = view.context.resources.getDimensionPixelOffset(R.dimen.size_2x)
        // Added here rather than in bind, so a reused view gets the decoration once instead of
        // stacking extra spacing on every bind.
        binding.rvList.addItemDecoration(SpaceItemDecoration(0, 0, spaceDp, 0))

        val adapter = GroupieAdapter()

        adapter.setOnItemClickListener { item, _ ->
            val galleryItem = item as GalleryItem
            // The listener is created once per view, so the tag is what points it at the gallery
            // bound right now.
            val current = binding.rvList.tag as? GalleryGroupieItem ?: this

            current.itemClickListener(current.gallery, galleryItem.liteAd)
        }


        binding.rvList.adapter = adapter

        // Reports only the first scroll of the gallery
        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The listener reads the item last bound to the view, so it reports for the gallery
                // currently shown.
                val current = recyclerView.tag as? GalleryGroupieItem ?: this@GalleryGroupieItem
                if(!current.oneScrollFlag) {
                    current.galleryFirstScroll?.invoke(current.gallery)
                    current.oneScrollFlag = true
                }
            }
        })


        return binding
    }

    override fun getId(): Long {
        // The id comes from the hash of URL plus title, so two galleries with the same URL and
        // title get the same id.
        return (gallery.galleryUrl + gallery.title).hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.item_custom_galley
    }

    override fun bind(viewBinding: ItemCustomGalleyBinding, position: Int) {
        with(viewBinding) {
            root.background = null
            rvList.background = null

            textHeader.visibility = if(isShowHeader) View.VISIBLE else View.GONE
            iconNext.visibility = if(isShowHeader) View.VISIBLE else View.GONE


            textHeader.text = gallery.title

            textHeader.setSingleOnClickListener {
                galleryListener?.invoke(gallery)
            }

            iconNext.setSingleOnClickListener {
                galleryListener?.invoke(gallery)
            }
        }

        // Both listeners created in initializeViewBinding read this tag, so it is refreshed on
        // every bind.
        viewBinding.rvList.tag = this
        val adapter = viewBinding.rvList.adapter as GroupieAdapter
        // Each ad is wrapped in a card whose bind callback reports the gallery, the ad and its
        // position; for example, the third ad reports index 2.
        val uiItems = gallery.adverts.mapIndexed { index, item -> GalleryItem(item) {
            cardImpressionListener?.invoke(gallery, item, index)
        } as Item<*> }

        // Groupie diffs this list against the previous one using each GalleryItem id, which is the
        // ad id.
        adapter.update(uiItems)
    }

    /**
     * Takes 2 spans whatever spanCount the grid has.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int = 2
}
