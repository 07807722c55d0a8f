/*
 * Shows one advert image as a Groupie list row, with an optional control area whose delete button
 * hands the image back to a callback. bind sets the control visibility and click handler first,
 * then loads the picture through GlideSyverix only for valid images. Groupie's diffing matches
 * rows with isSameAs, using the advert id and image id. It then decides whether to rebind with
 * hasSameContentAs, using the url, timestamp and removable flag.
 */
package tj.somon.somontj.model.advert

import android.view.View
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.syverix.bazaraki.R
import com.syverix.core.network.VigoCategory
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ImageItemBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class ImageItem(
    val adImage: AdImage,
    val isRemovable: Boolean,
    val onRemovalClickAction: ((AdImage) -> Unit)?
) : BindableItem<ImageItemBinding>() {
    override fun getLayout() = R.layout.image_item
    override fun initializeViewBinding(view: View) = ImageItemBinding.bind(view)

    override fun bind(viewBinding: ImageItemBinding, position: Int) {
        viewBinding.imageControls.visibility = if (isRemovable) View.VISIBLE else View.GONE
        // The click listener is set on every bind, so a recycled row always reports its current
        // image. A null callback makes the click do nothing.
        viewBinding.deleteImage.setSingleOnClickListener { onRemovalClickAction?.invoke(adImage) }

        // For an invalid image the controls and click handler are already set, but no load request
        // is made.
        if (!adImage.isValid) {
            return
        }

        GlideSyverix.with(viewBinding.root.context)
            .load(adImage.url, VigoCategory.IMAGE_PREVIEW)
            .apply(RequestOptions.skipMemoryCacheOf(true).diskCacheStrategy(DiskCacheStrategy.NONE))
            .into(viewBinding.image)
    }


    /**
     * A row is the same item only when both the advert id and the image id match.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        val areSameClass = other is ImageItem

        val isSameContent = if (areSameClass) {
            val item = other
            item.adImage.advertId == adImage.advertId
                    && item.adImage.imageId == adImage.imageId
        } else false

        return areSameClass && isSameContent
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // The unchecked cast relies on isSameAs having matched first. Any other item type throws
        // ClassCastException.
        val item = other as ImageItem
        return item.adImage.url == adImage.url &&
                item.adImage.timestamp == adImage.timestamp &&
                item.isRemovable == isRemovable
    }
}
