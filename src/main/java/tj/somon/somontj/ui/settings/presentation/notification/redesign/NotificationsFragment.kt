/*
 * Hosts a Compose notifications settings screen whose view model is built by an injected factory
 * and scoped to this fragment. The view model's state stream is split: UI state is rendered by
 * Compose in ScreenContent, while one-off effects go through handleState. Those effects show a
 * toast, open a topic bottom sheet whose result is sent back to the view model as an update event,
 * or open the system app-details screen. Returning from that screen triggers a reload.
 */
package tj.somon.somontj.ui.settings.presentation.notification.redesign

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import com.syverix.bdui.items.domain.notifications.ItemTopic
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import tj.somon.somontj.extension.findNavControllerOrNull
import tj.somon.somontj.ui.settings.presentation.notification.redesign.topic.TopicBottomSheetFragment

@AndroidEntryPoint
class NotificationsFragment : Hilt_NotificationsFragment<NotificationsState, NotificationsViewModel>() {

    @Inject
    lateinit var factory: NotificationsViewModel.Factory

    // The view model is created once through the injected factory and cached for the fragment's lifetime
    private val viewModelLazy: Lazy<NotificationsViewModel> = run {
        // The store and creation extras both come from this fragment, so the view model lives as
        // long as the fragment rather than its activity.
        val owner = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this@NotificationsFragment }
        createViewModelLazy(
            NotificationsViewModel::class,
            { owner.value.viewModelStore },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            {
                // This factory ignores modelClass and always returns factory.create(), so it only
                // yields NotificationsViewModel; the unchecked cast relies on that.
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        // The lateinit factory is read only on the first access to viewModel,
                        // which must come after Hilt has injected this fragment.
                        return factory.create() as T
                    }
                }
            }
        )
    }

    override val viewModel: NotificationsViewModel
        get() = viewModelLazy.value

    @Composable
    override fun ScreenContent() {
        // Effects are filtered out here so Compose sees only UiState, and a default UiState is
        // rendered until the first one arrives.
        val state by viewModel.provideState()
            .filterIsInstance<NotificationsState.UiState>()
            .collectAsStateWithLifecycle(initialValue = NotificationsState.UiState())

        SyverixAppTheme {
            NotificationsScreen(
                state = state,
                onEvent = { viewModel.processUIEvent(it) },
                onBack = { findNavController().navigateUp() }
            )
        }
    }

    override fun handleState(state: NotificationsState) {
        when (state) {
            is NotificationsState.UiState -> Unit // handled in Compose via collectAsStateWithLifecycle
            is NotificationsState.Effect.ShowErrorMessage -> {
                showErrorMessage(state.message)
            }

            is NotificationsState.Effect.OpenTopicDetail -> {
                openTopicDetail(state.topic)
            }

            NotificationsState.Effect.OpenSettings -> {
                openSettings()
            }
        }
    }

    private fun showErrorMessage(message: String) {
        Toast.makeText(
            requireContext(),
            message,
            Toast.LENGTH_SHORT
        ).show()
    }

    fun openTopicDetail(topic: ItemTopic) {
        val bottomSheet = TopicBottomSheetFragment.newInstance(topic).apply {
            // Each time the sheet reports a value, the fragment forwards it to the view model as
            // an UpdateItems event.
            onUpdateResultAction = { value ->
                this@NotificationsFragment.viewModel.processUIEvent(NotificationsEvent.UpdateItems(value))
            }
        }
        bottomSheet.show(childFragmentManager)
    }

    fun openSettings() {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            addCategory(Intent.CATEGORY_DEFAULT)
            // The package name is a fixed string rather than read from the context, so settings
            // open for that package.
            data = Uri.fromParts(
                "package",
                "com.syverix.bazaraki",
                null
            )
        }
        settingLauncher.launch(intent)
    }

    override fun onBackPressed() {
        // If no nav controller is found, the back press does nothing here.
        findNavControllerOrNull()?.navigateUp()
    }

    /**
     * Registered in a property initializer so it exists before the fragment is created, as the
     * result API requires. The result code is ignored, so any return from settings triggers a
     * Reload.
     */
    private val settingLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        viewModel.processUIEvent(NotificationsEvent.Reload)
    }
}
