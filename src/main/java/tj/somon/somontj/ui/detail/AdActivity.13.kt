package tj.somon.somontj.ui.detail

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.cloudinary.Transformation
import com.cloudinary.android.MediaManager
import com.syverix.bazaraki.R
import com.syverix.coreui.ImagesPreviewActivity
import com.syverix.presentation.map.MapboxActivity
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import kotlin.math.max
import tj.somon.somontj.databinding.ActivityAdBinding
import tj.somon.somontj.extension.openBrowser
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.Coordinates
import tj.somon.somontj.model.District
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.VideoApp
import tj.somon.somontj.model.Viewed
import tj.somon.somontj.presence.UserPresence
import tj.somon.somontj.presence.UserPresenceViewModel
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.pay.docs.DocsVerifyListener
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.ui.detail.viewmodel.SellerAction
import tj.somon.somontj.utils.AppSettings
import tj.somon.somontj.utils.StickyViewHelper
import tj.somon.somontj.view.CategoryBreadcrumbDividerView
import tj.somon.somontj.view.CategoryBreadcrumbView
import timber.log.Timber

@AndroidEntryPoint
class AdActivity : BaseActivity(), AuthorActions, DocsVerifyListener, CarCheckActions {
    private val mediaManager: MediaManager = MediaManager.get()

    lateinit var binding: ActivityAdBinding
    private val stickyButtonHelper = StickyViewHelper()
    private var adItem: AdItem? = null
    private var mAdId = 0
    private var videoExoPlayer: ExoPlayer? = null
    private var scrollDownOneTime = false

