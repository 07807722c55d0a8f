package tj.somon.somontj.ui.listing.google.holder

import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.admanager.AdManagerAdView

class BannerAdViewHolder protected constructor() : RecyclerView.ViewHolder(null) {
    /**
     * This must be assigned before the listener's callbacks run.
     */
    lateinit var adView: AdManagerAdView
}
