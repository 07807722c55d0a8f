/*
 * RecyclerView holder whose banner view is lateinit and must be assigned before anything reads it.
 */
package tj.somon.somontj.ui.listing.google.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.admanager.AdManagerAdView

class BannerAdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var adView: AdManagerAdView
}
