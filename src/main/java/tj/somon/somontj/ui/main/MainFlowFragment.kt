/*
 * Builds the main screen's view in code: a tab container with a Compose review request sheet laid
 * over its bottom, stacked above a bottom navigation bar. A tap goes through onTabSelected into
 * showTab. showTab hides every tagged tab fragment and adds or shows the chosen one in a single
 * commitNow transaction. It then stores the position and tag in MainFlowViewModel, so the choice
 * survives recreation. After each switch, and whenever any fragment under this one resumes,
 * updateReviewSheetPlace finds the selected tab's top screen and writes the resolved place into
 * Compose state, which recomposes the sheet. The lifecycle callback is registered in onCreate and
 * removed in onDestroy.
 */
package tj.somon.somontj.ui.main

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.aldenex.OnBottomNavigationProvider
import com.aldenex.base.OnBackPressedListener
import com.aldenex.theme.SyverixAppTheme
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.syverix.advert.review.presentation.ReviewFlowFragment
import com.syverix.advert.review.presentation.navigation.ReviewStartScreen
import com.syverix.advert.review.presentation.screen.requestsheet.ReviewRequestSheet
import com.syverix.advert.review.session.ReviewRequestSheetController
import com.syverix.bazaraki.R
import com.syverix.featuretoggles.FeatureToggleProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tj.somon.somontj.Screens
import tj.somon.somontj.di.module.AdvertDetailsLauncher
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.message.SystemMessageNotifier
import tj.somon.somontj.postad.PostAdLauncher
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.utils.ChatFactory

/**
 * The main screen: five bottom tabs (home, favorites, post ad, chats, menu). Each tab's flow is a
 * child fragment that is added once and then only shown or hidden, so it keeps its own stack.
 * Post ad is no tab of its own: it starts the post-ad screen and the selection stays where it was.
 */
@AndroidEntryPoint
class MainFlowFragment : Hilt_MainFlowFragment(), OnBottomNavigationProvider {

    @Inject
    lateinit var prefManager: PrefManager

    @Inject
    lateinit var profileInteractor: ProfileInteractor

    @Inject
    lateinit var systemMessageNotifier: SystemMessageNotifier

    @Inject
    lateinit var commonRepository: CommonRepository

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var chatFactory: ChatFactory

    @Inject
    lateinit var settingsInteractor: SettingsInteractor

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var postAdLauncher: PostAdLauncher

    @Inject
    lateinit var reviewSheetController: ReviewRequestSheetController

    @Inject
    lateinit var advertDetailsLauncher: AdvertDetailsLauncher

    @Inject
    lateinit var featureToggleProvider: FeatureToggleProvider

    /**
     * Scoped to this fragment; its saved-state backing keeps the selected tab position and tag
     * across recreation, which onViewCreated and currentTab rely on.
     */
    private val viewModel by viewModels<MainFlowViewModel>()

    /**
     * Held only between onCreateView and onDestroyView; while it is null, showBottomNavigation
     * does nothing.
     */
    private var bottomBar: AHBottomNavigation? = null

    /**
     * Where the review request sheet may show; follows the top screen of the selected tab.
     */
    private var reviewSheetPlace by mutableStateOf(ReviewSheetPlaceState())

