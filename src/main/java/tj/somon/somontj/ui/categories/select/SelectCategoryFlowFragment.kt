/*
 * Hosts a nested navigation flow for choosing a category. It builds its own Cicerone instance
 * around a FlowRouter that wraps the injected outer router, then hands that child router and
 * navigator holder to the activity-scoped CategoriesViewModel so the screens inside the flow
 * navigate within it. Launch flags are written to the arguments bundle by create and read back by
 * delegates. On first creation the flow opens the category selection screen, and onExit leaves
 * through the outer router.
 */
package tj.somon.somontj.ui.categories.select

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.MvpView
import tj.somon.somontj.Screens
import tj.somon.somontj.extension.BundleExtractorDelegate
import tj.somon.somontj.extension.setLaunchScreen
import tj.somon.somontj.model.system.FlowRouter
import tj.somon.somontj.ui.categories.viewmodel.CategoriesViewModel
import tj.somon.somontj.ui.global.FlowFragment

@AndroidEntryPoint
class SelectCategoryFlowFragment :
    Hilt_SelectCategoryFlowFragment(),
    MvpView {

    private val viewModel: CategoriesViewModel by activityViewModels()

    /**
     * Missing arguments or a missing key yield false. A stored value of any other type throws
     * ClassCastException instead of being coerced; the two flags below follow the same rule.
     */
    private val showEmptyCategory: Boolean by BundleExtractorDelegate<Fragment, Boolean> { fragment ->
        val value = fragment.arguments?.get("com.syverix.bazaraki.EXTRA_SHOW_EMPTY") ?: false
        if (value !is Boolean) {
            throw ClassCastException("Property for com.syverix.bazaraki.EXTRA_SHOW_EMPTY has different class type")
        }
        value
    }
    private val showAllCategory: Boolean by BundleExtractorDelegate<Fragment, Boolean> { fragment ->
        val value = fragment.arguments?.get("com.syverix.bazaraki.EXTRA_SHOW_ALL_CATEGORY") ?: false
        if (value !is Boolean) {
            throw ClassCastException("Property for com.syverix.bazaraki.EXTRA_SHOW_ALL_CATEGORY has different class type")
        }
        value
    }
    private val isCheckPermissions: Boolean by BundleExtractorDelegate<Fragment, Boolean> { fragment ->
        val value = fragment.arguments?.get("com.syverix.bazaraki.EXTRA_IS_CHECK_PERMISSIONS") ?: false
        if (value !is Boolean) {
            throw ClassCastException("Property for com.syverix.bazaraki.EXTRA_IS_CHECK_PERMISSIONS has different class type")
        }
        value
    }

    @Inject
    lateinit var router: Router

    override fun onCreate(savedInstanceState: Bundle?) {
        // navigatorHolder is assigned before super.onCreate, so it is already set when the base
        // class's onCreate runs.
        val cicerone = Cicerone.create(FlowRouter(router))

        // The view model outlives this fragment, so each onCreate overwrites its router and holder
        // with this instance's Cicerone.
        viewModel.router = cicerone.router
        viewModel.navigatorHolder = cicerone.getNavigatorHolder()

        navigatorHolder = cicerone.getNavigatorHolder()

        super.onCreate(savedInstanceState)

        // After recreation the restored child stack is kept, which avoids pushing a second launch
        // screen on top of it.
        if (childFragmentManager.fragments.isEmpty()) {
            navigator.setLaunchScreen(
                Screens.SelectCategory(
                    parentCategoryId = -1,
                    showEmpty = showEmptyCategory,
                    showAllCategory = showAllCategory,
                    isCheckPermissions = isCheckPermissions,
                ),
            )
        }
    }

    companion object {

        fun create(
            showEmptyCategory: Boolean,
            showAllCategory: Boolean,
            isCheckPermissions: Boolean,
        ): SelectCategoryFlowFragment {
            val fragment = SelectCategoryFlowFragment()
            val bundle = Bundle()
            // These keys must match the ones the delegates read, or the flags silently fall back
            // to false.
            bundle.putBoolean("com.syverix.bazaraki.EXTRA_SHOW_EMPTY", showEmptyCategory)
            bundle.putBoolean("com.syverix.bazaraki.EXTRA_SHOW_ALL_CATEGORY", showAllCategory)
            bundle.putBoolean("com.syverix.bazaraki.EXTRA_IS_CHECK_PERMISSIONS", isCheckPermissions)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Exits through the injected outer router, not the flow's own router, so the whole flow is
     * closed.
     */
    override fun onExit() {
        router.exit()
    }
}
