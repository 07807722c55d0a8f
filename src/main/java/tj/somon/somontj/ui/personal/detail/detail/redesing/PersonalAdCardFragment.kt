/*
 * Shows one of the user's own adverts as a Compose screen and turns the view model's one-off
 * effects into screen launches, bottom sheets or closing the host activity. newInstance packs the
 * advert id, history flag, tariff and slug into arguments, and the view model factory reads them
 * back. The rendered screen sends UI events to the view model, and handleState maps each effect to
 * an action. Each activity-result launcher marks the hosting PersonalAdvertActivity as changed and
 * reloads. needsReloadOnResume is set in onStop and cleared by reload, so the screen reloads once
 * on return unless a result callback already reloaded it.
 */
package tj.somon.somontj.ui.personal.detail.detail.redesing

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.syverix.presentation.personal.statistics.PersonalStatisticsFragment
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tj.somon.somontj.AppActivity
import tj.somon.somontj.EditAdActivity
import tj.somon.somontj.FreeRiseAdActivity
import tj.somon.somontj.PaidRiseAdvertActivity
import tj.somon.somontj.di.module.AdvertDetailsLauncher
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.extension.launchReviewFlow
import tj.somon.somontj.presentation.pay.PaymentAnalyticsData
import tj.somon.somontj.presentation.pay.PublishAdvertActivity
import tj.somon.somontj.presentation.pay.PublishScreenOpenSource
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateAdvertSheetFragment
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateStepSheetFragment
import tj.somon.somontj.ui.personal.detail.PersonalAdvertActivity
import tj.somon.somontj.ui.personal.detail.RemoveActivity.RemoveType
import tj.somon.somontj.ui.personal.detail.feedback.FeedbackManager
import tj.somon.somontj.ui.personal.detail.score.ScoreFixHostActivity

