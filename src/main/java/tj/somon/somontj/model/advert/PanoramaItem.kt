/*
 * Groupie counterpart of the capturing holder: it shows a model link's preview in
 * view_ad_capturing_image. The model is fetched through SolnetiaViewer and the image is loaded by
 * GlideSyverix.
 */
package tj.somon.somontj.model.advert

import android.view.View
import com.bumptech.glide.request.RequestOptions
import com.solnetia.view.SolnetiaViewer
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.R
import tj.somon.somontj.databinding.ViewAdCapturingImageBinding
import tj.somon.somontj.helper.GlideSyverix

class PanoramaItem(private val modelLink: String) : BindableItem<ViewAdCapturingImageBinding>() {
    override fun getLayout(): Int = R.layout.view_ad_capturing_image

    override fun initializeViewBinding(view: View): ViewAdCapturingImageBinding {
        return ViewAdCapturingImageBinding.bind(view)

    }

    override fun bind(binding: ViewAdCapturingImageBinding, position: Int) {
        // The item keeps no per-view state, so the link is stored in the view's tag. Groupie may
        // reuse this binding for another item before the async callback fires.
        binding.imageView.tag = modelLink
        SolnetiaViewer.getModelByLink(
            modelLink,
            { model ->
                if (binding.imageView.tag == modelLink) with(binding.imageView) {
                    // The load happens only if the tag still matches this link. A failed lookup
                    // hits the empty callback and leaves the image as it is, while a failed image
                    // load shows stat_notify_error.
                    GlideSyverix.with(this)
                        .load(model.getPreviewUrl())
                        .apply(RequestOptions.errorOf(android.R.drawable.stat_notify_error))
                        .into(binding.imageView)
                }
            },
            { }
        )
    }
}