    /**
     * Any resume may change which screen sits on top of the selected tab, so the sheet place is
     * recomputed on every one.
     */
    private val topScreenListener = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            updateReviewSheetPlace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started once per fragment instance, before any view or sheet composition exists.
        reviewSheetController.start()
        // The true flag makes the callbacks recursive, so screens pushed inside a tab's flow
        // report their resumes too, not only the tab fragments themselves.
        childFragmentManager.registerFragmentLifecycleCallbacks(topScreenListener, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        // showTab adds tab fragments under this id, and updateReviewSheetPlace looks up each tab
        // flow's own top child by the same id.
        val tabs = FrameLayout(context).apply { id = R.id.container }
        val reviewSheet = ComposeView(context).apply {
            // Ties the composition to the fragment's view lifecycle, so a recreated view composes
            // a fresh sheet.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SyverixAppTheme {
                    // Reads reviewSheetPlace, which is Compose state, so each assignment in
                    // updateReviewSheetPlace recomposes the sheet with the new place and rubric;
                    // the review dialogs go into this fragment's childFragmentManager.
                    ReviewRequestSheet(
                        place = reviewSheetPlace.place,
                        rubricId = reviewSheetPlace.rubricId,
                        onOpenAdvert = { advertId ->
                            advertDetailsLauncher.openAdvertDetail(requireContext(), advertId)
                        },
                        onLaunchDealOutcome = { advertId, leadId, dealCompleted, channel, view ->
                            ReviewFlowFragment.showReviewDialogWithOutcome(
                                childFragmentManager, advertId, leadId, channel, dealCompleted, view
                            )
                        },
                        onOpenRateForm = { advertId, leadId, channel, view ->
                            ReviewFlowFragment.showReviewDialog(
                                childFragmentManager, advertId, leadId, channel, ReviewStartScreen.RATING, view
                            )
                        },
                    )
                }
            }
        }
        // The sheet is added after the tabs, so it is drawn over their bottom edge instead of
        // taking height from them.
        val content = FrameLayout(context).apply {
            addView(tabs, FrameLayout.LayoutParams(MATCH, MATCH))
            addView(reviewSheet, FrameLayout.LayoutParams(MATCH, WRAP, Gravity.BOTTOM))
        }
        val bar = AHBottomNavigation(context).apply {
            id = R.id.bottomBar
            // Items are added in the order of the TAB_ constants, and that order sets the position
            // the listener receives: home is 0 and menu is 4.
            addItem(AHBottomNavigationItem(R.string.main_tab_home, R.drawable.ic_home, 0))
            addItem(AHBottomNavigationItem(R.string.favorites, R.drawable.ic_favorite, 0))
            addItem(AHBottomNavigationItem(R.string.postAd, R.drawable.ic_add, 0))
            addItem(AHBottomNavigationItem(R.string.main_tab_chats, R.drawable.ic_chat, 0))
            addItem(AHBottomNavigationItem(R.string.main_tab_menu, R.drawable.ic_person_fill, 0))
            setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW)
            setOnTabSelectedListener { position, wasSelected -> onTabSelected(position, wasSelected) }
        }
        bottomBar = bar
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Height 0 with weight 1 gives the content all the height left after the bar's wrapped
            // height.
            addView(content, LinearLayout.LayoutParams(MATCH, 0, 1f))
            addView(bar, LinearLayout.LayoutParams(MATCH, WRAP))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // -1 when there are no arguments or no tab key.
        val launchTab = arguments?.getInt(ARG_TAB, -1) ?: -1
        // Checked in order: restored state takes the saved position, a saved search opens
        // favorites, and a valid launch tab other than post ad is used as is; anything else is
        // home. For example, launch tab 3 selects chats, while 2 or 9 select home.
        val tab = when {
            savedInstanceState != null -> viewModel.lastSelectedTab
            arguments?.getBoolean(ARG_SAVED_SEARCH) == true -> TAB_FAVORITES
            launchTab in TAB_HOME..TAB_MENU && launchTab != TAB_POST_AD -> launchTab
            else -> TAB_HOME
        }
        // The false argument keeps the selection listener from running; showTab is called directly
        // instead. After recreation the restored tab fragments are found by their tags, so none is
        // added twice.
        bottomBar?.setCurrentItem(tab, false)
        showTab(tab)
        // Launching with the post-ad tab leaves home selected underneath and opens the post-ad
        // screen only on first creation, so recreation does not open it again.
        if (launchTab == TAB_POST_AD && savedInstanceState == null) {
            startActivity(postAdLauncher.createIntent(requireContext()))
        }
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so the view reference is dropped here.
        bottomBar = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate.
        childFragmentManager.unregisterFragmentLifecycleCallbacks(topScreenListener)
        super.onDestroy()
    }

    override fun showBottomNavigation(isShowBottomNavigation: Boolean) {
        bottomBar?.isVisible = isShowBottomNavigation
    }

    override fun onBackPressed() {
        // The selected tab's flow handles back first; an unhandled back leaves the app.
        val current = currentTab() as? OnBackPressedListener
        if (current != null) {
            current.onBackPressed()
        } else {
            router.exit()
        }
    }

    /**
     * The Boolean goes back to the bar, which moves its selection to the tapped item only on true.
     */
    private fun onTabSelected(position: Int, wasSelected: Boolean): Boolean {
        if (position == TAB_POST_AD) {
            startActivity(postAdLauncher.createIntent(requireContext()))
            return false
        }
        // Tapping the tab that is already selected leaves its flow and back stack untouched.
        if (wasSelected) return true
        showTab(position)
        return true
    }

    private fun showTab(position: Int) {
        val tag = tabTag(position)
        val fragmentManager = childFragmentManager
        val target = fragmentManager.findFragmentByTag(tag)
        // Hiding the other tab fragments and adding or showing the target happen in one
        // transaction, so two tabs are never visible together; fragments whose tag lacks the tab
        // prefix are left as they are.
        fragmentManager.beginTransaction().apply {
            fragmentManager.fragments
                .filter { it.tag?.startsWith(TAB_TAG_PREFIX) == true && it !== target }
                .forEach { hide(it) }
            // The first visit creates the tab's flow, and later visits only show it, which keeps
            // its back stack.
            if (target == null) {
                add(R.id.container, tabScreen(position).createFragment(fragmentManager.fragmentFactory), tag)
            } else {
                show(target)
            }
        }.commitNow()
        // commitNow has already run, so the fragment can be found by its tag; the tag has to be
        // stored before updateReviewSheetPlace, which finds the tab through it.
        viewModel.lastSelectedTab = position
        viewModel.lastSelectedTadTag = tag
        updateReviewSheetPlace()
    }

    /**
     * Home and any unmatched position give the categories flow. The suppression covers
     * getSerializable(String), which is deprecated on newer API levels.
     */
    @Suppress("DEPRECATION")
    private fun tabScreen(position: Int): FragmentScreen = when (position) {
        TAB_FAVORITES -> {
            // Saved-search arguments are read only when the favorites flow is first created;
            // missing values give false, -1 and null.
            val args = arguments
            Screens.FavoriteFlow(
                savedSearch = args?.getBoolean(ARG_SAVED_SEARCH) ?: false,
                savedSearchId = args?.getLong(ARG_SAVED_SEARCH_ID, -1L) ?: -1L,
                savedSearchModel = args?.getSerializable(ARG_SAVED_SEARCH_MODEL) as? SavedSearchModel,
            )
        }
        TAB_CHATS -> Screens.Chat
        TAB_MENU -> Screens.MenuFlow
        else -> Screens.CategoriesFlow
    }

    /**
     * Null before the first showTab, because the default stored tag matches no main_tab_ tag.
     */
    private fun currentTab(): Fragment? =
        childFragmentManager.findFragmentByTag(viewModel.lastSelectedTadTag)

    /**
     * The top screen is the selected tab's own top child when the tab is a flow.
     */
    private fun updateReviewSheetPlace() {
        // While no tab is selected, the sheet keeps its previous place.
        val tab = currentTab() ?: return
        // Reading childFragmentManager on an unattached fragment throws, so an unattached tab is
        // used as it is. For example, the home flow holding HomeComposeFragment in its container
        // resolves to HOME, while a tab with nothing in that container resolves as itself.
        val top = if (tab.isAdded) tab.childFragmentManager.findFragmentById(R.id.container) ?: tab else tab
        reviewSheetPlace = ReviewSheetPlaceResolver.resolve(top)
    }

    companion object {
        /**
         * These values must match the order of the addItem calls; showTab, tabTag and the range
         * check in onViewCreated all depend on it.
         */
        const val TAB_HOME = 0
        const val TAB_FAVORITES = 1
        const val TAB_POST_AD = 2
        const val TAB_CHATS = 3
        const val TAB_MENU = 4

        /**
         * showTab hides only fragments whose tag starts with this prefix.
         */
        private const val TAB_TAG_PREFIX = "main_tab_"
        /**
         * onViewCreated and tabScreen read these keys back.
         */
        private const val ARG_SAVED_SEARCH = "com.syverix.bazaraki.EXTRA_SHOW_SEARCH"
        private const val ARG_SAVED_SEARCH_ID = "com.syverix.bazaraki.EXTRA_SEARCH_ID"
        private const val ARG_SAVED_SEARCH_MODEL = "com.syverix.bazaraki.EXTRA_SEARCH_MODEL"
        private const val ARG_TAB = "com.syverix.bazaraki.EXTRA_LAUNCH_TAB"
        private const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
        private const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT

        /**
         * Position 3 gives main_tab_3.
         */
        private fun tabTag(position: Int) = TAB_TAG_PREFIX + position

        /**
         * Same arguments as the splash screen, which hands them on: a saved search opens the
         * favorites tab, otherwise [tab] (-1 for home) is selected.
         */
        fun create(
            savedSearch: Boolean,
            savedSearchId: Long,
            savedSearchModel: SavedSearchModel?,
            tab: Int
        ): MainFlowFragment = MainFlowFragment().apply {
            // A null model is stored as a null serializable, and tabScreen reads it back as null.
            arguments = Bundle().apply {
                putBoolean(ARG_SAVED_SEARCH, savedSearch)
                putLong(ARG_SAVED_SEARCH_ID, savedSearchId)
                putSerializable(ARG_SAVED_SEARCH_MODEL, savedSearchModel)
                putInt(ARG_TAB, tab)
            }
        }
    }
}
