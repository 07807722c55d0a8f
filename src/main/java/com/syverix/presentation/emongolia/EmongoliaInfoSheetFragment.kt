/*
 * Shows e-Mongolia info as a Compose bottom sheet that redraws from the view model's UI state, and
 * whose button asks the view model to link the user. The view model is built from the
 * EmongoliaInfo that getInstance stores in the arguments. The view model's effects either open a
 * browser link or start login. A successful login retries the link, and any other login result
 * closes the sheet.
 */
package com.syverix.presentation.emongolia

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.syverix.bazaraki.R
import com.syverix.core.provideUIState
import com.aldenex.extensions.openBrowser
import com.aldenex.theme.SyverixAppTheme
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.ui.login.LogInActivity
import tj.somon.somontj.ui.settings.vw.ViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.launch

class EmongoliaInfoSheetFragment : Hilt_EmongoliaInfoSheetFragment() {

    @Inject
    lateinit var factory: EmongoliaInfoViewModel.Factory

    /**
     * This is registered as a property initializer so registration happens when the fragment is
     * constructed, before it is created, as the Activity Result API requires.
     */
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.linkUser()
        } else {
            // The state-loss variant avoids an exception if this result arrives after state
            // was saved.
            dismissAllowingStateLoss()
        }
    }

    /**
     * This is built lazily on first access. The !! throws if the fragment was created without
     * getInstance and so has no "info" argument.
     */
    val viewModel: EmongoliaInfoViewModel by viewModels {
        ViewModelFactory {
            factory.create(arguments?.getParcelable("info")!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val effects = viewModel.provideEffect()
        val owner = viewLifecycleOwner
        val handler = easyEffectHandler()
        // Effects are only collected while the view is at least STARTED
        owner.lifecycleScope.launch {
            // Collection is cancelled on STOP and starts with a fresh collect on each return to
            // STARTED. The whole loop ends when the view lifecycle is destroyed.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effects.collect { handler(it) }
            }
        }
    }

    private fun easyEffectHandler(): suspend (value: EmongoliaEffect) -> Unit = {
        when(it) {
            is EmongoliaEffect.OpenLink -> openBrowser(it.redirectUrl)

            is EmongoliaEffect.OpenLogin -> {
                // The login result comes back to loginLauncher, which either links the user or
                // dismisses the sheet.
                loginLauncher.launch(LogInActivity.getStartIntent(requireContext()))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AuthorBottomSheetTheme)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                SyverixAppTheme {
                    // The default EmongoliaInfoState, with no link button and no message, is shown
                    // until the first state is emitted.
                    val state by viewModel.provideUIState().collectAsStateWithLifecycle(EmongoliaInfoState())
                    EmongoliaInfoScreen(state) {
                        viewModel.linkUser()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The key "info" must match the one the view model factory reads.
         */
        fun getInstance(emongolia: EmongoliaInfo) = EmongoliaInfoSheetFragment().apply { arguments = bundleOf("info" to emongolia) }
    }
}
