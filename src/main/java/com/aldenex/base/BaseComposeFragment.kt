/*
 * Base for Compose-backed fragments driven by a view model. onCreateView hosts ScreenContent in a
 * ComposeView. onViewCreated starts collecting navigation commands, effects and, unless disabled,
 * state while the view lifecycle is at least STARTED. Effects and states both reach handleState
 * cast to the subclass's state type. On each start the fragment tells the first
 * OnBottomNavigationProvider in the activity whether to show the bottom navigation.
 */
package com.aldenex.base

import android.content.Context.INPUT_METHOD_SERVICE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import com.aldenex.OnBottomNavigationProvider
import com.aldenex.extensions.repeatableCollect

abstract class BaseComposeFragment<STATE : BaseState, VM : com.aldenex.base.BaseViewModel<*, *>> :
    Fragment(), OnBackPressedListener {

    open val isShowBottomNavigation = true
    open val isCollectBaseState = true

    abstract val viewModel: VM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            ScreenContent()
        }
        return composeView
    }

    @Composable
    open fun ScreenContent() {

    }

    @Suppress("UNCHECKED_CAST")
    private fun collectActions() {
        viewLifecycleOwner.repeatableCollect(Lifecycle.State.STARTED, viewModel.provideNavigation()) {
            handleNavigation(it)
        }

        viewLifecycleOwner.repeatableCollect(Lifecycle.State.STARTED, viewModel.provideEffect()) {
            handleState(it as STATE)
        }

        if (isCollectBaseState) {
            viewLifecycleOwner.repeatableCollect(Lifecycle.State.STARTED, viewModel.provideState()) {
                handleState(it as STATE)
            }
        }
    }

    open fun handleNavigation(navCommand: NavigationCommand) {
        // findNavController throws IllegalStateException when no NavController is reachable; in
        // that case the command is dropped.
        try {
            findNavController()
        } catch (e: IllegalStateException) {
            return
        }
        val navController = findNavController()
        when (navCommand) {
            is NavigationCommand.Back -> {
                // Nested graphs are not real screens, so only destinations are counted
                val list = navController.currentBackStack.value.filter { it.destination !is NavGraph }
                // Example: a back stack holding one NavGraph and one fragment destination counts
                // as 1, so onBackPressed runs instead of navigateUp. With two destinations,
                // navigateUp pops the top one.
                if (list.count() <= 1) {
                    onBackPressed()
                } else {
                    navController.navigateUp()
                }
            }

            is NavigationCommand.Next -> navController.navigate(navCommand.directions)

            is NavigationCommand.To -> navController.navigate(
                navCommand.id,
                navCommand.bundle,
                navCommand.options
            )

        }
    }

    abstract fun handleState(state: STATE)

    /**
     * Empty by default, so a Back command at the first destination does nothing unless a subclass
     * overrides this.
     */
    override fun onBackPressed() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectActions()
    }

    override fun onStart() {
        super.onStart()
        // Only the activity's top-level fragments are searched, and only the first provider found
        // is told.
        activity?.supportFragmentManager?.fragments?.firstOrNull { it is OnBottomNavigationProvider }
            ?.let {
                (it as OnBottomNavigationProvider).showBottomNavigation(isShowBottomNavigation)
            }
    }

    fun hideKeyboard() {
        // Returns without acting if there is no context or no focused view. The flags value 0 asks
        // for no special hide behavior.
        val imm = context?.applicationContext?.getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
            ?: return
        val view = activity?.currentFocus ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
