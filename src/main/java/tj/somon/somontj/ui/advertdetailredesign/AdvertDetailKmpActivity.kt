/*
 * Hosts the advert-details Compose screen for one advert and turns each one-shot effect it emits
 * into Android navigation, such as new activities, chooser and dial intents, bottom sheets and
 * dialogs. The advert id and a push/deeplink flag arrive as intent extras written by createIntent
 * and are read lazily once. onCreate sets up the back handler and the chat token retriever before
 * content is set; onStart and onStop then start and stop that retriever. The retriever stores the
 * latest chat token in a field, and tryToStartChat uses it to sign a missing or anonymous Firebase
 * user in before opening the chat. The same openChat path serves both the contact-by-chat and the
 * suggested-message effects.
 */
package tj.somon.somontj.ui.advertdetailredesign

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.auth.FirebaseAuth
import com.syverix.advertdetails.domain.model.common.Coordinates
import com.syverix.advertdetails.ui.di.AdvertDetailsComponent
import com.syverix.advertdetails.ui.navigation.AdvertDetailsNavHost
import com.syverix.advertdetails.ui.screen.advertdetail.AdvertDetailEffect
import com.syverix.presentation.emongolia.EmongoliaAuthSheetFragment
import com.syverix.presentation.map.MapboxActivity
import com.syverix.presentation.map.components.AdDetailMapView
import com.syverix.presentation.simulardeals.SimilarDealsFragment
import com.syverix.presentation.statistic.RealEstateStatisticFragment
import com.aldenex.Dimens
import com.aldenex.theme.SyverixAppTheme
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber
import tj.somon.somontj.AppActivity
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.model.AppCustomization
import tj.somon.somontj.model.helpers.FormatHelper
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.ui.advertdetailredesign.model.ChatAdvertData
import tj.somon.somontj.ui.detail.CustomerChatOpener
import tj.somon.somontj.ui.detail.cv.DrivingLicenseCategory
import tj.somon.somontj.ui.detail.cv.MetaData
import tj.somon.somontj.ui.detail.cv.SendCVActivity
import tj.somon.somontj.ui.listing.author.AuthorNavigator
import tj.somon.somontj.ui.listing.survey.ListingSurveySheetFragment
import tj.somon.somontj.ui.login.LogInActivity
import tj.somon.somontj.utils.ChatTokenRetriever

/**
 * Activity-хост для KMP advert-details module.
 *
 * Запускает [AdvertDetailsNavHost].
 */
class AdvertDetailKmpActivity : Hilt_AdvertDetailKmpActivity() {

    /**
     * Filled in by injection, so they are read only from lifecycle callbacks and effect handlers,
     * never from field initializers.
     */
    @Inject lateinit var advertDetailsComponent: AdvertDetailsComponent
    @Inject lateinit var commonRepository: CommonRepository
    @Inject lateinit var prefManager: PrefManager
    @Inject lateinit var authorNavigator: AuthorNavigator

