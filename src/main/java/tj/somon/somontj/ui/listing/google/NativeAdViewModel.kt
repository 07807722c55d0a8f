/*
 * Fills a native-ad layout with a Google native ad as a Groupie list item. Each bind starts an
 * AdLoader request. When an ad arrives, the callback destroys any ad this item held before and
 * copies each asset into its view. It registers each of those views on the root container and then
 * hands the ad to the root. The item keeps only the latest loaded ad.
 */
package tj.somon.somontj.ui.listing.google

import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.syverix.bazaraki.R
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.LayoutNativeGoogleAdBinding
import tj.somon.somontj.model.LiteAd

class NativeAdViewModel : BindableItem<LayoutNativeGoogleAdBinding>() {

    /**
     * The ad is lateinit, so it must be set before the list asks for the id, or the access throws.
     */
    override fun getId(): Long = ad.internalKey.hashCode().toLong()

    override fun getLayout(): Int = R.layout.layout_native_google_ad

    lateinit var ad: LiteAd

    /**
     * Holds the ad this item shows, so the next load can destroy it. It stays null until the first
     * ad arrives.
     */
    private var loadedNativeAd: NativeAd? = null

    override fun initializeViewBinding(view: View): LayoutNativeGoogleAdBinding {
        return LayoutNativeGoogleAdBinding.bind(view)
    }

    override fun bind(viewBinding: LayoutNativeGoogleAdBinding, position: Int) {
        val adLoader = AdLoader.Builder(
            viewBinding.root.context, viewBinding.root.resources.getString(
                R.string.google_ads_unit_id
            )
        )
            .forNativeAd { nativeAd ->
                loadedNativeAd?.destroy()
                loadedNativeAd = nativeAd
                viewBinding.tvDesc.text = nativeAd.body
                viewBinding.root.bodyView = viewBinding.tvDesc
                viewBinding.icon.setImageDrawable(nativeAd.icon?.drawable)
                viewBinding.root.iconView = viewBinding.icon
                viewBinding.callToAction.text = nativeAd.callToAction
                viewBinding.root.callToActionView = viewBinding.callToAction
                viewBinding.tvPrice.text = nativeAd.price
                viewBinding.root.priceView = viewBinding.tvPrice
                viewBinding.tvTitle.text = nativeAd.headline
                viewBinding.root.headlineView = viewBinding.tvTitle
                viewBinding.root.mediaView = viewBinding.media
                val mediaContent = nativeAd.mediaContent
                // Without media content, the media view is still registered but left empty.
                if (mediaContent != null) {
                    viewBinding.media.setMediaContent(mediaContent)
                }
                // This call comes after every asset view is registered, so the container knows all
                // of them when it takes the ad.
                viewBinding.root.setNativeAd(nativeAd)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {

                }

                override fun onAdLoaded() {

                }

                override fun onAdOpened() {
                }
            })
            .build()
        val adRequest: AdRequest = AdRequest.Builder().build()
        adLoader.loadAd(adRequest)
    }

}
