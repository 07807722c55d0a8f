/*
 * Loads a preview image for a model link into a recycled list row. bind records the link and asks
 * SolnetiaViewer for the model asynchronously. On success it passes the model's preview URL to
 * GlideSyverix.
 */
package tj.somon.somontj.model.advert

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.solnetia.view.SolnetiaViewer
import tj.somon.somontj.databinding.ViewAdCapturingImageBinding
import tj.somon.somontj.helper.GlideSyverix

class AdDetailCapturingHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var binding: ViewAdCapturingImageBinding? = ViewAdCapturingImageBinding.bind(itemView)

    private var boundLink: String? = null

    fun bind(modelLink: String) {
        // The link is recorded before the request. If the holder is rebound with another link
        // first, the pending callback becomes stale.
        boundLink = modelLink

        binding?.imageView?.let { imageView ->
            SolnetiaViewer.getModelByLink(
                modelLink,
                { model ->
                    if (boundLink == modelLink) with(imageView) {
                        // The load runs only while boundLink still equals this link, so an old
                        // link's preview never lands in a reused row. A failed lookup goes to the
                        // empty callback and leaves the image unchanged.
                        GlideSyverix.with(imageView)
                            .load(model.getPreviewUrl())
                            .apply(RequestOptions.errorOf(android.R.drawable.stat_notify_error))
                            .into(imageView)
                    }
                },
                { }
            )
        }
    }
}
