/*
 * Callbacks from the photo list for reordering, tapping, removing and starting a drag of an image.
 */
package tj.somon.somontj.presentation.createadvert.ui

import androidx.recyclerview.widget.RecyclerView
import tj.somon.somontj.model.AdImage

interface ImageAdapterListening {

    fun onItemMoved(items: List<AdImage>)

    fun onItemClick(adImage: AdImage)

    fun onItemRemove(adImage: AdImage)

    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
}
