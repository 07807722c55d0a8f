/*
 * Shows an advert detail screen in Compose and turns one-shot effects from its view model into
 * navigation, dialogs, intents and activity results. User actions go from the screen into
 * viewModel.processUIEvent, and the view model answers with states that handleState dispatches.
 * Several activity-result launchers feed login or nested-detail outcomes back into the view model
 * as new events, which closes the loop. The arguments written by newInstance are read back by the
 * view model factory and by the review-flow branch. Opening a chat depends on a token that the
 * retriever saves between onStart and onStop, plus a Firebase sign-in when there is no
 * non-anonymous user.
 */
package tj.somon.somontj.ui.advertdetailredesign

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.google.firebase.auth.FirebaseAuth
import com.syverix.advert.review.presentation.ReviewFlowFragment
import com.syverix.advertreviews.ui.AdvertReviewsFragment
import com.syverix.bazaraki.R
import com.syverix.core.providers.SystemProvider
import com.syverix.inappwebview.ui.platform.InAppWebView
import com.syverix.presentation.emongolia.EmongoliaAuthSheetFragment
import com.syverix.presentation.simulardeals.SimilarDealsFragment
import com.syverix.presentation.statistic.RealEstateStatisticFragment
import com.aldenex.theme.SyverixAppTheme

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.flow.filterIsInstance

import timber.log.Timber

import tj.somon.somontj.di.module.AdvertDetailsLauncher
import tj.somon.somontj.model.AppCustomization
import tj.somon.somontj.model.helpers.FormatHelper
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.presentation.pay.docs.DocsVerificationSheetFragment
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelType
import tj.somon.somontj.ui.creditapplication.CreditApplicationBottomSheet
import tj.somon.somontj.ui.detail.AdChanges
import tj.somon.somontj.ui.detail.ClaimBottomSheetFragment
import tj.somon.somontj.ui.detail.CustomerChatOpener
import tj.somon.somontj.ui.detail.cv.MetaData
import tj.somon.somontj.ui.detail.cv.SendCVActivity
import tj.somon.somontj.ui.listing.author.AuthorNavigator
import tj.somon.somontj.ui.listing.survey.ListingSurveySheetFragment
import tj.somon.somontj.ui.login.LogInActivity
import tj.somon.somontj.utils.ChatTokenRetriever

@AndroidEntryPoint
class AdvertDetailRedesignFragment : Hilt_AdvertDetailRedesignFragment<AdvertDetailRedesignState, AdvertDetailRedesignViewModel>() {

    companion object {
        /**
         * The argument keys written here must match the ones read in the view model factory and in
         * the OpenReviewFlow branch. fromGalleryCard is never passed to the view model; it only
         * decides the review-flow source string.
         */
        fun newInstance(
            advertId: Int,
            isPreview: Boolean,
            openReviews: Boolean,
            fromGalleryCard: Boolean,
        ) = AdvertDetailRedesignFragment().apply {
            arguments = Bundle().apply {
                putInt("arg_advert_id", advertId)
                putBoolean("arg_is_preview", isPreview)
                putBoolean("arg_open_reviews", openReviews)
                putBoolean("arg_from_gallery_card", fromGalleryCard)
            }
        }
    }

    @Inject
    lateinit var factory: AdvertDetailRedesignViewModel.Factory

    @Inject
    lateinit var systemProvider: SystemProvider

    @Inject
    lateinit var prefManager: PrefManager

    @Inject
    lateinit var commonRepository: CommonRepository

    @Inject
    lateinit var authorNavigator: AuthorNavigator

    @Inject
    lateinit var advertDetailsLauncher: AdvertDetailsLauncher

    /**
     * Assigned in onCreate, then started in onStart and stopped in onStop, so it only runs while
     * the fragment is visible.
     */
    private lateinit var chatTokenRetriever: ChatTokenRetriever

    /**
     * Stays null until the retriever reports a saved token. While it is null, tryToStartChat does
     * nothing for a user who is signed out or anonymous.
     */
    private var chatToken: String? = null
    /**
     * Replaced on every OnStartChat effect and kept as a field so the asynchronous Firebase
     * sign-in callback can still start it later.
     */
    private var chatOpener: CustomerChatOpener? = null

