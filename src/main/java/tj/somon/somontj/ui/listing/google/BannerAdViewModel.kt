/*
 * Shows one Google Ad Manager medium-rectangle banner as a Groupie list item tied to a LiteAd.
 * Each bind clears the layout root, builds a new ad view with the unit id from resources, starts a
 * load, and shows or hides the view from the load callbacks.
 */
package tj.somon.somontj.ui.listing.google

import android.util.Log
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.LayoutGoogleAdBinding
import tj.somon.somontj.model.LiteAd

class BannerAdViewModel(val ad: LiteAd) : BindableItem<LayoutGoogleAdBinding>() {

    /**
     * Ads that share an internalKey get the same id, and distinct keys can still collide after
     * hashing.
     */
    override fun getId(): Long = ad.internalKey.hashCode().toLong()

    override fun getLayout(): Int = R.layout.layout_google_ad

    override fun initializeViewBinding(view: View): LayoutGoogleAdBinding {
        return LayoutGoogleAdBinding.bind(view)
    }

    override fun bind(viewBinding: LayoutGoogleAdBinding, position: Int) {
        // A recycled root may still hold the ad view from an earlier bind, so that view is
        // destroyed before it is removed, to release it.
        for (i in 0 until viewBinding.root.childCount) (viewBinding.root.getChildAt(i) as? AdManagerAdView)?.destroy()
        viewBinding.root.removeAllViews()
        val adView = AdManagerAdView(viewBinding.root.context)
        adView.setAdSizes(AdSize.MEDIUM_RECTANGLE)
        adView.adUnitId = viewBinding.root.resources.getString(R.string.google_ads_unit_id)
        viewBinding.root.addView(adView)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                adView.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.e("onAdFailedToLoad", error.message)
                adView.visibility = View.GONE
            }
        }
    }

    /**
     * For items with equal ids, the diff always reports no change, so a banner already on screen
     * is not rebound or reloaded.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return true
    }
}
