/*
 * Base class for screens that inflate a view binding, then turn a view model's navigation, effect
 * and state flows into navigation calls and handleState. The binding exists from onCreateView to
 * onDestroyView. onViewCreated passes the binding to initViews and then starts three collectors
 * tied to the view lifecycle. Both effects and states go to handleState. onStart shows or hides
 * MainFlowFragment's bottom navigation, and the push helpers go to the hosting AppActivity's push
 * processor.
 */
package tj.somon.somontj.ui.settings.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.launch
import tj.somon.somontj.AppActivity
import tj.somon.somontj.push.PushType
import tj.somon.somontj.ui.main.MainFlowFragment
import tj.somon.somontj.ui.settings.vw.BaseState
import tj.somon.somontj.ui.settings.vw.BaseViewModel
import tj.somon.somontj.ui.settings.vw.NavigationCommand

abstract class BaseFragment<BINDING : ViewBinding, STATE : BaseState, VM : BaseViewModel<*, *>>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> BINDING
) : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so the view can be released while the
     * fragment stays on the back stack.
     */
    var binding: BINDING? = null
        private set

    /**
     * Read on every onStart; a subclass overrides it to hide the bar.
     */
    open val isShowBottomNavigation = true

    abstract fun initViews(binding: BINDING)

    abstract fun getViewModel(): VM

    abstract fun handleState(state: STATE)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { initViews(it) }
        collectActions()

    }

    override fun onStart() {
        super.onStart()
        // Does nothing when detached or when no MainFlowFragment is among the activity's top-level
        // fragments.
        activity?.supportFragmentManager?.fragments
            ?.firstOrNull { it is MainFlowFragment }
            ?.let { it as? MainFlowFragment }
            ?.showBottomNavigation(isShowBottomNavigation)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun collectActions() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view stops and resubscribed on the next start.
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                getViewModel().provideNavigation().collect {
                    handleNavigation(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                getViewModel().provideEffect().collect {
                    handleState(it as STATE)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                getViewModel().provideState().collect {
                    handleState(it as STATE)
                }
            }
        }
    }

    private fun handleNavigation(navCommand: NavigationCommand) {
        // Without a NavController the command is dropped instead of crashing.
        val controller = try { findNavController() } catch (_: IllegalStateException) { return }
        when (navCommand) {
            is NavigationCommand.To -> controller.navigate(
                navCommand.id,
                navCommand.bundle,
                navCommand.options,
            )

            is NavigationCommand.Next -> controller.navigate(navCommand.directions)
            is NavigationCommand.Back -> {
                // Graph entries are not screens; with one screen left the activity handles back
                val stackSize = controller.currentBackStack.value
                    .count { backStackEntry -> backStackEntry.destination !is NavGraph }

                // Example: entries [graph, list, detail] count 2, so navigateUp pops detail;
                // [graph, list] count 1, so the activity handles back.
                if (stackSize <= 1) onBackPressed() else controller.navigateUp()
            }
        }
    }

    /**
     * Open so a screen can intercept back before the activity gets it.
     */
    open fun onBackPressed() {
        activity?.onBackPressed()
    }

    fun isContainProxyType(proxyType: PushType): Boolean {
        // False when the activity is not an AppActivity or has no push processor; requireActivity
        // throws if detached.
        return (requireActivity() as? AppActivity)?.pushProcessor?.isContainProxyType(proxyType) == true
    }

    fun popPushProxyType(): PushType {
        // Falls back to PushType.None in the same cases.
        return (requireActivity() as? AppActivity)?.pushProcessor?.popPushProxyType() ?: PushType.None
    }
}
