/*
 * Shows one ad image as a row with rounded corners, loading it by URL through GlideSyverix on
 * every bind; diffing matches rows by type and compares their content by advert id and URL.
 */
package tj.somon.somontj.model.advert

import android.view.View
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.AdEditPhotoItemBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.AdImage

class AdEditPhotoItem(val adImage: AdImage) : BindableItem<AdEditPhotoItemBinding>() {

    override fun initializeViewBinding(view: View): AdEditPhotoItemBinding =
        AdEditPhotoItemBinding.bind(view)

    override fun bind(viewBinding: AdEditPhotoItemBinding, position: Int) {
        val context = viewBinding.root.context
        val options = RequestOptions()
            .transform(RoundedCorners(context.resources.getDimensionPixelOffset(R.dimen.corner_radius)))

        // Clearing first cancels any load still pending for this recycled view, so an older image
        // cannot land after the new one.
        GlideSyverix.with(viewBinding.root.context)
            .clear(viewBinding.image)

        GlideSyverix.with(viewBinding.root.context)
            .load(adImage.url)
            .apply(options)
            .apply(RequestOptions.skipMemoryCacheOf(true).diskCacheStrategy(DiskCacheStrategy.NONE))
            .into(viewBinding.image)
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is AdEditPhotoItem
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Content matches only when both advertId and url are equal.
        return isSameAs(other) &&
                (other as AdEditPhotoItem).adImage.advertId == (adImage.advertId) &&
                other.adImage.url == (adImage.url)
    }

    override fun getLayout(): Int = R.layout.ad_edit_photo_item
}
