/*
 * Shows recommendations in a full-screen dialog whose Compose content renders the view model's
 * UiState and sends user events back through processUIEvent. The view model is built from the
 * arguments that showRecommendationDialog puts in the bundle. Every other state reaching
 * handleState is a one-off effect that opens ad details, login, the author screen, the home screen
 * or an info sheet. Results from the ad-details and login screens come back through
 * activity-result launchers and become OnViewed, OnFavoriteChanged or RefreshScreen events.
 */
package tj.somon.somontj.ui.recommendation

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.syverix.bazaraki.R
import com.syverix.presentation.emongolia.EmongoliaInfoSheetFragment
import com.aldenex.extensions.lazyViewModel
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tj.somon.somontj.di.module.AdvertDetailsLauncher
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.interactor.toAdItemAndSave
import tj.somon.somontj.presentation.AppLauncher
import tj.somon.somontj.ui.detail.AdChanges
import tj.somon.somontj.ui.listing.author.AuthorNavigator
import tj.somon.somontj.ui.login.LogInActivity
import tj.somon.somontj.ui.recommendation.RecommendationState.Effect
import tj.somon.somontj.ui.recommendation.RecommendationState.UiState

@AndroidEntryPoint
class RecommendationDialogFragment : Hilt_RecommendationDialogFragment<RecommendationState, RecommendationViewModel>() {

    @Inject
    lateinit var advertDetailsLauncher: AdvertDetailsLauncher

    @Inject
    lateinit var appLauncher: AppLauncher

    @Inject
    lateinit var authorNavigator: AuthorNavigator

    @Inject
    lateinit var factory: RecommendationViewModel.Factory

    /**
     * With no arguments the source URL and title are null and the gallery id falls back to 0.
     */
    override val viewModel: RecommendationViewModel by lazyViewModel {
        factory.create(
            arguments?.getString(arg_source_url),
            arguments?.getString(arg_title),
            arguments?.getInt(arg_gallery_id, 0) ?: 0
        )
    }

    /**
     * Launchers must be registered before the fragment is created, so they are property
     * initializers. A result other than RESULT_OK is ignored here.
     */
    private val adDetailLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult

        // OnViewed is sent on every OK result, even when no ad changes come back.
        viewModel.processUIEvent(RecommendationEvent.OnViewed)

        // The bundle holds the AdChanges parcel under its class name. A missing bundle or parcel
        // ends the callback after OnViewed.
        val bundle = result.data?.getBundleExtra("extra_ad_changes") ?: return@registerForActivityResult
        // API 33 and later use the typed getParcelable overload. Older versions fall back to the
        // untyped one.
        val adChanges = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(AdChanges::class.java.name, AdChanges::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable(AdChanges::class.java.name)
        } ?: return@registerForActivityResult

        // Unlike the login path, this passes isUpdateRecommendation = false.
        viewModel.processUIEvent(
            RecommendationEvent.OnFavoriteChanged(
                adChanges.isFavorite,
                adChanges.id,
                isUpdateRecommendation = false,
            )
        )
    }

    private val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val savedFavoriteId = result.data?.getIntExtra("EXTRA_AD_ITEM_IDS", -1) ?: -1
        if (result.resultCode == Activity.RESULT_OK && savedFavoriteId != -1) {
            viewModel.processUIEvent(RecommendationEvent.OnFavoriteChanged(true, savedFavoriteId, isUpdateRecommendation = true))
        } else {
            viewModel.processUIEvent(RecommendationEvent.RefreshScreen)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME together with FullScreenDialog drops the dialog frame so the content
        // fills the screen.
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            SyverixAppTheme {
                // Collection pauses while the lifecycle is below STARTED. The screen receives only
                // the UiState form, and effects go through handleState.
                val state by viewModel.provideState().collectAsStateWithLifecycle()
                (state as UiState).let {
                    RecommendationScreen(
                        state = it,
                        onEvent = viewModel::processUIEvent,
                        modifier = Modifier.testTag("recommendation_dialog"),
                    )
                }
            }
        }
    }

    /**
     * UiState is skipped here because the Compose content already renders it.
     */
    override fun handleState(state: RecommendationState) {
        when (state) {
            is Effect.OpenAd -> opedAd(state.ad)
            is Effect.OpenLogin -> openLogin(state.ad)
            is Effect.OpenHomeScreen -> {
                // The dialog is dismissed before the app is started.
                dismiss()
                appLauncher.startApp(0)
            }
            is Effect.OpenAuthorScreen -> openAuthor(state.id, state.name)
            is Effect.OpenEmongoliaInfo -> EmongoliaInfoSheetFragment.getInstance(state.emongoliaInfo)
                .show(childFragmentManager, EmongoliaInfoSheetFragment::class.java.simpleName)
            is UiState -> Unit
            is Effect.Dismiss -> dismiss()
        }
    }

    private fun opedAd(ad: LiteAd) {
        // The ad is converted and saved before its detail screen opens.
        ad.toAdItemAndSave()

        val intent = advertDetailsLauncher.advertDetailIntent(
            context = requireContext(),
            advertId = ad.id,
            recommbeSource = ad.recombeeSource,
        )

        // Launching through adDetailLauncher routes the returned result into its callback above.
        adDetailLauncher.launch(intent)
    }

    private fun openLogin(ad: LiteAd) {
        // The result is handled by loginLauncher, which either marks a favourite or refreshes the
        // screen.
        loginLauncher.launch(
            LogInActivity.getStartIntent(
                requireContext(),
                ad.id
            )
        )
    }

    private fun openAuthor(id: Int, name: String) {
        val intent = authorNavigator.getStartIntent(requireContext(), id, name)
        // The author screen is started with FLAG_ACTIVITY_NEW_TASK and returns no result to this
        // fragment.
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object {

        private const val arg_title = "arg_title"
        private const val arg_source_url = "arg_source_url"
        private const val arg_gallery_id = "arg_gallery_id"

        /**
         * Arguments are set before show, so the view model factory can read them. The fragment tag
         * is the class's simple name.
         */
        fun showRecommendationDialog(
            fragmentManager: FragmentManager,
            title: String? = null,
            sourceUrl: String? = null,
            galleryId: Int = 0,
        ) {
            val fragment = RecommendationDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(arg_title, title)
                    putString(arg_source_url, sourceUrl)
                    putInt(arg_gallery_id, galleryId)
                }
            }
            fragment.show(fragmentManager, RecommendationDialogFragment::class.java.simpleName)
        }
    }
}
