/*
 * Fragment base that inflates its view binding through the constructor's Inflate function, lets
 * the subclass set up views, then collects the view model's navigation, effect and state flows on
 * the view lifecycle while it is at least started. Effects and states both go to handleState. Each
 * start tells the activity's bottom navigation host whether to show the bar. Navigation commands
 * run on the fragment's NavController, falling back to the activity's back dispatcher.
 */
package com.aldenex.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.aldenex.OnBottomNavigationProvider
import com.aldenex.extensions.repeatableCollect

/**
 * View-binding counterpart of [BaseComposeFragment]: inflates [BINDING], hands it to [initViews],
 * and routes the view model's states, effects and navigation commands while the view is started.
 */
abstract class BaseFragment<BINDING : ViewBinding, STATE : BaseState, VM : BaseViewModel<*, *>>(
    private val inflate: Inflate<BINDING>
) : Fragment(), OnBackPressedListener {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: BINDING? = null
        /**
         * Only this class writes it, so subclasses can read the binding but never swap it.
         */
        private set

    /**
     * Subclasses override this to hide the bar; it is read on every onStart.
     */
    open val isShowBottomNavigation = true

    abstract val viewModel: VM

    abstract fun initViews(binding: BINDING)

    abstract fun handleState(state: STATE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = inflate(inflater, container, false)
        return binding?.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up before any flow is collected, so the first state finds them ready.
        binding?.let { initViews(it) }
        with(viewLifecycleOwner) {
            repeatableCollect(Lifecycle.State.STARTED, viewModel.provideNavigation()) { handleNavigation(it) }
            // The cast is unchecked, so an effect of another type is not caught here but fails
            // once handleState uses it.
            repeatableCollect(Lifecycle.State.STARTED, viewModel.provideEffect()) { handleState(it as STATE) }
            repeatableCollect(Lifecycle.State.STARTED, viewModel.provideState()) { handleState(it as STATE) }
        }
    }

    override fun onStart() {
        super.onStart()
        // Only the activity's top-level fragments are searched, and the first provider found gets
        // the flag.
        activity?.supportFragmentManager?.fragments?.firstOrNull { it is OnBottomNavigationProvider }
            ?.let { (it as OnBottomNavigationProvider).showBottomNavigation(isShowBottomNavigation) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    open fun handleNavigation(navCommand: NavigationCommand) {
        // Without a NavController the command is dropped.
        val navController = try { findNavController() } catch (e: IllegalStateException) { return }
        when (navCommand) {
            is NavigationCommand.Back -> {
                // With one real screen left there is nothing to go up to.
                if (navController.currentBackStack.value.count { it.destination !is NavGraph } <= 1) {
                    // For example, a back stack of graph then home counts one screen, so back goes
                    // to the activity.
                    onBackPressed()
                } else {
                    navController.navigateUp()
                }
            }
            is NavigationCommand.Next -> navController.navigate(navCommand.directions)
            is NavigationCommand.To -> navController.navigate(navCommand.id, navCommand.bundle, navCommand.options)
        }
    }

    /**
     * The activity's dispatcher runs its enabled callbacks or finishes the activity.
     */
    override fun onBackPressed() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
