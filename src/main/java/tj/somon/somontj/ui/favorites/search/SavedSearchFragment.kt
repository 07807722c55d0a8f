/*
 * Shows the user's saved searches in a swipe-to-refresh list and passes user actions to a Moxy
 * presenter, which calls back through the SavedSearchView methods. An injected factory builds that
 * presenter from the activity-scoped view model's router and two values read from the fragment
 * arguments. The view binding exists only between onCreateView and onDestroyView, so every view
 * access is null-safe. The adapter is created in onActivityCreated, and showList expects it to be
 * set by then.
 */
package tj.somon.somontj.ui.favorites.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.syverix.bazaraki.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.databinding.FragmentFavoriteSearchesBinding
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel
import tj.somon.somontj.extension.BundleExtractorDelegate
import tj.somon.somontj.presentation.favorites.search.SavedSearchView
import tj.somon.somontj.presentation.favorites.search.SearchPresenter
import tj.somon.somontj.ui.favorites.FavoriteTabFragment
import tj.somon.somontj.ui.favorites.search.adapter.SavedSearchAdapter
import tj.somon.somontj.ui.favorites.search.adapter.SavedSearchListener
import tj.somon.somontj.ui.favorites.viewmodel.FavoriteViewModel

@AndroidEntryPoint
class SavedSearchFragment : Hilt_SavedSearchFragment(), SavedSearchView {

    @Inject
    lateinit var presenterFactory: SearchPresenter.Factory

    /**
     * Scoped to the host activity, so this fragment and others in that activity share the same
     * instance and its router.
     */
    private val viewModel: FavoriteViewModel by activityViewModels()

    @InjectPresenter
    lateinit var presenter: SearchPresenter

    // Each argument falls back to its default and must match the declared type
    private val savedSearch: Boolean by BundleExtractorDelegate { fragment: Fragment ->
        val key = "com.syverix.bazaraki.EXTRA_SHOW_SEARCH"
        val value = fragment.arguments?.get(key) ?: false
        if (value !is Boolean) throw ClassCastException("Argument $key has a different type")
        value
    }

    private val savedSearchId: Long by BundleExtractorDelegate { fragment: Fragment ->
        val key = "com.syverix.bazaraki.EXTRA_SEARCH_ID"
        val value = fragment.arguments?.get(key) ?: -1L
        if (value !is Long) throw ClassCastException("Argument $key has a different type")
        value
    }

    private val savedSearchModel: SavedSearchModel by BundleExtractorDelegate { fragment: Fragment ->
        val key = "com.syverix.bazaraki.EXTRA_SEARCH_MODEL"
        // When create() is given a null model, putSerializable stores null under this key, so get
        // returns null and the elvis yields EMPTY instead.
        val value = fragment.arguments?.get(key) ?: SavedSearchModel.EMPTY
        if (value !is SavedSearchModel) throw ClassCastException("Argument $key has a different type")
        value
    }

    private var binding: FragmentFavoriteSearchesBinding? = null

    lateinit var itemsAdapter: SavedSearchAdapter

    /**
     * Moxy calls this to build the presenter, which reads the arguments and viewModel, so the
     * arguments must already be set, as create() does.
     */
    @ProvidePresenter
    fun providePresenter(): SearchPresenter =
        presenterFactory.create(viewModel.router, savedSearchModel, savedSearch)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentFavoriteSearchesBinding.inflate(inflater).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed views; later presenter callbacks then reach
        // nothing through the null-safe calls.
        binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A pull starts a reload; the presenter ends the spinner through hideLoading.
        binding?.swLayout?.setOnRefreshListener { presenter.refresh() }
        itemsAdapter = SavedSearchAdapter(object : SavedSearchListener {
            override fun onShowAdsClicked(model: SavedSearchModel) {
                presenter.showAds(model)
            }

            override fun onDeleteSavedSearchClicked(id: Int) {
                presenter.onDeleteSavedSearch(id)
            }

            override fun onUnSubscribeClicked(model: SavedSearchModel) {
                presenter.switchNotification(model)
            }
        })
        binding?.let {
            it.recyclerView.adapter = itemsAdapter
        }
    }

    /**
     * A pager can call this before the presenter is injected, and reading an unset lateinit would
     * throw, hence the isInitialized check.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser && this::presenter.isInitialized) presenter.onViewVisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && this::presenter.isInitialized) presenter.onViewVisible()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request 134, RESULT_OK reloads the list and any other result code switches the
        // parent tab to its first page. The cast throws if the parent is not a
        // FavoriteTabFragment.
        if (requestCode == 134) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.refresh()
            } else {
                with(parentFragment!! as FavoriteTabFragment) {
                    moveToFirst()
                }
            }
        }
    }

    override fun showEmpty() {
        binding?.llEmpty?.visibility = View.VISIBLE
        binding?.recyclerView?.visibility = View.GONE
    }

    override fun showList(items: List<SavedSearchModel>) {
        binding?.recyclerView?.visibility = View.VISIBLE
        binding?.llEmpty?.visibility = View.GONE
        // The scroll runs only after the diff is applied, so the first row of the new list is the
        // one shown.
        itemsAdapter.submitList(items) {
            binding?.recyclerView?.scrollToPosition(0)
        }
    }

    override fun hideLoading() {
        binding?.swLayout?.isRefreshing = false
    }

    /**
     * Only the OK button deletes; cancel just dismisses, and the last, empty lambda does nothing.
     */
    override fun onDelete(aId: Int) {
        AlertDialogFactory.createDialog(
            requireActivity(),
            getString(R.string.saved_searches_delete_message),
            getString(R.string.alertOKButton),
            { _, _ ->
                presenter.deleteSavedSearch(aId)
            },
            getString(R.string.cancel),
            { dialog, _ ->
                dialog.dismiss()
            },
            {
            },
        )
    }

    companion object {
        /**
         * Stores the arguments under the same keys the delegates read, so a key changed in one
         * place must change in the other.
         */
        fun create(
            savedSearch: Boolean,
            savedSearchId: Long,
            savedSearchModel: SavedSearchModel?,
        ): SavedSearchFragment =
            SavedSearchFragment().also { fragment ->
                val args = Bundle().apply {
                    putBoolean("com.syverix.bazaraki.EXTRA_SHOW_SEARCH", savedSearch)
                    putLong("com.syverix.bazaraki.EXTRA_SEARCH_ID", savedSearchId)
                    putSerializable("com.syverix.bazaraki.EXTRA_SEARCH_MODEL", savedSearchModel)
                }
                fragment.arguments = args
            }
    }
}
