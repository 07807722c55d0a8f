/*
 * Hosts a nested Cicerone flow: its view is a single container, and its navigator places screens
 * in that container through the child fragment manager. The navigator is attached to the injected
 * holder only between resume and pause. Back presses go first to the current child when it handles
 * them, and going back with no earlier screen in the container calls onExit.
 */
package tj.somon.somontj.ui.global

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.appsflyer.R
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.aldenex.base.OnBackPressedListener

import javax.inject.Inject

import tj.somon.somontj.databinding.LayoutContainerBinding

abstract class FlowFragment : BaseFragment() {

    /**
     * Must be injected before onResume, which uses it.
     */
    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    /**
     * Lazy, so requireActivity and childFragmentManager are read only on first use, after the
     * fragment is attached.
     */
    val navigator: Navigator by lazy {
        object : AppNavigator(requireActivity(), R.id.container, childFragmentManager) {
            override fun activityBack() {
                onExit()
            }

            override fun setupFragmentTransaction(
                screen: FragmentScreen,
                fragmentTransaction: FragmentTransaction,
                currentFragment: Fragment?,
                nextFragment: Fragment
            ) {
                // Lets the fragment manager reorder the operations in each transaction; no
                // animations or other changes are added.
                fragmentTransaction.setReorderingAllowed(true)
            }
        }
    }

    private var binding: LayoutContainerBinding? = null

    open fun onExit() = Unit

    private fun getCurrentFragment(): OnBackPressedListener? =
        childFragmentManager.findFragmentById(R.id.container) as? OnBackPressedListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutContainerBinding.inflate(inflater)

        return binding?.root
    }

    override fun onBackPressed() {
        // The child handles the press when it is an OnBackPressedListener; otherwise
        // BaseFragment's handler runs.
        getCurrentFragment()?.onBackPressed() ?: super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Attached on resume and removed before super.onPause, so this flow's navigator is set
        // only while it is in the foreground.
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }
}
