/*
 * Shows one author's ads in a child line-listing fragment, under a toolbar whose subtitle shows
 * the ad count. The view model is shared with the hosting activity. The child listing's refresh,
 * paging, item clicks and favorite toggles are passed to it through a callback object. While the
 * view is started, UI state drives the counter, the progress indicator and the list contents, and
 * a separate effect stream opens ad details in a new activity. Initialization starts only after
 * both collectors are launched, and only when the view model already holds author data.
 */
package tj.somon.somontj.ui.listing.author

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.syverix.bazaraki.R
import com.syverix.core.provideAction
import com.syverix.core.provideUIState
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber
import tj.somon.somontj.databinding.FragmentListingAuthorBinding
import tj.somon.somontj.di.module.AdvertDetailsLauncher
import tj.somon.somontj.extension.argument
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.interactor.toAdItemAndSave
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.ui.base.AdChanges
import tj.somon.somontj.ui.listing.BaseListingFragment
import tj.somon.somontj.ui.listing.CategorySupportListingFragment
import tj.somon.somontj.ui.listing.LineListingFragment
import tj.somon.somontj.ui.listing.SimpleListingUICallback
import tj.somon.somontj.ui.listing.author.viewmodel.AuthorEffect
import tj.somon.somontj.ui.listing.author.viewmodel.AuthorViewModel

@AndroidEntryPoint
class AuthorFragment : Hilt_AuthorFragment() {

    companion object

    /**
     * Scoped to the host activity, so the same model instance and its state outlive this
     * fragment's view being recreated.
     */
    private val viewModel: AuthorViewModel by activityViewModels()

    @Inject lateinit var advertDetailsLauncher: AdvertDetailsLauncher

    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through a safe call, so
     * calls made without a view do nothing.
     */
    private var binding: FragmentListingAuthorBinding? = null

    /**
     * Attached to the child listing each time showList runs, and turns listing events into view
     * model calls.
     */
    protected val listingCallback = object : SimpleListingUICallback() {
        // The resetFilter flag is not used; a refresh also scrolls the child listing back to its
        // start.
        override fun onRefresh(resetFilter: Boolean) {
            viewModel.onRefresh()
            resetScrolling()
        }

        override fun onScrolledToEnd() {
            viewModel.onScrolledToEnd()
        }

        override fun onItemClicked(liteAd: LiteAd) {
            viewModel.onAdItemClicked(liteAd)
        }

        override fun onItemFavoriteClicked(liteAd: LiteAd, isChecked: Boolean) {
            viewModel.onFavoriteClicked(liteAd, isChecked)
        }

        override fun onEmongoliaClicked(emongoliaInfo: EmongoliaInfo) {
        }
    }

    // Falls back to a fresh random identifier when no listing id was passed in the arguments
    private val listingIdentifier: String by argument(
        "com.syverix.bazaraki.EXTRA_LISTING_UUID",
        UUID.randomUUID().toString()
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored before the root is returned, so setupToolbar in onViewCreated can
        // reach the toolbar.
        return FragmentListingAuthorBinding.inflate(inflater).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        initListingContent()

        observeViewModel()
        observeEffects()

        // Without author data, initialize is never called, so no state arrives and the screen
        // stays empty apart from the toolbar.
        if (viewModel.authorData != null) {
            viewModel.initialize(listingIdentifier)
        } else {
            Timber.e("AuthorData is null in onViewCreated")
        }
    }

    /**
     * Acts only when the host is an AuthorActivity; any other host leaves the toolbar
     * unconfigured.
     */
    private fun setupToolbar() {
        (activity as? AuthorActivity)?.run {
            setSupportActionBar(binding?.toolbar)
            enableToolbarWithHomeAsUp()
            supportActionBar?.setTitle(this@AuthorFragment.getString(R.string.authorsAdItems))
        }
    }

