package tj.somon.somontj.ui.listing.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The constructor is protected, so code outside this class cannot create instances.
 */
class CustomGalleryCardVH protected constructor() : RecyclerView.ViewHolder(null as View)
