/*
 * Hosts the document verification step. A Compose screen draws the view model's UI state and sends
 * user events back to it, while effect states reach handleState to open a browser, show the banned
 * dialog or show a toast. The browser is launched for a result, so coming back from it sends
 * OnReturnedFromBrowser to the view model.
 */
package com.syverix.postad.internal.flows.verification

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.syverix.core.network.providers.TokenProvider
import com.syverix.postad.R
import com.syverix.postad.internal.showBannedDialogAndFinish
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance

@AndroidEntryPoint
internal class DocumentVerificationFragment : Hilt_DocumentVerificationFragment<DocumentVerificationState, DocumentVerificationViewModel>() {

    @Inject
    lateinit var factory: DocumentVerificationViewModel.Factory

    @Inject
    lateinit var tokenProvider: TokenProvider

    /**
     * Created lazily on first access through DocumentVerificationFactory, so the injected factory
     * and the fragment arguments must both be in place by then.
     */
    override val viewModel: DocumentVerificationViewModel by viewModels(
        factoryProducer = { DocumentVerificationFactory(this) },
    )

    /**
     * Registered during construction, before the fragment starts, as the result API requires. The
     * result data is ignored, so any return from the browser counts.
     */
    private val browserLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.processUIEvent(DocumentVerificationEvent.OnReturnedFromBrowser)
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // Effects are filtered out here and go only to handleState. An empty UiState is shown
            // until the first one arrives.
            val state by viewModel.provideState()
                .filterIsInstance<DocumentVerificationState.UiState>()
                .collectAsStateWithLifecycle(DocumentVerificationState.UiState())

            SyverixAppTheme {
                DocumentVerificationScreen(
                    state.actionBar,
                    state.bottomControls,
                    state.isLoading,
                    { event -> viewModel.processUIEvent(event) }
                )
            }
        }
    }

    /**
     * UiState needs no action here because the Compose content above already collects it.
     */
    override fun handleState(state: DocumentVerificationState) {
        when (state) {
            is DocumentVerificationState.UiState -> Unit
            is DocumentVerificationState.Effect.OpenBrowser -> openYotiBrowser(state.url)
            is DocumentVerificationState.Effect.ShowBannedDialog -> showBannedDialogAndFinish(state.message)
            is DocumentVerificationState.Effect.ShowToast -> Toast.makeText(
                requireContext(),
                state.message,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun openYotiBrowser(url: String) {
        // A null token leaves the headers bundle empty, so the page opens without an Authorization
        // header.
        val token = tokenProvider.getToken()?.let { "Token $it" }

        // Extra headers picked up by browsers that support this extra
        val headers = Bundle().apply {
            if (token != null) {
                putString("Authorization", token)
            }
        }

        // A failed launch, such as when no app handles the URL, is logged with the URL and shown
        // as a generic error toast instead of crashing.
        runCatching {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
                putExtra("com.android.browser.headers", headers)
            }

            browserLauncher.launch(intent)
        }.onFailure { error ->
            Log.e("DocVerificationFragment", "openYotiBrowser failed url=$url", error)
            Toast.makeText(requireContext(), R.string.common_error_description, Toast.LENGTH_LONG).show()
        }
    }

    companion object
}
