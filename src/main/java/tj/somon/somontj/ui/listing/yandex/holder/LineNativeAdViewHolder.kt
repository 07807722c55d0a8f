package tj.somon.somontj.ui.listing.yandex.holder

import androidx.recyclerview.widget.RecyclerView

/**
 * Declares no members beyond the RecyclerView.ViewHolder base.
 */
class LineNativeAdViewHolder protected constructor() : RecyclerView.ViewHolder(null)
