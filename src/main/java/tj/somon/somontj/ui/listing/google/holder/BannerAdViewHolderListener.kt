/*
 * Shows the holder's banner when its ad loads, and sets it to GONE so it takes no space when
 * loading fails. The holder must be set before either callback runs.
 */
package tj.somon.somontj.ui.listing.google.holder

import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class BannerAdViewHolderListener : AdListener() {
    lateinit var holder: BannerAdViewHolder

    override fun onAdLoaded() {
        holder.adView.visibility = View.VISIBLE
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        holder.adView.visibility = View.GONE
    }
}