    /**
     * Falls back to -1 when the extra is missing, and the value is passed straight to the nav host
     * without a check.
     */
    private val advertId: Int by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra(EXTRA_ADVERT_ID, -1) }
    /**
     * Defaults to false, so a normal in-app launch just finishes on back; true makes back reopen
     * the main activity first (see handleBackPress).
     */
    private val fromPushOrDeeplink: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        intent.getBooleanExtra(EXTRA_FROM_PUSH_OR_DEEPLINK, false)
    }
    /**
     * Rebuilt on each openChat call and kept in a field so the asynchronous Firebase sign-in
     * callback can start the most recent one.
     */
    private var chatOpener: CustomerChatOpener? = null
    /**
     * Null until the retriever reports a token; while it is null, a chat request from a signed-out
     * or anonymous user does nothing.
     */
    private var chatToken: String? = null

    val useMapStub: Boolean by lazy(LazyThreadSafetyMode.NONE) { false }
    /**
     * Created in onCreate and started and stopped with onStart and onStop; because it is lateinit,
     * onStart would throw if setupChatTokenRetriever had not run first.
     */
    private lateinit var chatTokenRetriever: ChatTokenRetriever

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBackPressHandler()
        // Must run here rather than later, since onStart calls start() on the retriever right
        // after onCreate.
        setupChatTokenRetriever()

        setContent {
            SyverixAppTheme {
                // Every effect from the module comes through onEffect; the when below maps each
                // one to an activity action, and effects not listed fall to else and are ignored
                // here.
                AdvertDetailsNavHost(
                    component = advertDetailsComponent,
                    advertId = advertId,
                    onEffect = { effect ->
                        when (effect) {
                            AdvertDetailEffect.NavigateBack -> handleBackPress()
                            is AdvertDetailEffect.ShareAdvert -> shareAdvert(effect.shareLink)
                            // All four auth effects open the same login screen, and the reason for
                            // asking is not passed on.
                            AdvertDetailEffect.ShowAuthScreen -> showAuthScreen()
                            AdvertDetailEffect.ShowAuthBeforeChat -> showAuthScreen()
                            AdvertDetailEffect.ShowAuthBeforeSendCV -> showAuthScreen()
                            AdvertDetailEffect.ShowAuthBeforeSendMessage -> showAuthScreen()
                            is AdvertDetailEffect.ShowSellerProfile -> {
                                showSellerProfile(effect.authorId, effect.authorName)
                            }

                            is AdvertDetailEffect.ShowAllAuthorAds -> {
                                showAllAuthorAds(effect.authorId)
                            }

                            is AdvertDetailEffect.ContactCall -> makePhoneCall(effect.phone)
                            is AdvertDetailEffect.ContactWhatsApp -> openWhatsApp(effect.phone)
                            is AdvertDetailEffect.ContactChat -> {
                                openChat(
                                    effect.profileId,
                                    effect.advertId,
                                    effect.advertTitle,
                                    effect.advertPrice,
                                    effect.advertImageUrl,
                                )
                            }

                            is AdvertDetailEffect.ContactCV -> sendCV(
                                advertId = effect.advertId,
                                rubricId = effect.rubricId,
                                drivingLicenseEnabled = effect.drivingLicenseEnabled,
                                drivingLicenseCategories = effect.drivingLicenseCategories.map {
                                    // Module categories are rebuilt as the app's
                                    // DrivingLicenseCategory from key and label, because
                                    // SendCVActivity takes that type.
                                    DrivingLicenseCategory(it.key, it.label)
                                },
                            )
                            is AdvertDetailEffect.FavoriteChanged -> {
                                onFavoriteChanged(effect.advertId, effect.state)
                            }
                            is AdvertDetailEffect.RecommendationFavoriteChanged -> {
                                onFavoriteChanged(effect.advertId, effect.state)
                            }
                            is AdvertDetailEffect.OpenExternalVideo -> {
                                openExternalVideo(effect.videoUrl)
                            }

                            is AdvertDetailEffect.OpenMap -> {
                                openMap(
                                    effect.coordinates,
                                    effect.title,
                                    effect.radius,
                                    effect.isApproximate,
                                )
                            }
                            AdvertDetailEffect.ShowEMongoliaSignIn -> showEMongolia()
                            is AdvertDetailEffect.ShowListingSurvey -> {
                                showListingSurvey(effect.surveySlug)
                            }
                            is AdvertDetailEffect.ShowRealEstateStatistic -> {
                                showRealEstateStatistic(effect.advertId)
                            }

                            is AdvertDetailEffect.ShowSimilarDeals -> {
                                showSimilarDeals(effect.advertId, effect.coordinates)
                            }
                            is AdvertDetailEffect.ShowVerificationDialog -> {
                                effect.data
                                throw NullPointerException()
                            }
                            is AdvertDetailEffect.OpenCreditLink -> openCreditLink(effect.creditLink)
                            is AdvertDetailEffect.OpenAdvertDetail -> {
                                // Opens another advert as a new instance of this activity on top
                                // of this one, with fromPushOrDeeplink left false, so back from it
                                // returns here.
                                startActivity(createIntent(this@AdvertDetailKmpActivity, effect.advertId))
                            }

                            is AdvertDetailEffect.SendMessageToSeller -> {
                                // Same chat path as ContactChat, with the seller's suggested text
                                // carried through to the opener.
                                openChat(effect.profileId, effect.advertId, effect.advertTitle, effect.advertPrice, effect.advertImageUrl, effect.suggestedMessage)
                            }
                            // Complaints and the full-screen gallery are handled inside the module.
                            else -> Unit
                        }
                    },
                    mediaContent = { latitude, longitude, zoom, isApproximate, onMapClick, onBitmapProvided ->
                        val modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(2.83f)
                            .clip(RoundedCornerShape(Dimens.size2x))

                        if (useMapStub) {
                            Box(
                                modifier = modifier.clickable(onClick = { onMapClick() })
                            )
                        } else {
                            // remember is keyed on both coordinates, so the LatLng is rebuilt only
                            // when the point changes, not on every recomposition.
                            val center = remember(latitude, longitude) { LatLng(latitude, longitude) }
                            // Map labels follow the device locale's language code, not the app
                            // language stored in PrefManager that showListingSurvey uses.
                            val language = Locale.getDefault().language

                            // When the map view reports a snapshot, the Android bitmap is
                            // converted to a Compose ImageBitmap and handed back through
                            // onBitmapProvided.
                            AdDetailMapView(
                                geoPoint = center,
                                zoom = zoom,
                                isApproximateLocation = isApproximate,
                                language = language,
                                modifier = modifier,
                                onSnapshotReady = { bitmap ->
                                    onBitmapProvided(bitmap.asImageBitmap())
                                },
                                onClick = { onMapClick() },
                            )
                        }
                    },
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Token retrieval runs only while the activity is visible; stop() in onStop pairs with
        // this call.
        chatTokenRetriever.start()
    }

    override fun onStop() {
        super.onStop()
        chatTokenRetriever.stop()
    }

    private fun setupBackPressHandler() {
        // Registered with this activity as owner and enabled from the start, so system back and
        // the module's NavigateBack effect both end in handleBackPress.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPress()
                }
            },
        )
    }

    private fun setupChatTokenRetriever() {
        chatTokenRetriever = object : ChatTokenRetriever(commonRepository) {
            override fun onChatTokenSaved(chatToken: String) {
                // Overwrites any earlier token, so the newest one is used on the next chat
                // attempt.
                this@AdvertDetailKmpActivity.chatToken = chatToken
            }
        }
    }

    private fun handleBackPress() {
        // Launched from a push or deeplink, this activity may be alone in its task, so the main
        // activity is started first; CLEAR_TOP with SINGLE_TOP reuses an existing instance and
        // drops anything above it instead of stacking a new copy.
        if (fromPushOrDeeplink) {
            startActivity(
                AppActivity.startIntent(this)
                    .addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or
                            Intent.FLAG_ACTIVITY_NO_ANIMATION,
                    ),
            )
            finish()
            return
        }
        finish()
    }

    private fun shareAdvert(shareLink: String) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareLink)
        }
        // A null title gives the system chooser its default heading, and the link is sent as plain
        // text.
        startActivity(Intent.createChooser(sendIntent, null))
    }

    private fun showAuthScreen() = startActivity(Intent(this, LogInActivity::class.java))

    private fun showSellerProfile(authorId: Int, authorName: String?) {
        // A null name becomes an empty string, because the navigator is given a non-null name.
        startActivity(authorNavigator.getStartIntent(this, authorId, authorName.orEmpty()))
    }

    /**
     * Listing all of an author's ads reuses the seller profile screen, with an empty name.
     */
    private fun showAllAuthorAds(authorId: Int) {
        showSellerProfile(authorId, null)
    }

    private fun makePhoneCall(phone: String) {
        // ACTION_DIAL only fills in the dialer and does not place the call, so no call permission
        // is needed; the number is formatted by FormatHelper first.
        val uri = Uri.parse("tel:${FormatHelper.formatPhoneNumber(phone)}")
        val intent = Intent(Intent.ACTION_DIAL, uri)
        startActivity(intent)
    }

    private fun openWhatsApp(phone: String) {
        // If no app can handle the WhatsApp link, startActivity throws and the code falls back to
        // the dialer with the same number.
        try {
            val uri = Uri.parse("https://api.whatsapp.com/send?phone=${FormatHelper.formatPhoneNumber(phone)}")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (_: Exception) {
            makePhoneCall(phone)
        }
    }

    private fun openChat(
        authorId: Int,
        advertId: Int,
        title: String,
        price: String?,
        imageUrl: String?,
        suggestedMessage: String? = null,
    ) {
        // Without a cached profile, no chat is opened and the request is silently dropped.
        val profile = ProfileCache.getInstance().getProfile() ?: return
        val data = ChatAdvertData(authorId, advertId, title, 0, "", imageUrl)
        // Replaces any earlier opener, so a late sign-in callback starts this chat and not a
        // previous one.
        chatOpener = CustomerChatOpener(this, profile, data, suggestedMessage)
        tryToStartChat()
    }

    private fun tryToStartChat() {
        val firebaseAuth = FirebaseAuth.getInstance()
        val currentUser = firebaseAuth.currentUser
        when {
            // A missing or anonymous Firebase user is first signed in with the stored custom
            // token, and the chat starts only if that sign-in succeeds; a failed sign-in is not
            // reported. A user who is already signed in opens the chat at once.
            currentUser == null || currentUser.isAnonymous -> {
                val token = chatToken
                if (token != null) {
                    firebaseAuth.signInWithCustomToken(token).addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            Timber.w("Firebase auth successfully")
                            chatOpener?.start()
                        }
                    }
                }
            }
            else -> chatOpener?.start()
        }
    }

    private fun sendCV(
        advertId: Int,
        rubricId: Int,
        drivingLicenseEnabled: Boolean,
        drivingLicenseCategories: List<DrivingLicenseCategory>,
    ) {
        // Rubric id and driving-licence settings travel to SendCVActivity bundled in one MetaData.
        startActivity(
            SendCVActivity.getStartIntent(
                this,
                advertId,
                MetaData(rubricId, drivingLicenseEnabled, drivingLicenseCategories),
            ),
        )
    }

    private fun onFavoriteChanged(advertId: Int, isFavorite: Boolean) = Unit

    private fun openExternalVideo(videoUrl: String) {
        try {
            // An unparsable or unhandled URL makes startActivity throw, and the error is
            // swallowed, so the tap simply does nothing.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)))
        } catch (_: Exception) {
            // no-op
        }
    }

    private fun openCreditLink(creditLink: String) {
        try {
            // Same handling as openExternalVideo: a failed launch is ignored.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(creditLink)))
        } catch (_: Exception) {
            // no-op
        }
    }

    private fun openMap(
        coordinates: Coordinates,
        title: String,
        radius: Float,
        isApproximate: Boolean,
    ) {
        // The module's coordinates are copied field by field into the app's own Coordinates type,
        // which MapboxActivity takes.
        startActivity(
            MapboxActivity.getInstance(
                this,
                tj.somon.somontj.model.Coordinates(coordinates.latitude, coordinates.longitude),
                title,
                radius,
                isApproximate = isApproximate,
            ),
        )
    }

    private fun showEMongolia() {
        // The tag lookup keeps a repeated effect from stacking a second sign-in sheet while one is
        // already showing.
        if (supportFragmentManager.findFragmentByTag(TAG_EMONGOLIA) == null) {
            EmongoliaAuthSheetFragment.getInstance().show(supportFragmentManager, TAG_EMONGOLIA)
        }
    }

    private fun showListingSurvey(surveySlug: String) {
        // Builds an optional language prefix, so "en" gives "/en/api/surveys/<slug>/" and an empty
        // language gives "/api/surveys/<slug>/".
        val lang = AppCustomization.getLanguage(prefManager).takeIf { it.isNotEmpty() }?.let { "/$it" }.orEmpty()
        val wireSurveyUrl = "$lang/api/surveys/$surveySlug/"
        // isSurveyNeedShow turns false once the success listener has saved completion in
        // PrefManager, so later effects pass false for that flag.
        ListingSurveySheetFragment.tryToShow(
            fragmentManager = supportFragmentManager,
            path = wireSurveyUrl,
            isSurveyNeedShow = !prefManager.isAskWireSurveyComplete(),
            onSuccessCompleteListener = { prefManager.saveAskWireSurveyComplete() },
            interval = 0L,
        )

    }

    private fun showRealEstateStatistic(advertId: String) {
        // The module passes the id as a String, and a non-numeric value drops the request.
        val id = advertId.toIntOrNull() ?: return
        RealEstateStatisticFragment.newInstance(id).show(supportFragmentManager)
    }

    private fun showSimilarDeals(advertId: String, coordinates: Coordinates?) {
        // Parses the id the same way; null coordinates stay null, and others are copied into the
        // presentation layer's Coordinates type.
        val id = advertId.toIntOrNull() ?: return
        SimilarDealsFragment.newInstance(
            advertId = id,
            coordinates = coordinates?.let { com.syverix.domain.common.Coordinates(it.latitude, it.longitude) },
        ).show(supportFragmentManager)
    }

    companion object {
        private const val EXTRA_ADVERT_ID = "extra_advert_id"
        private const val EXTRA_FROM_PUSH_OR_DEEPLINK = "from_push_or_deeplink"
        private const val TAG_EMONGOLIA = "emongolia_auth"

        /**
         * The extra keys are private, so callers set the advert id and launch source through this
         * factory; fromPushOrDeeplink defaults to false for in-app navigation.
         */
        fun createIntent(context: Context, advertId: Int, fromPushOrDeeplink: Boolean = false): Intent {
            return Intent(context, AdvertDetailKmpActivity::class.java).apply {
                putExtra(EXTRA_ADVERT_ID, advertId)
                putExtra(EXTRA_FROM_PUSH_OR_DEEPLINK, fromPushOrDeeplink)
            }
        }
    }
}
