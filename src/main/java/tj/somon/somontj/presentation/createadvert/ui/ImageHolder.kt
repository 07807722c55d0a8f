/*
 * Binds one advert photo into a list row and forwards taps on the row and on its remove button to
 * an optional listener.
 */
package tj.somon.somontj.presentation.createadvert.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.syverix.core.network.VigoCategory
import tj.somon.somontj.databinding.PhotoItemBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.AdImage

class ImageHolder(itemView: View, private val listening: ImageAdapterListening?) :
    RecyclerView.ViewHolder(itemView) {

    private val binding: PhotoItemBinding = PhotoItemBinding.bind(itemView)

    fun bind(adImage: AdImage) {
        GlideSyverix.with(itemView.context).apply {
            // Clearing first stops a load still pending for this recycled view, so an older photo
            // cannot appear in the row. The new load may use both the memory and the disk cache.
            clear(binding.image)
            load(adImage.url, VigoCategory.IMAGE)
                .apply(
                    RequestOptions.skipMemoryCacheOf(false)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                )
                .into(binding.image)
        }

        // Listeners are reset on every bind so they refer to the image now shown. With a null
        // listener, taps do nothing.
        itemView.setOnClickListener { listening?.onItemClick(adImage) }
        binding.ivRemove.setOnClickListener { listening?.onItemRemove(adImage) }
    }
}
