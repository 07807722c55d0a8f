/*
 * Lists panorama links as RecyclerView rows. Binding a row asks SolnetiaViewer to resolve the
 * link, then loads the returned preview URL into the row's image with Glide, with an error icon if
 * that load fails. Taps on the image or the cancel button look up the link at the holder's current
 * adapter position and pass it to listenerClick or listenerCancel. List updates are diffed by
 * plain string equality.
 */
package tj.somon.somontj.presentation.createadvert.panorama.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import com.solnetia.view.SolnetiaViewer

import tj.somon.somontj.R
import tj.somon.somontj.databinding.ItemPanoramaImageBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class PanoramaAdapter : ListAdapter<String, PanoramaAdapter.ImageViewHolder>(
    PanoramaDiffUtilsCallback()
) {

    /**
     * Callers set these; each receives the link string of the tapped row, and a null listener
     * makes the tap do nothing.
     */
    var listenerCancel: ((String) -> Unit)? = null
    var listenerClick: ((String) -> Unit)? = null

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemPanoramaImageBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_panorama_image, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        getItem(position)?.let {
            // Tags the view with its link so the async callback below loads only if the recycled
            // holder still shows this link.
            holder.binding.image.tag = it
            // The failure callback is empty, so an unresolved link starts no image load.
            SolnetiaViewer.getModelByLink(it, { result ->
                if (holder.binding.image.tag == it) GlideSyverix.with(holder.binding.image).load(result.getPreviewUrl())
                    .apply(
                        RequestOptions.errorOf(
                            android.R.drawable.stat_notify_error
                        )
                    ).into(holder.binding.image)
            }, {})
            holder.binding.image.setSingleOnClickListener {
                // Looks up the item by the holder's position at tap time.
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) listenerClick?.invoke(getItem(pos))
            }
            holder.binding.cancel.setSingleOnClickListener {
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) listenerCancel?.invoke(getItem(pos))
            }

            holder.binding.cancel.visibility = View.VISIBLE
        } ?: run {
            holder.binding.cancel.visibility = View.GONE
        }
    }


    class PanoramaDiffUtilsCallback : DiffUtil.ItemCallback<String>() {
        /**
         * Identity equals content here, so duplicate links count as the same item.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }
}
