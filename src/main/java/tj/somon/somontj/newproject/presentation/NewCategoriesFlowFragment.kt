/*
 * Hosts a nested navigation graph whose start screen is picked from the ScreenInfo stored in the
 * fragment's arguments. newInstance packs the start type, rubrics and flag into a bundle.
 * onViewCreated reads the start type, sets the matching start destination and installs the graph
 * with arguments. Back presses pop the inner back stack first and, once it is empty, leave the
 * whole flow through the parent's router.
 */
package tj.somon.somontj.newproject.presentation

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.syverix.bazaraki.R
import com.syverix.domain.newbuilding.NewBuilding
import tj.somon.somontj.databinding.FragmentNewCategoriesFlowBinding
import tj.somon.somontj.model.system.FlowRouter
import tj.somon.somontj.newproject.presentation.newbuilding.util.NewBuildingsFlowArgs
import tj.somon.somontj.presentation.categoies.LiteCategory
import tj.somon.somontj.ui.base.ViewModelContainer

class NewCategoriesFlowFragment : Hilt_NewCategoriesFlowFragment() {

    /**
     * Walks up the parent chain and takes the router of the nearest ViewModelContainer's view
     * model; if none is found it is null, and back on the first screen then does nothing.
     */
    val parentRouter: FlowRouter? by lazy {
        generateSequence(parentFragment) { it.parentFragment }
            .filterIsInstance<ViewModelContainer>()
            .firstOrNull()
            ?.viewModel
            ?.router
    }

    /**
     * Resolved on first use from the child fragment manager.
     */
    private val navHostFragment by lazy(LazyThreadSafetyMode.NONE) {
        childFragmentManager.findFragmentById(R.id.newCategoriesNavHostFragment) as NavHostFragment
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val navGraph = navHostFragment.navController.navInflater.inflate(R.navigation.new_categories)
        // Handed unchanged to the start destination unless the start type is NewBuildingCard.
        var args = arguments

        // The typed getParcelable overload exists only from API 33
        val screenInfo = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable(ScreenInfo::class.java.name, ScreenInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<ScreenInfo>(ScreenInfo::class.java.name)
        }

        // A missing ScreenInfo throws IllegalStateException, so the fragment must be created
        // through newInstance.
        val startType = screenInfo?.type ?: error("Required value was null.")
        when (startType) {
            NewCategoriesStartType.AllCategories -> {
                navGraph.setStartDestination(R.id.allCategories)
            }
            NewCategoriesStartType.NewBuilding -> {
                navGraph.setStartDestination(R.id.newBuildingList)
            }
            is NewCategoriesStartType.NewBuildingCard -> {
                navGraph.setStartDestination(R.id.newBuildingCard)
                // The card screen gets NewBuilding.DEFAULT with only its slug replaced, plus the
                // slug itself, in place of the original arguments.
                args = NewBuildingsFlowArgs(
                    newBuilding = NewBuilding.DEFAULT.copy(slug = startType.slug),
                    slug = startType.slug
                ).toBundle()
            }
        }

        navHostFragment.navController.setGraph(navGraph, args)
    }

    override fun onBackPressed() {
        // popBackStack returns false when nothing is left to pop, so the flow exits through the
        // parent router.
        if (!navHostFragment.navController.popBackStack()) {
            parentRouter?.exit()
        }
    }

    private var binding: FragmentNewCategoriesFlowBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewCategoriesFlowBinding.inflate(inflater)

        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared so the binding does not keep the destroyed view hierarchy alive.
        binding = null

        super.onDestroyView()
    }

    companion object {

        fun newInstance(
            type: NewCategoriesStartType,
            rubrics: List<LiteCategory>,
            isShowNewBuildingCategory: Boolean
        ): NewCategoriesFlowFragment {
            return NewCategoriesFlowFragment().apply {
                arguments = ScreenInfo(isShowNewBuildingCategory, rubrics, type).toBundle()
            }
        }
    }
}
