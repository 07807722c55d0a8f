/*
 * Shows the child categories of one category during advert creation. The fragment receives its
 * arguments through `newInstance`. It copies the category id into the presenter in `onCreate`,
 * sets up the list adapter when the view exists, and then asks the presenter to load. The view
 * binding lives only between `onCreateView` and `onDestroyView`, so each UI update goes through a
 * null-safe binding.
 */
package tj.somon.somontj.presentation.createadvert.category.subcategory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import tj.somon.somontj.databinding.FragmentAdSelectCategoriesBinding
import tj.somon.somontj.model.advert.AdType

@AndroidEntryPoint
class AdSubCategoryFragment : Hilt_AdSubCategoryFragment(),
    AdSubCategoryContract.View {

    // Injected instance that Moxy receives through providePresenter
    @Inject
    lateinit var ignorePresenter: AdSubCategoryPresenter

    @InjectPresenter
    lateinit var presenter: AdSubCategoryPresenter

    @ProvidePresenter
    fun providePresenter(): AdSubCategoryPresenter = ignorePresenter

    private var binding: FragmentAdSelectCategoriesBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // `getInt` returns 0 when the key is absent, so a fragment built without `newInstance`
            // asks for children of category 0.
            presenter.categoryId = getInt("tj.somon.somontj.category_id")
        }
        // Called after `categoryId` is set, so the presenter already holds the id when
        // `transitArgument` runs.
        transitArgument(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAdSelectCategoriesBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is set before `onAttach` so that the list delivered by the presenter has an
        // adapter to fill.
        binding?.adCategories?.adapter = groupAdapter
        // Runs each time a view is created, so every view recreation loads the subcategory list
        // again.
        presenter.onAttach()
    }

    override fun onDestroyView() {
        // Clearing the binding first means any view call that arrives during or after detaching
        // finds a null binding and does nothing.
        binding = null
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun showLoadingProgress(showProgress: Boolean) {
        // The safe calls make this a no-op when there is no view.
        binding?.loading?.loader?.visibility = if (showProgress) View.VISIBLE else View.GONE
    }

    companion object {

        /**
         * Builds the fragment with its arguments. Only the category id is always stored. The draft
         * id is skipped for -1 and the type is skipped when null, so the reader sees those keys as
         * absent rather than holding a sentinel.
         */
        fun newInstance(
            categoryId: Int,
            draftItemId: Int,
            type: AdType?,
            isEditMode: Boolean,
            isFromAllCategories: Boolean
        ): AdSubCategoryFragment {
            val args = Bundle()
            args.putInt("tj.somon.somontj.category_id", categoryId)
            // -1 means there is no draft
            if (draftItemId != -1) args.putInt("tj.somon.somontj.draft_item_id", draftItemId)
            type?.let { args.putSerializable("tj.somon.somontj.ad_type", it) }
            args.putBoolean("tj.somon.somontj.is_edit_mode", isEditMode)
            args.putBoolean("tj.somon.somontj.is_from_all_categories", isFromAllCategories)
            val fragment = AdSubCategoryFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
