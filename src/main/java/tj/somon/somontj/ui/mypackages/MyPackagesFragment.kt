/*
 * Hosts the My Packages screen: a Hilt-injected factory supplies the view model, and a Compose
 * view renders its state. The state flow is collected in onCreateView and passed to
 * MyPackagesScreen, whose events go back through processUIEvent, so the screen redraws through
 * Compose rather than through handleState. Back navigation comes from both the screen's back
 * button and onBackPressed.
 */
package tj.somon.somontj.ui.mypackages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import tj.somon.somontj.extension.findNavControllerOrNull

@AndroidEntryPoint
class MyPackagesFragment : Hilt_MyPackagesFragment<MyPackagesState, MyPackagesViewModel>() {

    @Inject
    lateinit var factory: MyPackagesViewModel.Factory

    override val viewModel: MyPackagesViewModel by run {
        // The view model is scoped to this fragment and built by the injected factory.
        val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this@MyPackagesFragment }
        createViewModelLazy(
            MyPackagesViewModel::class,
            storeProducer = { owner.viewModelStore },
            extrasProducer = {
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            factoryProducer = {
                object : ViewModelProvider.Factory {
                    /**
                     * The requested class is ignored and the factory's result is cast to T, which
                     * holds only because the lazy above asks for MyPackagesViewModel.
                     */
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        @Suppress("UNCHECKED_CAST")
                        return factory.create() as T
                    }
                }
            },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                SyverixAppTheme {
                    // Collection follows the lifecycle and pauses while it is below STARTED, so no
                    // state is gathered for a hidden screen.
                    val state by viewModel.provideState()
                        .collectAsStateWithLifecycle()
                    // The cast assumes every emitted state is a UiState, the only subtype declared
                    // for MyPackagesState; remember keeps both callbacks the same across
                    // recompositions.
                    MyPackagesScreen(
                        state = state as MyPackagesState.UiState,
                        onEvent = remember(viewModel) { viewModel::processUIEvent },
                        onBackClick = remember(this@MyPackagesFragment) {
                            { this@MyPackagesFragment.findNavController().navigateUp() }
                        },
                    )
                }
            }
        }
    }

    /**
     * Nothing is done here because the screen draws UiState straight from the collected flow.
     */
    override fun handleState(state: MyPackagesState) {
        when (state) {
            is MyPackagesState.UiState -> Unit
        }
    }

    /**
     * The null-tolerant lookup makes a back press do nothing when there is no nav controller,
     * instead of throwing as findNavController would.
     */
    override fun onBackPressed() {
        findNavControllerOrNull()?.navigateUp()
    }

}
