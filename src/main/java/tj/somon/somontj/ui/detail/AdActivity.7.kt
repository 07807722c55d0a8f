package tj.somon.somontj.ui.detail

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syverix.bazaraki.R
import com.xwray.groupie.GroupieAdapter
import com.yandex.mobile.ads.feed.FeedAdAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import tj.somon.somontj.databinding.ActivityAdBinding
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.presentation.pay.docs.DocsVerifyListener
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.PromotionType
import tj.somon.somontj.ui.categories.SpaceItemDecoration
import tj.somon.somontj.ui.detail.adapter.CustomLinearSnapHelper
import tj.somon.somontj.ui.listing.SpaceListingItemDecoration
import tj.somon.somontj.utils.ChatTokenRetriever

@AndroidEntryPoint
@Suppress("MemberVisibilityCanBePrivate")
class AdActivity : Hilt_AdActivity(), AuthorActions, CarCheckActions,
    DocsVerifyListener {

    companion object {
        const val EXTRA_AD_ITEM_ID = "com.syverix.bazaraki.EXTRA_AD_ITEM_ID"
        const val EXTRA_AUTHORS_AD_ITEM_ID = "com.syverix.bazaraki.EXTRA_AUTHORS_AD_ITEMS"
        private const val EXTRA_IS_PUSH_KEY = "extra_is_push_key"
        private const val EXTRA_PERSONAL_AD_KEY = "extra_personal_ad"
        private const val EXTRA_RECOMBERRY_SOURCE = "extra_ad_recommbe_source"
        private const val EXTRA_IS_PREVIEW = "isPreview"
    }

    lateinit var binding: ActivityAdBinding
    var mAdId: Int = 0
    var shouldStartChat: Boolean = false
    var isPush: Boolean = false
    var isPreview: Boolean = false
    var isAuthorsAdItems: Boolean = false
    var adItem: AdItem? = null
    lateinit var mChatTokenRetriever: ChatTokenRetriever
    var recommendationAdvertsAdapter: GroupieAdapter = GroupieAdapter()
    val imageAdapter: GroupieAdapter = GroupieAdapter()
    lateinit var recombeeSource: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isPreview = intent.getBooleanExtra(EXTRA_IS_PREVIEW, false)
        viewModel.isPreview.value = isPreview
        isPush = intent.getBooleanExtra(EXTRA_IS_PUSH_KEY, false)
        isAuthorsAdItems = intent.getBooleanExtra(EXTRA_AUTHORS_AD_ITEM_ID, false)
        // A missing extra gives -1, so the Realm lookup below finds nothing and adItem stays null.
        mAdId = intent.getIntExtra(EXTRA_AD_ITEM_ID, -1)
        intent.getBooleanExtra(EXTRA_PERSONAL_AD_KEY, false)
        adItem = mRealm.where(AdItem::class.java).equalTo("id", mAdId).findFirst()
        adItem?.withTag("from_lite_ad")

        // The binding gets its lifecycle owner before the content is set, so LiveData-bound views
        // update from the first frame.
        binding = ActivityAdBinding.inflate(layoutInflater).apply {
            viewModel = this@AdActivity.viewModel
            authorViewModel = this@AdActivity.authorViewModel
            lifecycleOwner = this@AdActivity
        }
        setContentView(binding.root)

        // A missing or empty source is logged as "default", so analytics never receives an empty
        // value.
        recombeeSource = intent.getStringExtra(EXTRA_RECOMBERRY_SOURCE).orEmpty()
        if (recombeeSource.isEmpty()) recombeeSource = "default"

        // The flag is cleared after the first chat start, so later token saves do not open the
        // chat again.
        mChatTokenRetriever = object : ChatTokenRetriever(commonRepository) {
            override fun onChatTokenSaved(aChatToken: String) {
                if (shouldStartChat) {
                    tryToStartChat(aChatToken)
                    shouldStartChat = false
                }
            }
        }

        val toolbar = binding.toolbar
        toolbar.inflateMenu(R.menu.ad_item_menu)
        prepareOptionsMenu(toolbar.menu)
        toolbar.setNavigationOnClickListener { onToolbarNavigation(this, it) }
        toolbar.setOnMenuItemClickListener { item -> onToolbarMenuItem(this, toolbar, item) }

        // Results are delivered on the main thread, so the handlers can touch views.
        disposeOnStop(profileInteractor.isUserBanned()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { banned -> onUserBanned(this, banned) },
                { throwable -> onUserBannedError(throwable) }
            ))

        // Clearing the extra means any later read of this intent sees a normal view, not a
        // preview. An empty action set leaves the author with no actions, and the report button
        // gets no click handler.
        if (isPreview) {
            intent.putExtra(EXTRA_IS_PREVIEW, false)
            authorViewModel.actionSet.value = emptySet()
        } else {
            binding.contentAdLayout.report.run {
                setSingleOnClickListener { onReportClicked(this@AdActivity, it) }
            }
        }

        binding.contentAdLayout.carCheckView.root.setSingleOnClickListener { onCarCheckClicked(this, it) }

        // The floating button bar and the in-page button row show the same actions, but each has
        // its own handlers.
        binding.layoutAdButtons.let { buttons ->
            buttons.btnContactSeller.setSingleOnClickListener { onContactSellerClick(this, it) }
            buttons.btnCredit.setSingleOnClickListener { onFloatCreditClick(this, buttons, it) }
            buttons.btnWhatsapp.setSingleOnClickListener { onFloatWhatsappClick(this, it) }
            buttons.btnMessage.setSingleOnClickListener { onFloatMessageClick(this, it) }
            buttons.btnCall.setSingleOnClickListener { onFloatCallClick(this, it) }
            buttons.btnCV.setSingleOnClickListener { onFloatCvClick(this, it) }
            buttons.btnBuyNow.setSingleOnClickListener { onFloatBuyNowClick(this, it) }
        }

        binding.contentAdLayout.layoutAdButtons.let { buttons ->
            buttons.btnCredit.setSingleOnClickListener { onCreditClick(this, buttons, it) }
            buttons.btnWhatsapp.setSingleOnClickListener { onWhatsappClick(this, it) }
            buttons.btnMessage.setSingleOnClickListener { onMessageClick(this, it) }
            buttons.btnCall.setSingleOnClickListener { onCallClick(this, it) }
            buttons.btnCV.setSingleOnClickListener { onCvClick(this, it) }
            buttons.btnBuyNow.setSingleOnClickListener { onBuyNowClick(this, it) }
        }

        authorViewModel.creditBackground.observe(this) { onCreditBackgroundChanged(this, it) }

        // The recommendation list does not take part in nested scrolling.
        binding.contentAdLayout.rvRecommendation.isNestedScrollingEnabled = false
        // The feed ad starts preloading before its adapter is attached. Load results go to
        // FeedAdLoadListener.
        val feedAd = yandexAdQueue.feedAdBuilder.build().apply {
            setLoadListener(FeedAdLoadListener())
            preloadAd()
        }
        binding.contentAdLayout.feedRecyclerView.adapter = FeedAdAdapter(feedAd)

        binding.contentAdLayout.carCheckReportBlock.downloadTehReport.setSingleOnClickListener { onDownloadTechReportClicked(this, it) }
        binding.contentAdLayout.carCheckBuyBlock.buyTechReport.setSingleOnClickListener { onBuyTechReportClicked(this, it) }
        binding.postAd.setOnClickListener { onPostAdClicked(this, it) }
        binding.back.setOnClickListener { onBackClicked(this, it) }

        // A long press on these fields triggers the copy handler.
        binding.contentAdLayout.apply {
            adTitle.setOnLongClickListener(onLongClickListenerCopy())
            textPrice.setOnLongClickListener(onLongClickListenerCopy())
            adInfo.setOnLongClickListener(onLongClickListenerCopy())
            cityContainer.cityContainerView.setOnLongClickListener(onLongClickListenerCopy())
            adDescription.setOnLongClickListener(onLongClickListenerCopy())
            hitCount.setOnLongClickListener(onLongClickListenerCopy())
            report.setOnLongClickListener(onLongClickListenerCopy())
        }

        binding.contentAdLayout.rvImages.apply {
            adapter = imageAdapter
            // Item animations are off for the gallery, so item updates are applied without
            // animation.
            itemAnimator = null
            val space = resources.getDimensionPixelOffset(R.dimen.size_2x)
            addItemDecoration(SpaceItemDecoration(horizontal = space))
            CustomLinearSnapHelper().attachToRecyclerView(this)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // This flag belongs to this listener instance, so only the first rightward scroll
                // (dx > 0) of the gallery is logged.
                var oneScrollFlag = false
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(rv, dx, dy)
                    if (!oneScrollFlag && dx > 0) {
                        eventTracker.logEvent(
                            Event.ScrollingRight(Analytics.Page.ADVERT, adItem?.id ?: 0, adItem?.category ?: 0, "image"),
                            AnalyticsType.ANALYTICS3
                        )
                        oneScrollFlag = true
                    }
                }
            })
        }
        imageAdapter.setOnItemClickListener { item, view -> onImageItemClicked(this, item, view) }
        initBzrkLanguages()

        // This is logged with mAdId even when the ad is not cached, so the id may be -1.
        eventTracker.logEvent(Event.SendDetailViewEvent(mAdId), AnalyticsType.INNER)

        binding.contentAdLayout.rvRecommendation.apply {
            // The span count and span lookup come from the Groupie adapter, so items can span
            // several columns. Both must match the adapter that is set below.
            layoutManager = GridLayoutManager(context, recommendationAdvertsAdapter.spanCount).apply {
                spanSizeLookup = recommendationAdvertsAdapter.spanSizeLookup
            }
            addItemDecoration(SpaceListingItemDecoration(
                resources.getDimensionPixelSize(R.dimen.size_4x),
                resources.getDimensionPixelSize(R.dimen.size_6x)
            ))
            adapter = recommendationAdvertsAdapter
            itemAnimator = null
        }

        // Only sent when the ad is cached locally. A null price becomes "" and a missing profile
        // gives user id -1.
        adItem?.let { ad ->
            val price = ad.price?.toPlainString().orEmpty()
            val userId = ProfileCache.getInstance().profile?.id ?: -1
            eventTracker.logEvent(
                Event.AdvertDetailsPageEvent(
                    ad.id, price, ad.currencyId.toString(), ad.category,
                    userId, recombeeSource,
                    PromotionType.of(ad.isTop, ad.isPremium)
                )
            )
        }

        binding.contentAdLayout.iconStatisticBackground.setSingleOnClickListener { onStatisticClicked(this, it) }
        binding.contentAdLayout.iconTopDealsBackground.setSingleOnClickListener { onTopDealsClicked(this, it) }
        binding.contentAdLayout.layoutAuthor.emongolia.setOnClickListener { onAuthorLogoClicked(this, it) }

    }

}
