/*
 * Groupie page that shows one image twice: a downscaled, blurred copy loaded through Fresco as the
 * backdrop, and the plain image in a preview view on top. Both use the same URL, and a null URL is
 * parsed as an empty string. Item identity and content are both decided by the URL alone.
 */
package com.syverix.coreui.items

import android.net.Uri
import android.view.View
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeController
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.syverix.bazaraki.R
import com.aldenex.fresco.ScalingBlurPostprocessor
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemCommonImageBinding

class CommonImageItem(
    val url: String? = null,
) :  BindableItem<ItemCommonImageBinding>(){
    override fun bind(binding: ItemCommonImageBinding, position: Int) {
        with(binding) {
            // A new postprocessor is built on every bind; the background is scaled down by 5 and
            // blurred with radius 40 over 4 passes.
            val processor = ScalingBlurPostprocessor(
                blurRadius = 40,
                scaleRatio = 5,
                iterations = 4
            )
            val imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(url ?: ""))
                .setPostprocessor(processor)
                .build()
            val controller = Fresco
                .newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setOldController(iconBackground.controller)
                .build() as PipelineDraweeController
            iconBackground.controller = controller
            // Uses the same null-to-empty rule as the background request, so both views load the
            // same source.
            iconPreview.setPhotoUri(Uri.parse(url ?: ""))
        }
    }

    override fun initializeViewBinding(view: View): ItemCommonImageBinding {
        return ItemCommonImageBinding.bind(view)
    }

    override fun isSameAs(other: Item<*>): Boolean {
        if (other !is CommonImageItem) return false
        // Rows with equal URLs, including two nulls, count as the same item.
        return other.url == url
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other as CommonImageItem).url == url
    }

    override fun getLayout(): Int = R.layout.item_common_image
}
