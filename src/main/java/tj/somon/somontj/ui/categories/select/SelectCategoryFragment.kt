/*
 * Shows a list of categories that a Moxy presenter supplies, and hands the chosen category id back
 * to the host activity. The create method writes the arguments into a bundle. Delegates read them
 * back, and providePresenter passes them to the presenter factory together with the router from
 * the activity-scoped view model. The presenter then drives the screen through showLoading,
 * showList, showEmpty, showRetry and showError, which switch the loader, the empty area and the
 * retry block on and off. When the presenter reports a choice, the fragment sets RESULT_OK with
 * the id under "id" and finishes the activity.
 */
package tj.somon.somontj.ui.categories.select

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.syverix.bazaraki.R
import com.aldenex.base.OnBackPressedListener
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.databinding.FragmentSelectCategoryBinding
import tj.somon.somontj.domain.DocsVerification
import tj.somon.somontj.extension.BundleExtractorDelegate
import tj.somon.somontj.presentation.categoies.select.SelectCategoryPresenter
import tj.somon.somontj.presentation.categoies.select.SelectCategoryView
import tj.somon.somontj.presentation.pay.docs.DocsVerificationSheetFragment
import tj.somon.somontj.ui.categories.viewmodel.CategoriesViewModel

/**
 * The create method and the argument delegates must use the same keys, or the delegates silently
 * fall back to their defaults.
 */
private const val EXTRA_CATEGORY_ID = "com.syverix.bazaraki.EXTRA_CATEGORY_ID"
private const val EXTRA_SHOW_EMPTY = "com.syverix.bazaraki.EXTRA_SHOW_EMPTY"
private const val EXTRA_SHOW_ALL_CATEGORY = "com.syverix.bazaraki.EXTRA_SHOW_ALL_CATEGORY"
private const val EXTRA_IS_CHECK_PERMISSIONS = "com.syverix.bazaraki.EXTRA_IS_CHECK_PERMISSIONS"

@AndroidEntryPoint
class SelectCategoryFragment : Hilt_SelectCategoryFragment(), SelectCategoryView, OnBackPressedListener {

    /**
     * Any fragment of the same activity that asks for this view model gets the same instance, so
     * they share the router given to the presenter.
     */
    private val viewModel: CategoriesViewModel by activityViewModels()
    /**
     * Stays null until onCreateView runs, and every view method reaches it through safe calls, so
     * a presenter callback that arrives with no view does nothing.
     */
    private var binding: FragmentSelectCategoryBinding? = null

    /**
     * One adapter lasts for the fragment's whole life; onActivityCreated attaches it and showList
     * swaps its contents.
     */
    private val groupAdapter = GroupieAdapter()

    /**
     * Hilt fills this in, and providePresenter needs it before the presenter exists.
     */
    @Inject
    lateinit var presenterFactory: SelectCategoryPresenter.Factory

    @InjectPresenter
    lateinit var presenter: SelectCategoryPresenter

    // Each argument falls back to its default when missing and must have the expected type
    val categoryId: Int by BundleExtractorDelegate { fragment: Fragment ->
        val value = fragment.arguments?.get(EXTRA_CATEGORY_ID) ?: -1
        // For example, with no arguments at all the value becomes -1 and the cast succeeds; a
        // value stored as a Long fails the cast and throws.
        value as? Int
            ?: throw ClassCastException("Property $EXTRA_CATEGORY_ID has different class type")
    }
    private val showEmptyCategory: Boolean by BundleExtractorDelegate { fragment: Fragment ->
        val value = fragment.arguments?.get(EXTRA_SHOW_EMPTY) ?: false
        value as? Boolean
            ?: throw ClassCastException("Property $EXTRA_SHOW_EMPTY has different class type")
    }
    private val showAllCategory: Boolean by BundleExtractorDelegate { fragment: Fragment ->
        val value = fragment.arguments?.get(EXTRA_SHOW_ALL_CATEGORY) ?: false
        value as? Boolean
            ?: throw ClassCastException("Property $EXTRA_SHOW_ALL_CATEGORY has different class type")
    }
    private val isCheckPermissions: Boolean by BundleExtractorDelegate { fragment: Fragment ->
        val value = fragment.arguments?.get(EXTRA_IS_CHECK_PERMISSIONS) ?: false
        value as? Boolean
            ?: throw ClassCastException("Property $EXTRA_IS_CHECK_PERMISSIONS has different class type")
    }

