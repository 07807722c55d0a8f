/*
 * Hosts the nested navigation graph for the home evaluation flow. It gets a ScreenInfo from the
 * navigation args or from the arguments bundle. It then inflates the home_evaluation graph and
 * picks the start destination from the HomeEvaluationScreenArgs subtype. The same args go to that
 * destination as its start arguments. Back presses also exit through the activity-scoped router.
 */
package com.syverix.home_evaluation.flow.presentation

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.syverix.bazaraki.R
import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize
import tj.somon.somontj.databinding.FragmentHomeEvaluationFlowBinding
import tj.somon.somontj.ui.categories.viewmodel.CategoriesViewModel

class HomeEvaluationFlowFragment : Hilt_HomeEvaluationFlowFragment() {

    private val navArgs by navArgs<HomeEvaluationFlowFragmentArgs>()

    // Falls back to the arguments bundle when the flow was opened via newInstance
    private val args: ScreenInfo by lazy {
        // Resolved on first access, which happens in onViewCreated; requireNotNull throws
        // IllegalStateException if neither source holds a ScreenInfo.
        navArgs.args ?: requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and up use the typed getParcelable overload, older versions the
                // deprecated one; both look up the key ScreenInfo's fully qualified class name.
                arguments?.getParcelable(
                    ScreenInfo::class.java.name,
                    ScreenInfo::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable<ScreenInfo>(
                    ScreenInfo::class.java.name,
                )
            },
        )
    }

    /**
     * Must not be read before onCreateView has inflated the layout that contains the child host;
     * NONE skips locking, so it should only be touched on the main thread.
     */
    private val navHostFragment: NavHostFragment by lazy(LazyThreadSafetyMode.NONE) {
        childFragmentManager.findFragmentById(R.id.homeEvaluationNavHostFragment)
                as NavHostFragment
    }

    private val routerViewModel: CategoriesViewModel by activityViewModels()
    /**
     * Nullable so onDestroyView can drop it and the fragment does not keep the view past its
     * lifetime.
     */
    private var binding: FragmentHomeEvaluationFlowBinding? = null

    @Parcelize
    class ScreenInfo(val args: HomeEvaluationScreenArgs) : DomainModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentHomeEvaluationFlowBinding.inflate(inflater)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navInflater = navHostFragment.navController.navInflater
        val graph = navInflater.inflate(R.navigation.home_evaluation)
        val args = args.args
        // The start destination has to be set on the graph before setGraph below installs it.
        when (args) {
            is HomeEvaluationScreenArgs.Features ->
                graph.setStartDestination(R.id.features)

            is HomeEvaluationScreenArgs.Question ->
                graph.setStartDestination(R.id.question)

            is HomeEvaluationScreenArgs.Report ->
                graph.setStartDestination(R.id.report)

            is HomeEvaluationScreenArgs.UserInfo ->
                graph.setStartDestination(R.id.userInfo)
        }
        // The chosen screen args become the arguments of the start destination, so the first
        // screen receives them directly.
        navHostFragment.navController.setGraph(graph, args.toBundle())
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the base handling so the shared activity-level router also leaves the flow.
        routerViewModel.router.exit()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance(
            args: HomeEvaluationScreenArgs,
        ): HomeEvaluationFlowFragment {
            val fragment = HomeEvaluationFlowFragment()
            // No navigation args exist on this path, so navArgs.args stays null and the args
            // property reads this bundle instead.
            fragment.arguments = ScreenInfo(args).toBundle()
            return fragment
        }
    }
}