    private fun initListingContent() {
        val listingFragment = LineListingFragment.newInstance()
        childFragmentManager.beginTransaction()
            .replace(R.id.listingContent, listingFragment)
            .commit()
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view stops and restarts when it starts again, so no
            // UI updates run in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels handling of an older state when a newer one arrives. A
                // state whose adChanges is null leaves the list as it is but still updates the
                // counter and progress.
                viewModel.provideUIState().collectLatest { state ->
                    // Update title with counter
                    updateTitleCounter(state.adsCount)

                    // Show loading progress
                    if (state.isLoading) showLoadingProgress()
                    else hideLoadingProgress(state.hasError)

                    // Update ads list
                    state.adChanges?.let { showList(it, state.category) }
                }
            }
        }
    }

    private fun observeEffects() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Effects go through a stream separate from state, so opening details is handled
                // per emission rather than as part of a state.
                viewModel.provideAction().collectLatest { action ->
                    when (action) {
                        is AuthorEffect.ShowAdDetails -> {
                            showAdDetails(action.ad, action.authorAds)
                        }
                    }
                }
            }
        }
    }

    private fun showAdDetails(ad: LiteAd, isAuthorAds: Boolean) {
        Timber.v("%s@%d showAdDetails %d", this::class.java.simpleName, hashCode(), ad.id)
        ad.toAdItemAndSave()
        val context = requireContext()
        val intent = advertDetailsLauncher.advertDetailIntent(context, ad.id)
        // Only author-ad listings add the extra flag; otherwise the intent carries just what the
        // launcher put in for the ad id.
        if (isAuthorAds) {
            intent.putExtra("com.syverix.bazaraki.EXTRA_AUTHORS_AD_ITEMS", true)
        }
        startActivity(intent)
    }

    private fun updateTitleCounter(adCounts: Int) {
        // The count picks the plural form and is also its format argument, e.g. 1 selects the
        // singular form and 5 the plural form with 5 filled in.
        binding?.toolbar?.subtitle = resources.getQuantityString(R.plurals.adsCount, adCounts, adCounts)
    }

    private fun showList(listChanges: AdChanges, category: Category?) {
        val listingFragment = childFragmentManager.findFragmentById(R.id.listingContent)

        // An existing line listing is reused, and the callback is set again before the changes are
        // shown.
        if (listingFragment is LineListingFragment) {
            listingFragment.setListingUICallback(listingCallback)
            listingFragment.show(listChanges, category, false, false)
        } else {
            // Any other content is replaced. The callback and list are applied in runOnCommit
            // because the new fragment can only be found in the container after the transaction
            // commits.
            childFragmentManager.beginTransaction()
                .replace(R.id.listingContent, LineListingFragment.newInstance())
                .runOnCommit {
                    val newListingFragment = childFragmentManager.findFragmentById(R.id.listingContent)
                    (newListingFragment as LineListingFragment).setListingUICallback(listingCallback)
                    newListingFragment.show(listChanges, category, false, false)
                }
                .commit()
        }
    }

    @Suppress("DEPRECATION")
    private fun showLoadingProgress() {
        Timber.v("%s@%d showLoadingProgress", this::class.java.simpleName, hashCode())

        // The safe cast makes this a no-op when the container is empty or holds another fragment
        // type.
        val fragment = childFragmentManager.findFragmentById(R.id.listingContent) as? BaseListingFragment
        fragment?.showLoadingProgress()
    }

    @Suppress("DEPRECATION")
    private fun hideLoadingProgress(hasError: Boolean) {
        Timber.v("%s@%d hideLoadingProgress", this::class.java.simpleName, hashCode())

        val fragment = childFragmentManager.findFragmentById(R.id.listingContent) as? BaseListingFragment
        // The first argument is always false; only the error flag comes from state.
        fragment?.hideLoadingProgress(false, hasError)
    }

    /**
     * Only a CategorySupportListingFragment child is reset; any other child is left alone.
     */
    protected fun resetScrolling() {
        (childFragmentManager.findFragmentById(R.id.listingContent)
                as? CategorySupportListingFragment)?.resetScrolling()
    }

    override fun onBackPressed() {
        // Back closes the whole host activity rather than stepping back inside it.
        activity?.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop holding on to
        // destroyed views.
        binding = null
    }

}
