package tj.somon.somontj.ui.listing.yandex.holder

import androidx.recyclerview.widget.RecyclerView

/**
 * Declares no members beyond the RecyclerView.ViewHolder base.
 */
class LineNativeAdPremiumViewHolder protected constructor() : RecyclerView.ViewHolder(null)