    fun requestAppSettings() {
        // The car check view becomes visible only after settings load, and the price is saved
        // before the subtitle reads it. The request is disposed on stop.
        settingsInteractor.apiSettings()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ settings ->
                AppSettings.setCarcheckPrice(settings.carcheckRequestPrice)
                binding.contentAdLayout.carCheckView.root.visibility = View.VISIBLE
                setupCarCheckData()
            }) { Timber.e(it) }
            .let { disposeOnStop(it) }
    }

    fun setupCarCheckData() {
        binding.contentAdLayout.carCheckView.tvSubtitle.text =
            getString(R.string.car_check_view_body, prefManager.carcheckPrice)
        carCheckViewModel.setCarCheckPrice(prefManager.carcheckPrice.orEmpty())
    }

    /**
     * If the ad is not stored in Realm under mAdId, the screen closes instead of rendering.
     */
    fun showAdItem() {
        val adItem = mRealm.where(AdItem::class.java)
            .equalTo("id", mAdId)
            .findFirst()
        if (adItem != null) {
            this.adItem = adItem
            loadParentCategories(adItem.category) { showAdItem(adItem, it) }
        } else {
            closeScreen()
        }
    }

    /**
     * Error and empty results both fall back to a null category, so the ad still renders when the
     * category lookup fails or finds nothing.
     */
    fun showAdItem(adItem: AdItem, parentCategories: List<Category>) {
        categoryInteractor.getCategory(adItem.category)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = { showAdItem(adItem, parentCategories, null) },
                onComplete = { showAdItem(adItem, parentCategories, null) },
                onSuccess = { category: Category -> showAdItem(adItem, parentCategories, category) }
            )
            .let { disposeOnDestroy(it) }
    }

    fun bindBreadcrumbs(parentCategories: List<Category>) {
        val views: MutableList<View> = mutableListOf<View>()
        // Clear first so that binding again does not duplicate breadcrumbs.
        binding.contentAdLayout?.categoriesBlock?.removeAllViews()

        parentCategories.forEachIndexed { i, category ->
            views.add(
                CategoryBreadcrumbView(this).apply {
                    bind(category)
                }
            )
            // Dividers go only between crumbs, so 3 categories give 5 views.
            if (i != parentCategories.lastIndex)
                views.add(CategoryBreadcrumbDividerView(this))
        }

        views.forEach { binding.contentAdLayout?.categoriesBlock?.addView(it) }
    }

    fun bindCityBlock(adItem: AdItem, category: Category) {

        // The map is keyed by the ad's city, which may be null, and holds the districts selected
        // in that city.
        val selectedData = mutableMapOf<Int?, List<Int>>()
        selectedData[adItem.city] = adItem.districts.toList()

        cityInteractor.getCitiesWithDistricts(selectedData)
            .subscribeOn(schedulers.computation())
            .observeOn(schedulers.ui())
            .subscribeBy(onSuccess = { citiesMap ->
                handleCitiesWithDistricts(this, adItem, category, citiesMap)
            })
            .let { disposeOnDestroy(it) }
    }

    fun handleImageClick(index: Int, images: List<String>) {
        // A negative index is clamped to 0 (for example -1 becomes 0). An index past the end is
        // passed through unchanged.
        if (images.isEmpty()) return
        startActivity(ImagesPreviewActivity.createIntent(this, images, max(index, 0)))
    }

    fun initExoPlayer(video: VideoApp?) {
        val exoPlayer = ExoPlayer.Builder(this).build()

        // A null video also takes this branch, because the mp4 check treats null as empty.
        if (video?.videoMp4.isNullOrEmpty()) {//Cloudinary format
            mediaManager
                .url()
                .resourcType("video")
                .publicId(video?.cloudinaryId.orEmpty())
                .transformation(
                    Transformation<Transformation<*>>()
                        .quality(70)
                )
                .generate()
                .let { url ->
                    val mediaItem: MediaItem = MediaItem.fromUri(Uri.parse(url))
                    exoPlayer.setMediaItem(mediaItem)
                }
        } else { //mp4 format
            video?.let { appItem ->
                val mediaItem: MediaItem = MediaItem.fromUri(Uri.parse(appItem.videoMp4))
                exoPlayer.setMediaItem(mediaItem)
            }
        }

        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(@Player.State playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                with(binding.contentAdLayout) {
                    with(this@AdActivity) {
                        // When playback ends, pause and rewind to 0 and show the play icon again,
                        // so the next tap starts from the beginning.
                        if (playbackState == Player.STATE_ENDED) {
                            iconPlayVideo.visibility = View.VISIBLE
                            videoPlayer.hideController()
                            videoExoPlayer?.let {
                                it.pause()
                                it.seekTo(0)
                            }
                        }
                    }
                }
            }
        })

        // The listener reads this field rather than the local player, so the field must be set
        // before playback can end.
        videoExoPlayer = exoPlayer
    }

    fun initStickyButtonHelper(adCategory: Category) {

        // Job rubric ads hide the panel and skip all sticky wiring, so the scroll analytics
        // listener is never attached for them.
        if (isJobRubric(adCategory)) {
            binding.layoutAdButtons.root.isVisible = false
            return
        }

        stickyButtonHelper.let {
            it.panelView = binding.layoutAdButtons.root
            it.inlineView = binding.contentAdLayout.layoutAdButtons.pnlButton
            it.parentView = binding.contentAdLayout.root
        }

        binding.contentAdLayout.layoutAdButtons.root.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            onAdButtonsLayoutChanged(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }

        // The scroll-down event is logged once per activity instance. If the ad is not loaded yet,
        // both ids are sent as 0.
        binding.contentAdLayout.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _/*v*/, _/*scrollX*/, _/*scrollY*/, _/*oldScrollX*/, _/*oldScrollY*/ ->
            if (!scrollDownOneTime) {
                eventTracker.logEvent(
                    Event.ScrollingDown(
                        Analytics.Page.ADVERT,
                        adItem?.id ?: 0,
                        adItem?.category ?: 0
                    ),
                    AnalyticsType.ANALYTICS3
                )
                scrollDownOneTime = true
            }
            stickyButtonHelper.onScrollChanged()
        })

        // Content size can change without scrolling, so layout changes also reposition the sticky
        // panel.
        binding.contentAdLayout.content.addOnLayoutChangeListener { _/*v*/, _/*left*/, _/*top*/, _/*right*/, _/*bottom*/, _/*oldLeft*/, _/*oldTop*/, _/*oldRight*/, _/*oldBottom*/ ->
            stickyButtonHelper.onScrollChanged()
        }

        val quickActionSet = authorViewModel.getQuickActionSet()
        quickActionSet.observe(this) {
            // The panel is pinned only when there is at most one quick action and it is not
            // CONTACT_SELLER. An empty set pins it; {CONTACT_SELLER} or any two actions make it
            // move out.
            stickyButtonHelper.panelBehavior =
                if (it.size <= 1 && !it.contains(SellerAction.CONTACT_SELLER))
                    StickyViewHelper.Behavior.PIN
                else
                    StickyViewHelper.Behavior.MOVE_OUT
        }

        // Run once up front so the sticky panel has the right state before any scroll or layout
        // callback fires.
        stickyButtonHelper.onScrollChanged()
    }

    fun openMapboxScreen(
        coordinates: Coordinates?,
        title: String?,
        district: District?,
        radius: Float?
    ) {
        // The map event is logged only once the ad is loaded, but the map opens either way.
        adItem?.let {
            eventTracker.logEvent(
                Event.ShowOnMap(
                    it.id.toString(),
                    it.authorId.toString()
                ), AnalyticsType.MINDBOX
            )
        }
        this.apply {
            startActivity(
                MapboxActivity.getInstance(
                    this, coordinates,
                    title,
                    radius,
                    district?.name
                )
            )
        }
    }

    private fun closeScreen() {
        Timber.w("Ad (id=%d) not found", mAdId)
        finish()
        return
    }

    companion object {
        /**
         * Realm writes require an open write transaction, so the caller must run this inside one.
         * Repeat calls update the same id instead of adding rows.
         */
        private fun markAdViewed(activity: AdActivity, realm: Realm) {
            val viewed = Viewed()
            viewed.id = activity.mAdId
            realm.copyToRealmOrUpdate(viewed)
        }

        /**
         * This changes every LiteAd row with this id, so it also has to run inside a write
         * transaction.
         */
        private fun markLiteAdsViewed(activity: AdActivity, realm: Realm) {
            val results = realm.where(LiteAd::class.java).equalTo("id", activity.mAdId).findAll()
            for (liteAd in results) {
                liteAd.setViewed(true)
            }
        }

        private fun createPresenceFactory(
            authorId: Int,
            activity: AdActivity
        ): ViewModelProvider.Factory {
            return UserPresenceViewModel.Factory(
                authorId,
                activity.serverTimeProvider
            )
        }

        private fun handlePresence(
            authorId: Int,
            activity: AdActivity,
            presence: UserPresence?
        ) {
            if (presence != null) {
                Timber.v("Presence:  AdActivity got presence=%s", presence)
            } else {
                Timber.wtf("Got null presence for user %s", authorId)
            }
            // A null presence is shown as offline.
            activity.authorViewModel.presence.value = presence != null && presence.presence
        }

        fun openVirtualTour(activity: AdActivity, item: AdItem, v: View) {
            val virtualTourLink = item.virtualTourLink

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(virtualTourLink.orEmpty()))
            // NEW_TASK lets the link open in a separate task from this screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        }

        fun onAllAuthorsClick(activity: AdActivity, v: View) {
            activity.onAllAuthorsAdItemsClick()
        }

        fun openLink(activity: AdActivity, url: String, v: View) {
            activity.openBrowser(url)
        }

        // Map block content wrapped in the app theme
        @Composable
        fun bindMapBlock(
            coordinates: Coordinates?,
            activity: AdActivity,
            radius: Float?,
            mapCoordinates: Coordinates?,
            address: String?,
            district: District?
        ) {
            SyverixAppTheme {
                bindMapThemeContent(
                    coordinates,
                    activity,
                    radius,
                    mapCoordinates,
                    address,
                    district
                )
            }
        }

        private fun openMapbox(
            activity: AdActivity,
            coordinates: Coordinates?,
            address: String?,
            district: District?,
            radius: Float?
        ) {
            activity.openMapboxScreen(coordinates, address, district, radius)
        }
    }
}
