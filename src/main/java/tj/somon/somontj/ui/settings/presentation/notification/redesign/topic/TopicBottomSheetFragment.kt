/*
 * Shows a notification topic's channels as a Compose bottom sheet and lets the user toggle them.
 * The topic is read from the fragment arguments and used both to build the view model through the
 * injected factory and as the screen's first state. Channel toggles go to the view model as
 * events. Effects are collected in onViewCreated: errors become a toast, and refreshed item lists
 * go to the host through onUpdateResultAction.
 */
package tj.somon.somontj.ui.settings.presentation.notification.redesign.topic

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.notifications.ItemTopic
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import tj.somon.somontj.deeplink.InternalDeeplinkProcessor
import tj.somon.somontj.ui.settings.presentation.notification.redesign.topic.TopicState.Effect
import tj.somon.somontj.ui.settings.presentation.notification.redesign.topic.TopicState.UiState
import javax.inject.Inject

@AndroidEntryPoint
class TopicBottomSheetFragment : Hilt_TopicBottomSheetFragment() {

    @Inject
    lateinit var internalDeeplinkProcessor: InternalDeeplinkProcessor

    @Inject
    lateinit var factory: TopicViewModel.Factory

    val viewModel: TopicViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The topic is passed in the arguments by newInstance
                val topic: ItemTopic = requireNotNull(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // API 33 and later use the typed getParcelable; older versions use the
                        // untyped call and a nullable cast, so a missing or wrong-typed value
                        // gives null and requireNotNull throws.
                        arguments?.getParcelable(ItemTopic::class.java.name, ItemTopic::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        arguments?.getParcelable(ItemTopic::class.java.name) as ItemTopic?
                    }
                )
                // The viewModels delegate only asks this factory for TopicViewModel, so casting
                // the created instance to T holds.
                @Suppress("UNCHECKED_CAST")
                return factory.create(topic) as T
            }
        }
    }

    /**
     * Set by the host after newInstance. While it is null, UpdateNotificationsList effects are
     * dropped. It is a plain field, so a fragment recreated by the system starts with it null.
     */
    var onUpdateResultAction: ((List<ViewTypeItem>) -> Unit)? = null

    @Composable
    override fun ScreenContent() {
        val topic: ItemTopic = requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(ItemTopic::class.java.name, ItemTopic::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable(ItemTopic::class.java.name) as ItemTopic?
            }
        )
        // Non-UiState emissions are filtered out, and initialValue lets the first frame draw the
        // argument topic before the flow emits.
        val state by viewModel.provideState().filterIsInstance<UiState>().collectAsStateWithLifecycle(initialValue = UiState(topic))
        SyverixAppTheme {
            TopicScreen(
                topic = state.topic,
                onChannelStateChanged = { channel, state ->
                    viewModel.processUIEvent(TopicEvent.ChannelStateChanged(channel, state))
                },
                onLinkClick = { queryParamsString ->
                    dismiss()
                    internalDeeplinkProcessor.processInternalDeeplink(queryParamsString)
                }
            )
        }
    }

    /**
     * Collection runs only while the view is at least STARTED, and restarts on each return to that
     * state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The effect flow can also carry UiState values; these are ignored because
                // ScreenContent renders state.
                viewModel.provideEffect().collect { effect ->
                    when (effect) {
                        is UiState -> Unit
                        is Effect.ShowErrorMessage -> showErrorMessage(effect.message)
                        is Effect.UpdateNotificationsList -> onUpdateResultAction?.invoke(effect.items)
                    }
                }
            }
        }
    }

    fun showErrorMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * toBundle fills the arguments that the view model factory and ScreenContent read back.
         */
        fun newInstance(topic: ItemTopic): TopicBottomSheetFragment = TopicBottomSheetFragment().apply {
            arguments = topic.toBundle()
        }
    }
}
