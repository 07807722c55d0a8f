/*
 * Shows the favorites screen as a two-tab pager under a toolbar: tab 0 holds favorite ads and tab
 * 1 holds saved searches. The create factory writes its three values into the argument bundle, and
 * the delegated properties read them back through argument readers that fall back to defaults. The
 * pager opens on tab 1 when savedSearch is set. It also switches to tab 1 on resume or unhide if
 * consumePendingSavedSearchTab returns true. The inner adapter builds each tab's fragment from
 * Screens entries and passes the saved-search values to tab 1.
 */
package tj.somon.somontj.ui.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentPagerAdapter
import com.github.terrakok.cicerone.Router
import com.syverix.bazaraki.R
import javax.inject.Inject
import tj.somon.somontj.Screens
import tj.somon.somontj.databinding.FragmentFavoritesBinding
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel
import tj.somon.somontj.extension.BundleExtractorDelegate

class FavoriteTabFragment : Hilt_FavoriteTabFragment() {

    companion object {
        private const val EXTRA_SHOW_SEARCH = "com.syverix.bazaraki.EXTRA_SHOW_SEARCH"
        private const val EXTRA_SEARCH_ID = "com.syverix.bazaraki.EXTRA_SEARCH_ID"
        private const val EXTRA_SEARCH_MODEL = "com.syverix.bazaraki.EXTRA_SEARCH_MODEL"

        /**
         * Stores the values under the same keys the delegated properties read; a null model is
         * stored as null, so its reader falls back to SavedSearchModel.EMPTY.
         */
        fun create(
            savedSearch: Boolean,
            savedSearchId: Long,
            savedSearchModel: SavedSearchModel?
        ): FavoriteTabFragment {
            return FavoriteTabFragment().also {
                it.arguments = Bundle().apply {
                    putBoolean(EXTRA_SHOW_SEARCH, savedSearch)
                    putLong(EXTRA_SEARCH_ID, savedSearchId)
                    putSerializable(EXTRA_SEARCH_MODEL, savedSearchModel)
                }
            }
        }
    }

    @Inject
    lateinit var router: Router

    /**
     * Set in onCreateView; nullable, so later calls use safe access and do nothing while no view
     * exists.
     */
    private var binding: FragmentFavoritesBinding? = null

    private val savedSearch: Boolean by BundleExtractorDelegate(
        FavoriteTabFragmentBooleanArgument(EXTRA_SHOW_SEARCH, false)
    )

    /**
     * -1 is returned when no id argument exists.
     */
    private val savedSearchId: Long by BundleExtractorDelegate(
        FavoriteTabFragmentLongArgument(EXTRA_SEARCH_ID, -1)
    )

    private val savedSearchModel: SavedSearchModel by BundleExtractorDelegate(
        FavoriteTabFragmentSavedSearchModelArgument(EXTRA_SEARCH_MODEL, SavedSearchModel.EMPTY)
    )
    /**
     * Built on first use in onViewCreated; as an inner class it reaches childFragmentManager and
     * this fragment's arguments.
     */
    private val adapter by lazy { FavoritesPagerAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentFavoritesBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before setupWithViewPager so the tabs are filled from its page
        // count and getPageTitle.
        binding?.viewPager?.adapter = adapter
        binding?.tablayout?.setupWithViewPager(binding?.viewPager)
        binding?.run {
            toolbar.setTitle(R.string.favorites)
            // Index 1 is the saved-search page in getItem.
            if (savedSearch) {
                viewPager.currentItem = 1
            }
        }
    }

    override fun onResume() {
        super.onResume()
        applyPendingSavedSearchTab()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) applyPendingSavedSearchTab()
    }

    /**
     * Called from both onResume and onHiddenChanged so the switch also happens when the fragment
     * is shown again without being resumed; it moves the pager only when
     * consumePendingSavedSearchTab returns true.
     */
    private fun applyPendingSavedSearchTab() {
        if (consumePendingSavedSearchTab()) {
            binding?.viewPager?.currentItem = 1
        }
    }

    override fun onBackPressed() {
        router.exit()
    }

    /**
     * Selects the favorite ads tab.
     */
    fun moveToFirst() {
        binding?.viewPager?.currentItem = 0
    }

    inner class FavoritesPagerAdapter : FragmentPagerAdapter(childFragmentManager) {
        /**
         * Only positions 0 and 1 exist; any other position gets an empty title and the favorites
         * list.
         */
        override fun getCount() = 2

        override fun getPageTitle(position: Int): String {
            return when (position) {
                0 -> getString(R.string.favorite_ads_counter)
                1 -> getString(R.string.saved_searches_counter)
                else -> ""
            }
        }

        /**
         * FragmentPagerAdapter calls this only when no fragment for the position is already in
         * childFragmentManager; each call creates a new fragment through a fresh FragmentFactory.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> Screens.FavoriteList
                1 -> Screens.SavedSearch(savedSearch, savedSearchId, savedSearchModel)
                else -> Screens.FavoriteList
            }.createFragment(FragmentFactory())
        }
    }
}
