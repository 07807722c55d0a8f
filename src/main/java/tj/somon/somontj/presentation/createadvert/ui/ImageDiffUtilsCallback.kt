/*
 * Lets DiffUtil treat two AdImage entries as the same image when their timestamps match, and
 * decide whether that row needs rebinding.
 */
package tj.somon.somontj.presentation.createadvert.ui

import androidx.recyclerview.widget.DiffUtil
import tj.somon.somontj.model.AdImage

class ImageDiffUtilsCallback : DiffUtil.ItemCallback<AdImage>() {

    override fun areItemsTheSame(oldItem: AdImage, newItem: AdImage): Boolean {
        return oldItem.timestamp == newItem.timestamp
    }

    /**
     * Same timestamp with a different url or localOrder, for example order 1 versus 2, counts as
     * changed content.
     */
    override fun areContentsTheSame(oldItem: AdImage, newItem: AdImage): Boolean {
        return oldItem.url == newItem.url
            && oldItem.localOrder == newItem.localOrder
            && oldItem.timestamp == newItem.timestamp
    }
}