    @ProvidePresenter
    fun providePresenter(): SelectCategoryPresenter {
        // The factory takes showAllCategory before showEmptyCategory, which is the reverse of the
        // order in create, so match these by name when editing.
        return presenterFactory.create(
            viewModel.router,
            categoryId,
            showAllCategory,
            showEmptyCategory,
            isCheckPermissions
        )
    }

    override fun onSelectCategory(selectedCategory: Int) {
        val intent = Intent()
        intent.putExtra("id", selectedCategory)
        // The caller must read the result from the "id" key.
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectCategoryBinding.inflate(inflater)
        // The assertion holds because binding was assigned on the line above.
        return binding!!.root
    }

    override fun showLoading(show: Boolean) {
        // Starting a load hides the empty and retry panels; stopping it hides only the loader and
        // leaves whichever panel the presenter shows next.
        if (show) {
            binding?.layoutCategories?.emptyArea?.visibility = View.GONE
            binding?.layoutCategories?.retryBlockLayoout?.root?.visibility = View.GONE
        }
        binding?.layoutCategories?.loader?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding?.layoutCategories?.rvCategories?.apply {
            layoutManager = LinearLayoutManager(context)
            // This tells RecyclerView that changes to the list contents never resize the view
            // itself.
            setHasFixedSize(true)
            adapter = groupAdapter
        }
        binding?.toolbar?.apply {
            setNavigationIcon(R.drawable.ic_arrow_back_short)
            setTitle(R.string.title_activity_category)
            // The toolbar arrow goes through the presenter, just as onBackPressed does, so both
            // paths share one back handling.
            setNavigationOnClickListener { presenter.onBackPressed() }
        }

        binding?.layoutCategories?.retryBlockLayoout?.btnRetry?.setOnClickListener {
            presenter.onRetryClicked()
        }
    }

    /**
     * The retry and empty panels exclude each other; the loader is left as it is.
     */
    override fun showRetry() {
        binding?.layoutCategories?.retryBlockLayoout?.root?.visibility = View.VISIBLE
        binding?.layoutCategories?.emptyArea?.visibility = View.GONE
    }

    override fun showError(message: String) {
        // No dialog is shown while the activity is detached or finishing.
        activity
            ?.takeIf { !it.isFinishing }
            ?.let {
                AlertDialogFactory.createDialog(
                    requireActivity(),
                    message,
                    getString(R.string.alertOKButton),
                    null
                ).show()
            }
    }

    override fun showVerificationDialog(response: DocsVerification) {
        val fragment = DocsVerificationSheetFragment()
        // The verification response reaches the sheet as its arguments bundle.
        fragment.arguments = response.toBundle()
        fragment.show(parentFragmentManager)
    }

    override fun showEmpty() {
        binding?.layoutCategories?.emptyArea?.visibility = View.VISIBLE
        binding?.layoutCategories?.retryBlockLayoout?.root?.visibility = View.GONE
    }

    override fun showList(aList: List<Group>) {
        binding?.layoutCategories?.retryBlockLayoout?.root?.visibility = View.GONE
        binding?.layoutCategories?.emptyArea?.visibility = View.GONE
        // Groupie compares the new groups with the current ones and applies only the differences.
        groupAdapter.update(aList)
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    companion object {
        fun create(
            parentCategory: Int,
            showEmptyCategory: Boolean,
            showAllCategory: Boolean,
            isCheckPermissions: Boolean
        ): SelectCategoryFragment {
            val fragment = SelectCategoryFragment()
            val args = Bundle()
            // The flags are stored as booleans and the id as an int, which is what the delegates'
            // casts expect.
            args.putBoolean(EXTRA_SHOW_EMPTY, showEmptyCategory)
            args.putBoolean(EXTRA_SHOW_ALL_CATEGORY, showAllCategory)
            args.putBoolean(EXTRA_IS_CHECK_PERMISSIONS, isCheckPermissions)
            args.putInt(EXTRA_CATEGORY_ID, parentCategory)
            fragment.arguments = args
            return fragment
        }
    }
}
