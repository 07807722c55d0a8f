/*
 * Base dialog that connects a view model's navigation, effect and state flows to the UI.
 * Collection is set up in onCreate and runs while the dialog is STARTED. States and effects both
 * go to the subclass's handleState, and navigation commands drive this dialog's NavController. On
 * each start, it also sets the bottom navigation visibility on the first MainFlowFragment in the
 * activity.
 */
package tj.somon.somontj.ui.recommendation

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.aldenex.base.BaseState
import com.aldenex.base.BaseViewModel
import com.aldenex.base.NavigationCommand
import kotlinx.coroutines.launch
import tj.somon.somontj.ui.main.MainFlowFragment

abstract class BaseDialogComposeFragment<STATE : BaseState, VM : BaseViewModel<*, *>> :
    DialogFragment() {

    /**
     * Read inside the collectors, so it is only accessed once the dialog first reaches STARTED.
     */
    abstract val viewModel: VM


    // Each flow is collected only while the fragment is at least STARTED
    private fun collectActions() {
        // Separate coroutines let the three flows be collected at the same time; each collection
        // is cancelled when the dialog drops below STARTED and begins again on the next start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationFlow().collect {
                    handleNavigation(it)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                effectFlow().collect {
                    // Effects are cast to STATE and sent to the same handler as states, so
                    // subclasses see no difference between the two.
                    @Suppress("UNCHECKED_CAST")
                    handleState(it as STATE)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow().collect {
                    @Suppress("UNCHECKED_CAST")
                    handleState(it as STATE)
                }
            }
        }
    }


    abstract fun handleState(state: STATE)

    /**
     * Overridable; onStart passes it to MainFlowFragment to show or hide the bottom navigation.
     */
    open val isShowBottomNavigation = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set up in onCreate on the fragment's lifecycleScope, so it runs once per dialog
        // instance.
        collectActions()
    }

    override fun onStart() {
        super.onStart()
        // Searches only the activity's top-level fragments; with no activity or no
        // MainFlowFragment, nothing happens.
        activity?.supportFragmentManager?.fragments?.filterIsInstance<MainFlowFragment>()
            ?.firstOrNull()
            ?.showBottomNavigation(isShowBottomNavigation)
    }

    private fun stateFlow() = viewModel.provideState()

    private fun navigationFlow() = viewModel.provideNavigation()

    private fun effectFlow() = viewModel.provideEffect()

    /**
     * Each command type maps to exactly one call on the NavController found from this dialog.
     */
    private fun handleNavigation(navCommand: NavigationCommand) {
        navCommand.run {
            val navController = findNavController()
            when (this) {
                is NavigationCommand.To -> {
                    navController.navigate(id, bundle, options)
                }
                is NavigationCommand.Back -> {
                    navController.navigateUp()
                }
                is NavigationCommand.Next -> {
                    navController.navigate(directions)
                }
            }
        }
    }
}