@AndroidEntryPoint
class PersonalAdCardFragment :
    Hilt_PersonalAdCardFragment<PersonalAdCardState, PersonalAdCardViewModel>() {

    @Inject
    lateinit var factory: PersonalAdCardViewModel.Factory

    @Inject
    lateinit var advertDetailsLauncher: AdvertDetailsLauncher

    @Inject
    lateinit var feedbackManager: FeedbackManager

    /**
     * Set in onStop and cleared by reload; onResume reloads only while it is still true, which
     * avoids a second load when a result callback has already called reload.
     */
    var needsReloadOnResume = false

    /**
     * The factory ignores modelClass and always builds PersonalAdCardViewModel from the fragment
     * arguments, casting it to T unchecked.
     */
    override val viewModel: PersonalAdCardViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // With no arguments the view model gets advertId -1, history false, a null tariff
                // and an empty slug.
                val advertId = arguments?.getInt(EXTRA_ADVERT_ID) ?: -1
                val history = arguments?.getBoolean(EXTRA_ADVERT_HISTORY) ?: false
                val tariffEntity = arguments?.let {
                    // From API 33 the typed getSerializable is used; older versions use the
                    // untyped call plus a safe cast, so a value of another type becomes null
                    // instead of throwing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializable(EXTRA_ADVERT_TARIFF, TariffEntity::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        it.getSerializable(EXTRA_ADVERT_TARIFF) as? TariffEntity
                    }
                }
                // A slug stored as null by newInstance is read back here as an empty string.
                val slug = arguments?.getString(EXTRA_ADVERT_TARIFF_SLUG).orEmpty()

                return factory.create(advertId, history, tariffEntity, slug) as T
            }
        }
    }

    /**
     * Reloads whatever result code comes back, unlike the quick-fix and recommendations launchers,
     * which reload only on RESULT_OK.
     */
    val publishLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            markDataChanged()
            reload()
        }

    val quickFixLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                markDataChanged()
                reload()
            }
        }

    val scoreRecommendationsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                markDataChanged()
                reload()
            }
        }

    /**
     * Shared by showAdvert, editAdvert, showTop, showPaid, showFreeRise and showPaidRise. It
     * always marks data changed, then either chains to the publish screen or reloads.
     */
    val actionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            markDataChanged()
            val needPublishAdId = result.data?.getIntExtra(
                "com.syverix.bazaraki.EXTRA_NEED_PUBLISH_AD_ID",
                -1
            ) ?: -1
            // If the result carries an id, for example 42, the publish screen opens for advert 42
            // with source EDIT_AD and the reload waits for publishLauncher's callback. If the
            // result has no data or no id, the value is -1 and the screen reloads at once.
            if (needPublishAdId != -1) {
                publishLauncher.launch(
                    PublishAdvertActivity.createIntent(
                        this@PersonalAdCardFragment.requireActivity(),
                        needPublishAdId,
                        PublishScreenOpenSource.EDIT_AD,
                        PaymentAnalyticsData(),
                        ""
                    )
                )
            } else {
                reload()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                SyverixAppTheme {
                    // collectAsStateWithLifecycle gathers values only while the lifecycle is at
                    // least STARTED, and each new value recomposes the screen.
                    val state =
                        viewModel.provideState()
                            .collectAsStateWithLifecycle()
                            .value as PersonalAdCardState.UiState
                    // UI events are passed straight to the view model's processUIEvent.
                    GeneralAdDetailScreen(state, viewModel::processUIEvent)
                }
            }
        }
    }

    override fun handleState(state: PersonalAdCardState) {
        // Back is matched by equality and the other effects by type; a state that matches no
        // branch is ignored.
        when {
            state == PersonalAdCardState.Effect.Back -> backAfterPush()
            state is PersonalAdCardState.Effect.OpenQuickFix -> {
                // ScoreFixHostActivity takes the advert id as a Long, so the Int id is widened
                // here.
                quickFixLauncher.launch(
                    ScoreFixHostActivity.getStartIntent(
                        requireContext(),
                        state.fixKey,
                        state.advertId.toLong(),
                        state.recommendationJson,
                        state.uiTextsJson
                    )
                )
            }
            state is PersonalAdCardState.Effect.OpenScoreRecommendations -> {
                scoreRecommendationsLauncher.launch(
                    ScoreFixHostActivity.getRecommendationsIntent(
                        requireContext(),
                        state.advertId.toLong(),
                        state.itemsJson,
                        state.uiTextsJson,
                        state.paywallOptionsJson
                    )
                )
            }
            // Delete and hide open the same deactivate sheet and differ only in RemoveType.
            state is PersonalAdCardState.Effect.DeleteAdvert -> {
                showDeactivateAdvertSheetFragment(
                    state.advertId,
                    RemoveType.TYPE_REMOVE
                )
            }
            state is PersonalAdCardState.Effect.HideAdvert -> {
                showDeactivateAdvertSheetFragment(state.advertId, RemoveType.TYPE_HIDE)
            }
            state is PersonalAdCardState.Effect.ShowTop -> showTop(state.advertId)
            state is PersonalAdCardState.Effect.ShowAdvert -> showAdvert(state.advertId)
            state is PersonalAdCardState.Effect.EditAdvert -> {
                editAdvert(state.advertId, state.needActivateAdvert)
            }
            state is PersonalAdCardState.Effect.ShowPaid -> showPaid(state.advertId)
            state is PersonalAdCardState.Effect.ShowFreeRise -> showFreeRise(state.advertId)
            state is PersonalAdCardState.Effect.ShowPaidRise -> showPaidRise(state.advertId)
            state is PersonalAdCardState.Effect.ShowStatistics ->
                showStatistics(state.advertId, state.title)
        }
    }

    fun showAdvert(advertId: Int) {
        actionLauncher.launch(
            advertDetailsLauncher.oldAdDetailScreenIntent(
                requireActivity(),
                advertId,
                true,
                "",
                false
            )
        )
    }

    fun editAdvert(advertId: Int, needActivateAdvert: Boolean) {
        actionLauncher.launch(
            Intent(requireActivity(), EditAdActivity::class.java)
                .putExtra("com.syverix.bazaraki.EXTRA_AD_ITEM_ID", advertId)
                .putExtra("com.syverix.bazaraki.EXTRA_ACTIVATE_AD", needActivateAdvert)
        )
    }

    /**
     * Builds the same intent as showPaid: the publish screen for this advert with source
     * DETAIL_AD.
     */
    fun showTop(advertId: Int) {
        actionLauncher.launch(
            PublishAdvertActivity.createIntent(
                requireActivity(),
                advertId,
                PublishScreenOpenSource.DETAIL_AD
            )
        )
    }

    fun showPaid(advertId: Int) {
        actionLauncher.launch(
            PublishAdvertActivity.createIntent(
                requireActivity(),
                advertId,
                PublishScreenOpenSource.DETAIL_AD
            )
        )
    }

    fun showFreeRise(advertId: Int) {
        actionLauncher.launch(
            Intent(requireActivity(), FreeRiseAdActivity::class.java)
                .putExtra("com.syverix.bazaraki.EXTRA_AD_ITEM_ID", advertId)
        )
    }

    fun showPaidRise(advertId: Int) {
        actionLauncher.launch(
            PaidRiseAdvertActivity.getStartIntent(requireActivity(), advertId)
        )
    }

    /**
     * The statistics sheet is shown in the parent fragment manager without a result launcher, so
     * closing it triggers no reload from this class.
     */
    fun showStatistics(advertId: Int, title: String) {
        PersonalStatisticsFragment.newInstance(
            advertId,
            title
        ).show(parentFragmentManager)
    }

    override fun onBackPressed() {
        backAfterPush()
    }

    /**
     * When the launching intent carries a non-empty "extra_from_push_key", AppActivity is started
     * before finishing, so the user is taken to the main app instead of leaving it. Missing extras
     * or an empty value lead to a plain finish.
     */
    fun backAfterPush() {
        if (requireActivity().intent.extras
                ?.getString("extra_from_push_key", "")
                ?.isNotEmpty() == true
        ) {
            startActivity(AppActivity.startIntent(requireActivity()))
            requireActivity().finish()
        } else {
            requireActivity().finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Make the window accept touches again
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        // The flag is still true only when the screen was stopped and no result callback has
        // reloaded since.
        if (needsReloadOnResume) {
            reload()
        }
    }

    override fun onStop() {
        super.onStop()
        // Any return after the screen was fully hidden should refresh the data.
        needsReloadOnResume = true
    }

    /**
     * Clears the flag before loading so that the following onResume does not load again.
     */
    fun reload() {
        needsReloadOnResume = false
        viewModel.loadData()
    }

    /**
     * Does nothing unless the host activity is a PersonalAdvertActivity.
     */
    private fun markDataChanged() {
        (activity as? PersonalAdvertActivity)?.markDataChanged()
    }

    /**
     * The first callback runs when the sheet completes directly. The second receives an advert id
     * and opens DeactivateStepSheetFragment, whose completion does the same work.
     */
    fun showDeactivateAdvertSheetFragment(advertId: Int, type: RemoveType) {
        DeactivateAdvertSheetFragment.show(
            parentFragmentManager,
            advertId,
            type,
            {
                // The feedback dialog is skipped when the fragment is detached and context is
                // null; marking and loading still run.
                context?.let { ctx ->
                    feedbackManager.showFeedbackDialogIfNeed(ctx) {
                        activity.launchReviewFlow()
                    }
                }
                markDataChanged()
                // Calls loadData directly rather than reload, so needsReloadOnResume is left as it
                // is.
                viewModel.loadData()
            },
            { advertIdForStep ->
                DeactivateStepSheetFragment.show(
                    parentFragmentManager,
                    advertIdForStep,
                    {
                        // Same completion steps as the direct path: an optional feedback dialog,
                        // then markDataChanged and loadData.
                        context?.let { ctx ->
                            feedbackManager.showFeedbackDialogIfNeed(ctx) {
                                activity.launchReviewFlow()
                            }
                        }
                        markDataChanged()
                        viewModel.loadData()
                    }
                )
            }
        )
    }

    companion object {
        /**
         * These keys are written by newInstance and read only by the view model factory above.
         */
        private const val EXTRA_ADVERT_ID: String = "com.syverix.bazaraki.advert_id"
        private const val EXTRA_ADVERT_HISTORY: String = "com.syverix.bazaraki.history"
        private const val EXTRA_ADVERT_TARIFF: String = "com.syverix.bazaraki.tariff"
        private const val EXTRA_ADVERT_TARIFF_SLUG: String = "com.syverix.bazaraki.slug"

        fun newInstance(
            advertId: Int,
            needShowHistory: Boolean?,
            tariff: TariffEntity?,
            slug: String?
        ) = PersonalAdCardFragment().apply {
            // A null needShowHistory is stored as null, and getBoolean then returns its default,
            // so the view model receives false.
            arguments = bundleOf(
                EXTRA_ADVERT_ID to advertId,
                EXTRA_ADVERT_HISTORY to needShowHistory,
                EXTRA_ADVERT_TARIFF to tariff,
                EXTRA_ADVERT_TARIFF_SLUG to slug
            )
        }
    }
}
