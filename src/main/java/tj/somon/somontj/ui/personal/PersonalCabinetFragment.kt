/*
 * Shows the user's own adverts as tabs, one title per advert status, above an income block driven
 * by PersonalCabinetViewModel's UI state. onCreate fetches remote config and, on a fresh start
 * only, clears stored TabPage records and the user's adverts from the activity view model's realm
 * before logging a view event. onCreateView sets the binding, onViewCreated wires the toolbar,
 * pager and state collection, and onDestroyView drops the binding again. A loading state runs the
 * shimmer, an error hides the income block, and otherwise the income is shown.
 */
package tj.somon.somontj.ui.personal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.syverix.core.provideUIState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import tj.somon.somontj.databinding.ActivityMyAdsBinding
import tj.somon.somontj.domain.personal.PersonalRepository
import tj.somon.somontj.extension.initDefaultSettings
import tj.somon.somontj.model.TabPage
import tj.somon.somontj.model.interactor.fetchWithLog
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.model.personal.Income
import tj.somon.somontj.realm.Advertises
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.base.AppViewModel
import tj.somon.somontj.ui.personal.income.IncomeBottomSheetFragment
import tj.somon.somontj.ui.personal.list.util.AdvertStatus
import javax.inject.Inject

@Deprecated("")
@AndroidEntryPoint
class PersonalCabinetFragment : Hilt_PersonalCabinetFragment() {

    @Inject
    lateinit var personalRepository: PersonalRepository

    @Inject
    lateinit var eventTracker: EventTracker

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime
     * and every use goes through ?. or an early return.
     */
    private var binding: ActivityMyAdsBinding? = null
    private var adapter: TabPagerAdapter? = null

    /**
     * Scoped to the activity; its realm is used for the start-up clean-up and for removing
     * listeners in onDestroy.
     */
    private val viewModel by activityViewModels<AppViewModel>()
    val cabinetViewModel by viewModels<PersonalCabinetViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        initViewPager()
        val uiState = cabinetViewModel.provideUIState()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each return
            // to that state, so no state is applied to a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiState.collect { state ->
                    if (state.isLoading) {
                        binding?.incomeBlock?.containerShimmer?.run {
                            initDefaultSettings()
                            startShimmer()
                        }
                        // A loading state leaves the income views untouched; the shimmer keeps
                        // running until showIncome or hideIncome stops it.
                        return@collect
                    }

                    when {
                        // An error takes priority over any income; with no error and a null income
                        // nothing changes, so a running shimmer is left running.
                        state.hasError -> hideIncome()
                        else -> state.income?.let { showIncome(it) }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Firebase.remoteConfig.fetchWithLog()

        // Skipped when the fragment is recreated from saved state.
        if (savedInstanceState == null) {
            val realm = viewModel.realm
            val tabs = realm?.where(TabPage::class.java)?.findAll()
            // The deletion runs inside a transaction as Realm requires for writes; if the realm is
            // null, both the query and the deletion are skipped.
            realm?.executeTransaction { tabs?.deleteAllFromRealm() }
            Advertises.cleanUpMyAdverts()
        }
        eventTracker.logEvent(Event.MyAdsListingView, AnalyticsType.ANALYTICS4)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ActivityMyAdsBinding.inflate(inflater).also { binding = it }.root

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // This removes every change listener on the shared realm, not only ones tied to this
        // fragment.
        viewModel.realm?.removeAllChangeListeners()
        super.onDestroy()
    }

    fun initViewPager() {
        adapter = TabPagerAdapter(childFragmentManager)
        // Titles follow the order of AdvertStatus.entries, so the first tab is titled after the
        // first status.
        val pageTitles = AdvertStatus.entries.map { status -> getString(status.titleResId) }
        adapter?.setPageTitles(pageTitles)
        binding?.viewpager?.adapter = adapter

        binding?.tablayout?.setupWithViewPager(binding?.viewpager)
    }

    fun showIncome(income: Income) {
        with(binding?.incomeBlock ?: return) {
            // An empty profit hides both root and content, yet the texts are still set and the
            // shimmer is still stopped below.
            val hasProfit = income.profit.isNotEmpty()
            root.isVisible = hasProfit
            contentGroup.isVisible = hasProfit
            textIncome.text = income.profit
            tvDescription.text = income.description
            root.setSingleOnClickListener {
                IncomeBottomSheetFragment.newInstance(income).show(parentFragmentManager, "")
            }
            containerShimmer.isVisible = false
            containerShimmer.stopShimmer()
        }
    }

    /**
     * Unlike showIncome, this sets no text and no click listener.
     */
    fun hideIncome() {
        with(binding?.incomeBlock ?: return) {
            root.isGone = true
            contentGroup.isGone = true
            containerShimmer.isGone = true
            containerShimmer.stopShimmer()
        }
    }
}