    /**
     * Set in onPause and cleared in onResume, so the first resume after creation does not trigger
     * a new-messages check.
     */
    private var wasPaused = false

    /**
     * The factory rebuilds the view model's inputs from the fragment arguments. With no arguments
     * the advert id falls back to -1 and both flags to false. The unchecked cast relies on this
     * factory only ever creating the view model requested here.
     */
    override val viewModel: AdvertDetailRedesignViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val advertId = arguments?.getInt("arg_advert_id") ?: -1
                val isPreview = arguments?.getBoolean("arg_is_preview") ?: false
                val openReviews = arguments?.getBoolean("arg_open_reviews") ?: false
                return factory.create(advertId, isPreview, openReviews) as T
            }
        }
    }

    /**
     * A successful login refreshes the screen so it can load data for a signed-in user. A
     * cancelled login leaves the screen unchanged.
     */
    private val loginLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result -> if (result.resultCode == RESULT_OK) viewModel.processUIEvent(AdvertDetailRedesignEvent.Refresh) }

    /**
     * After a successful login the chat contact click is sent again, so the user's original intent
     * continues without a second tap.
     */
    private val loginBeforeChatLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                viewModel.processUIEvent(AdvertDetailRedesignEvent.OnContactClick(ContactChannelType.CHAT))
            }
        }

    /**
     * Works like the chat replay above, but for the CV contact channel.
     */
    private val loginBeforeCvLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                viewModel.processUIEvent(AdvertDetailRedesignEvent.OnContactClick(ContactChannelType.CV))
            }
        }

    /**
     * A successful login is reported as its own event rather than as a contact click, so the view
     * model can resume the pending question to the seller.
     */
    private val loginBeforeWritingInitialMessageLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                viewModel.processUIEvent(AdvertDetailRedesignEvent.OnAskSellerQuestionLoginResult)
            }
        }

    /**
     * Receives the result of a nested advert detail opened from this screen and forwards any
     * favorite change to the recommendation list.
     */
    private val adDetailLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // The bundle is stored under "extra_ad_changes", and inside it the AdChanges
                // parcelable is keyed by its class name. The FavoriteChangedResult branch builds
                // the result in the same way.
                result.data?.getBundleExtra("extra_ad_changes")?.let {
                    // From API 33 the type-safe getParcelable overload is used; older releases
                    // only have the untyped one.
                    val adChanges: AdChanges? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelable(AdChanges::class.java.name, AdChanges::class.java)
                    } else {
                        it.getParcelable(AdChanges::class.java.name)
                    }
                    adChanges?.let {
                        viewModel.processUIEvent(AdvertDetailRedesignEvent.OnRecommendationUpdateFavorite(it.id, it.isFavorite))
                    }
                }
            }
        }

    @Composable
    override fun ScreenContent() {
        SyverixAppTheme {
            // Only UiState values reach the composition; effect states are filtered out here and
            // handled by handleState instead. A default UiState is shown until the first emission
            // arrives.
            val screenState by viewModel.provideState()
                .filterIsInstance<AdvertDetailRedesignState.UiState>()
                .collectAsStateWithLifecycle(AdvertDetailRedesignState.UiState())

            val bannerState by viewModel.bannerState.collectAsStateWithLifecycle()

            AdvertDetailRedesignScreen(
                state = screenState,
                onEvent = viewModel::processUIEvent,
                yandexFeedAd = viewModel.feedAd,
                yandexBannerAdView = viewModel.bannerAdView,
                yandexBannerAdState = bannerState,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An anonymous subclass keeps the latest token in chatToken so tryToStartChat can use it
        // for a Firebase custom-token sign-in.
        chatTokenRetriever = object : ChatTokenRetriever(commonRepository) {
            override fun onChatTokenSaved(token: String) {
                chatToken = token
            }
        }

        // The listener is registered on the parent fragment manager under "review_flow_dismissed"
        // and is bound to this fragment's lifecycle. Each dismissal is forwarded as
        // OnReviewFlowDismissed.
        parentFragmentManager.setFragmentResultListener("review_flow_dismissed", this) { _, _ ->
            viewModel.processUIEvent(AdvertDetailRedesignEvent.OnReviewFlowDismissed)
        }
    }

    override fun onResume() {
        super.onResume()
        // Checks for new messages only when returning from a pause, then clears the flag so the
        // next resume depends on a new pause.
        if (wasPaused) {
            viewModel.processUIEvent(AdvertDetailRedesignEvent.OnNewMessagesCheck)
            wasPaused = false
        }
    }

    override fun onPause() {
        super.onPause()
        wasPaused = true
    }

    /**
     * Each branch performs one side effect. Any state not matched here, including UiState, falls
     * through to the final else branch and does nothing.
     */
    override fun handleState(state: AdvertDetailRedesignState) {
        when (state) {
            is AdvertDetailRedesignState.Effect.ShowListingSurvey -> {
                // The survey is offered only while the preference says it is not yet completed,
                // and completing it stores that fact. A null or empty slug gives an empty path.
                ListingSurveySheetFragment.tryToShow(
                    fragmentManager = parentFragmentManager,
                    path = convertSurveySlugToPath(state.askWireSurveySlug),
                    isSurveyNeedShow = !prefManager.isAskWireSurveyComplete(),
                    onSuccessCompleteListener = { prefManager.saveAskWireSurveyComplete() },
                    interval = 0L,
                )
            }

            is AdvertDetailRedesignState.Effect.ShowRealEstateStatistic -> {
                RealEstateStatisticFragment.newInstance(state.advertId)
                    .apply {
                        // Closing the statistic sheet asks the view model for the listing survey,
                        // so the survey can follow the sheet in sequence.
                        onDismissActionLister = {
                            this@AdvertDetailRedesignFragment.viewModel.processUIEvent(AdvertDetailRedesignEvent.OnListingSurvey)
                        }
                    }
                    .show(parentFragmentManager)
            }

            is AdvertDetailRedesignState.Effect.ShowSimilarDeals -> {
                SimilarDealsFragment.newInstance(state.advertId, state.coordinates)
                    .apply {
                        // The similar-deals sheet chains to the listing survey on dismissal in the
                        // same way.
                        onDismissActionLister = {
                            this@AdvertDetailRedesignFragment.viewModel.processUIEvent(AdvertDetailRedesignEvent.OnListingSurvey)
                        }
                    }
                    .show(parentFragmentManager)
            }

            AdvertDetailRedesignState.Effect.OnBackPressed -> {
                // This finishes the whole host activity, not just this fragment.
                requireActivity().finish()
            }

            is AdvertDetailRedesignState.Effect.ShowComplainBottomDialog -> {
                ClaimBottomSheetFragment.newInstance(state.reports)
                    .apply {
                        // The claim and phone entered in the sheet are sent back to the view
                        // model, which is responsible for sending the complaint.
                        resultListener = { claim, phone ->
                            this@AdvertDetailRedesignFragment.viewModel.processUIEvent(
                                AdvertDetailRedesignEvent.OnComplainSend(claim, phone)
                            )
                        }
                    }
                    .show(parentFragmentManager)
            }

            AdvertDetailRedesignState.Effect.ShowSendComplainSuccessDialog -> {
                // Shows a cancelable confirmation dialog in the app's dialog style; its single
                // button only dismisses it.
                AlertDialog.Builder(
                    requireContext(),
                    com.syverix.bazaraki.R.style.myDialog
                ).apply {
                    setTitle(com.syverix.bazaraki.R.string.report_success_dialog_title)
                    setMessage(getString(com.syverix.bazaraki.R.string.report_success_dialog_message))
                    setCancelable(true)
                    setPositiveButton(
                        getString(com.syverix.bazaraki.R.string.report_success_dialog_btn),
                    ) { dialog, _ -> dialog?.dismiss() }
                }.run { show() }
            }

            is AdvertDetailRedesignState.Effect.OnShareAdvert -> {
                // Shares the link as plain text through the system chooser, so the user picks the
                // target app.
                startActivity(
                    Intent.createChooser(
                        Intent(Intent.ACTION_SEND)
                            .putExtra(Intent.EXTRA_TEXT, state.shareLink)
                            .setType("text/plain"),
                        getString(com.syverix.bazaraki.R.string.send),
                    ),
                )
            }

            is AdvertDetailRedesignState.Effect.OpenAdvertDetail -> {
                // Launched through adDetailLauncher rather than startActivity so that favorite
                // changes made in the nested screen come back to this one.
                adDetailLauncher.launch(
                    advertDetailsLauncher.advertDetailIntent(requireContext(), state.advertId)
                )
            }

            is AdvertDetailRedesignState.Effect.ShowAdvertAuthorDetail -> {
                // A null author name is replaced by an empty string before the intent is built.
                val intent = authorNavigator
                    .getStartIntent(requireContext(), state.authorId, state.authorName.orEmpty())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }

            is AdvertDetailRedesignState.Effect.OnContactCall -> {
                // The number is formatted before dialing, while the WhatsApp branch passes the raw
                // phone value.
                val formattedPhoneNumber = FormatHelper.formatPhoneNumber(state.phone)
                systemProvider.handleCallToPhone(formattedPhoneNumber)
            }

            is AdvertDetailRedesignState.Effect.OnContactWhatsapp -> {
                systemProvider.handleWhatsappClick(state.phone)
            }

            is AdvertDetailRedesignState.Effect.OnContactCV -> {
                startActivity(
                    SendCVActivity.getStartIntent(
                        aContext = requireContext(),
                        aAdId = state.advertId,
                        metaData = MetaData(
                            categoryId = state.rubricId,
                            drivingLicenseEnabled = state.drivingLicenseEnabled,
                            drivingLicenseCategories = state.drivingLicenseCategories,
                        ),
                    ),
                )
            }

            AdvertDetailRedesignState.Effect.ShowAuthScreen -> {
                loginLauncher.launch(LogInActivity.getStartIntent(requireContext()))
            }

            is AdvertDetailRedesignState.Effect.ShowAuthBeforeSendCVScreen -> {
                loginBeforeCvLauncher.launch(LogInActivity.getStartIntent(requireContext()))
            }

            is AdvertDetailRedesignState.Effect.ShowAuthBeforeChatScreen -> {
                loginBeforeChatLauncher.launch(LogInActivity.getStartIntent(requireContext()))
            }

            is AdvertDetailRedesignState.Effect.OnStartChat -> {
                // The opener captures the profile, chat data and initial message from this effect,
                // then a start is attempted at once.
                chatOpener = CustomerChatOpener(
                    requireActivity(),
                    state.profile,
                    state.chatData,
                    state.initialMessage
                )
                tryToStartChat()
            }

            is AdvertDetailRedesignState.Effect.ShowVerificationDialog -> {
                // Shown through childFragmentManager, unlike most of the sheets here, which use
                // parentFragmentManager.
                DocsVerificationSheetFragment().apply {
                    arguments = state.data.toBundle()
                }.show(childFragmentManager)
            }

            is AdvertDetailRedesignState.Effect.ShowEMongoliaSignIn -> {
                // The tag lookup keeps a repeated effect from stacking a second copy of the sheet.
                if (parentFragmentManager.findFragmentByTag("emongolia_auth") == null) {
                    EmongoliaAuthSheetFragment.getInstance().show(parentFragmentManager, "emongolia_auth")
                }
            }
            is AdvertDetailRedesignState.Effect.ShowAuthBeforeSendInitialMessage -> {
                loginBeforeWritingInitialMessageLauncher.launch(LogInActivity.getStartIntent(requireContext()))
            }

            is AdvertDetailRedesignState.Effect.FavoriteChangedResult -> {
                // Setting the host activity's result lets the caller learn about the favorite
                // change. For example, advert 42 becomes AdChanges(42, state) stored under
                // "extra_ad_changes", the layout adDetailLauncher reads.
                val changes = AdChanges(state.advertId, state.state).toBundle()
                val data = Intent().apply {
                    putExtra("extra_ad_changes", changes)
                }
                requireActivity().setResult(RESULT_OK, data)
            }

            is AdvertDetailRedesignState.Effect.ShowCreditLinkError -> {
                Toast.makeText(requireActivity(), "Loading failed", Toast.LENGTH_SHORT).show()
            }

            is AdvertDetailRedesignState.Effect.ShowTranslationError -> {
                Toast.makeText(requireActivity(), state.message, Toast.LENGTH_SHORT).show()
            }

            is AdvertDetailRedesignState.Effect.OpenCreditLink -> {
                val creditLink = state.creditLink
                // The credit link is parsed as a URI and opened with ACTION_VIEW in a new task, so
                // an external handler such as a browser can show it.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(creditLink)).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                startActivity(intent)
            }

            is AdvertDetailRedesignState.Effect.OpenReviewsHelp -> {
                openReviewsHelp(state.url)
            }

            is AdvertDetailRedesignState.Effect.OpenCreditApplication -> {
                val bottomSheetFragment = CreditApplicationBottomSheet.newInstance(
                    state.advertId,
                    state.bankCode,
                )
                bottomSheetFragment.show(childFragmentManager, "CreditApplicationBottomSheet")
            }

            is AdvertDetailRedesignState.Effect.OpenReviewFlow -> {
                // The source string tells the review flow whether the screen was opened from a
                // gallery card ("gallery_card") or a normal card ("card").
                val source = if (arguments?.getBoolean("arg_from_gallery_card") == true) {
                    "gallery_card"
                } else {
                    "card"
                }

                ReviewFlowFragment.showReviewDialogFromCard(
                    parentFragmentManager,
                    state.leadId,
                    state.case,
                    source,
                )
            }

            is AdvertDetailRedesignState.Effect.OpenAdvertReviews -> {
                // The reviews screen receives the session token, language settings and server
                // address directly instead of reading them itself.
                val token = prefManager.token()
                val languagePrefix = prefManager.getLanguagePrefix()
                val language = prefManager.getLanguage()
                val serverAddress = AppCustomization.getServerAddress()

                val fragment = AdvertReviewsFragment.newInstance(
                    state.advertId,
                    token,
                    languagePrefix,
                    language,
                    serverAddress,
                    state.channel,
                    state.case,
                )

                // The reviews screen replaces the content of fragment_container in the parent
                // manager and is added to the back stack, so Back returns to the advert.
                parentFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .addToBackStack(null)
                    .commit()
            }

            else -> Unit
        }
    }

    /**
     * Builds a web view helper on the activity's fragment manager and dismisses any dialog it
     * already reports, allowing state loss, before opening the URL. The trailing lambda shows the
     * unsupported-link toast.
     */
    fun openReviewsHelp(url: String) {
        val dialog = InAppWebView(requireActivity().supportFragmentManager)
        dialog.getDialog()?.dismissAllowingStateLoss()

        dialog.open(url) {
            Toast.makeText(requireContext(), R.string.this_link_is_not_supported, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds the survey API path with an optional language prefix. For example, language "en" and
     * slug "abc" give "/en/api/surveys/abc/"; an empty language gives "/api/surveys/abc/"; a null
     * or empty slug gives "".
     */
    private fun convertSurveySlugToPath(slug: String?): String {
        if (slug.isNullOrEmpty()) return ""
        return "${
            AppCustomization.getLanguage(prefManager).let { if (it.isNotEmpty()) "/$it" else "" }
        }/api/surveys/$slug/"
    }

    override fun onStart() {
        super.onStart()
        chatTokenRetriever.start()
    }

    override fun onStop() {
        super.onStop()
        chatTokenRetriever.stop()
    }

    /**
     * A signed-out or anonymous Firebase user is first signed in with the saved chat token, and
     * the opener starts only if that sign-in succeeds. A failed sign-in or a missing token leaves
     * the chat unopened without any message. An existing non-anonymous user starts the chat at
     * once.
     */
    private fun tryToStartChat() {
        val auth = FirebaseAuth.getInstance()
        if (auth.currentUser == null || auth.currentUser?.isAnonymous == true) {
            chatToken?.let { token ->
                auth.signInWithCustomToken(token)
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            Timber.w("Firebase auth successfully")
                            chatOpener?.start()
                        }
                    }
            }
        } else {
            chatOpener?.start()
        }
    }
}
