/*
 * Hosts the menu tab: it inflates a data-bound profile layout wired to an activity-scoped
 * ProfileViewModel and routes back presses through nested navigation hosts. Back first tries a
 * home-evaluation nav host found anywhere below this fragment. Next it goes to the profile nav
 * host's primary fragment if that fragment handles back itself, then to the profile host's own
 * stack. The activity finishes once nothing is left to pop.
 */
package tj.somon.somontj.ui.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import com.syverix.bazaraki.R
import com.aldenex.base.OnBackPressedListener
import tj.somon.somontj.databinding.FragmentProfileBinding
import tj.somon.somontj.ui.global.BaseFragment
import tj.somon.somontj.ui.menu.viewmodel.ProfileViewModel

class MenuFlowFragment : BaseFragment() {

    /**
     * activityViewModels shares one instance with every fragment of the same activity that asks
     * for it.
     */
    private val viewModel by activityViewModels<ProfileViewModel>()
    var binding: FragmentProfileBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileBinding.inflate(inflater).apply {
            vm = viewModel
            // Data binding observes view-model data for this fragment's view lifecycle.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not keep the destroyed view's binding.
        binding = null
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (!onBackPressedOnHomeEvaluation()) {
            val profileNavHost =
                childFragmentManager.findFragmentById(R.id.profileNavHostFragment) as NavHostFragment
            val primaryFragment = profileNavHost.childFragmentManager.primaryNavigationFragment

            when {
                primaryFragment is OnBackPressedListener -> {
                    primaryFragment.onBackPressed()
                }
                // popBackStack returns false when the profile stack has nothing left to pop.
                !profileNavHost.navController.popBackStack() -> {
                    requireActivity().finish()
                }
            }
        }
    }

    /**
     * Returns false only when no home-evaluation host exists or the profile host could not pop. In
     * the second case onBackPressed tries the profile stack again, fails, and finishes the
     * activity.
     */
    fun onBackPressedOnHomeEvaluation(): Boolean {
        val nestedNavHost =
            findFragmentByIdRecursively(this, R.id.homeEvaluationNavHostFragment) as? NavHostFragment
                ?: return false

        // Once the nested host's stack is empty, back pops the profile host instead, leaving the
        // evaluation flow.
        return if (nestedNavHost.navController.popBackStack()) {
            true
        } else {
            val profileNavHost = childFragmentManager.findFragmentById(R.id.profileNavHostFragment) as NavHostFragment
            profileNavHost.navController.popBackStack()
        }
    }

    /**
     * Depth-first: a direct child with the id wins, otherwise each child's subtree is searched in
     * order; null when no fragment matches.
     */
    fun findFragmentByIdRecursively(fragment: Fragment, id: Int): Fragment? {
        return fragment.childFragmentManager.findFragmentById(id)
            ?: fragment.childFragmentManager.fragments.firstNotNullOfOrNull { child ->
                findFragmentByIdRecursively(child, id)
            }
    }
}
