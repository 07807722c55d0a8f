/*
 * Binds the advert category-selection screen to AdCategoryPresenter through Moxy. Hilt injects a
 * presenter instance, and providePresenter hands it to Moxy as the presenter. onCreate passes that
 * presenter the rubric id from the bundle that newInstance builds. The view binding exists from
 * onCreateView to onDestroyView; in between, the retry button and category adapter are wired
 * before presenter.onAttach, and onDestroyView pairs that with presenter.onDetach. Retry-button
 * and loader visibility are the UI state this class sets directly.
 */
package tj.somon.somontj.presentation.createadvert.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.xwray.groupie.Group
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import tj.somon.somontj.databinding.FragmentAdSelectCategoriesBinding
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.presentation.pay.docs.DocsVerifyListener

@AndroidEntryPoint
class AdCategoryFragment : Hilt_AdCategoryFragment(), AdCategoryContract.View, DocsVerifyListener {

    // Hilt-injected instance that Moxy receives through providePresenter()
    @Inject
    lateinit var ignorePresenter: AdCategoryPresenter

    @InjectPresenter
    lateinit var presenter: AdCategoryPresenter

    /**
     * Non-null only between onCreateView and onDestroyView; later uses go through safe calls, so
     * view calls outside that window change nothing.
     */
    var binding: FragmentAdSelectCategoriesBinding? = null

    @ProvidePresenter
    fun providePresenter(): AdCategoryPresenter {
        return ignorePresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle at all, setRubricTypeId is never called; a bundle without the
        // rubric key passes -1.
        arguments?.apply {
            presenter.setRubricTypeId(
                getInt(
                    "tj.somon.somontj.rubric_id",
                    -1
                )
            )
        }
        transitArgument(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAdSelectCategoriesBinding.inflate(inflater)
        // The !! cannot fail because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.retryBlock?.retry?.setSingleOnClickListener { onRetryClick() }
        binding?.adCategories?.adapter = groupAdapter
        // Called only after the retry listener and adapter are set.
        presenter.onAttach()
    }

    override fun onDestroyView() {
        // The binding is cleared before presenter.onDetach, so any view call made during detach
        // finds no binding and has no effect.
        binding = null
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun setupCategoryListView(categoriesModels: List<Group>) {
        // Hides the retry button before passing the list to the superclass, so a successful load
        // clears an earlier retry state.
        binding?.retryBlock?.retry?.visibility = View.GONE
        super.setupCategoryListView(categoriesModels)
    }

    /**
     * Changes only the retry button; the loader keeps whatever state showLoadingProgress last set.
     */
    override fun showRetryBlock() {
        binding?.retryBlock?.retry?.visibility = View.VISIBLE
    }

    private fun onRetryClick() {
        // The button is hidden before the presenter retries; a new failure makes it visible again
        // through showRetryBlock.
        binding?.retryBlock?.retry?.visibility = View.GONE
        presenter.onRetryClick()
    }

    override fun showLoadingProgress(showProgress: Boolean) {
        binding?.loading?.loader?.visibility = if (showProgress) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * For example, newInstance(5, -1, null, false, true) stores rubric id 5, edit mode false
         * and from-all-categories true, with no draft-id or ad-type keys.
         */
        fun newInstance(
            rubricId: Int,
            draftItemId: Int,
            type: AdType?,
            isEditMode: Boolean,
            isFromAllCategories: Boolean
        ): AdCategoryFragment {
            return AdCategoryFragment().apply {
                arguments = Bundle().apply {
                    putInt("tj.somon.somontj.rubric_id", rubricId)
                    // -1 marks "no draft", so the draft-id key is left out rather than stored as
                    // -1.
                    if (draftItemId != -1) {
                        putInt("tj.somon.somontj.draft_item_id", draftItemId)
                    }
                    type?.let { putSerializable("tj.somon.somontj.ad_type", it) }
                    putBoolean("tj.somon.somontj.is_edit_mode", isEditMode)
                    putBoolean("tj.somon.somontj.is_from_all_categories", isFromAllCategories)
                }
            }
        }
    }
}
