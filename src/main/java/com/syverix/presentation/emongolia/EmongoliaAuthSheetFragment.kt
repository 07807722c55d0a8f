/*
 * Shows a bottom sheet whose Compose content renders the view model's auth state and calls
 * linkUser when the button is tapped. Effects from the view model are collected only while the
 * view is at least started. An OpenLink effect opens the browser at its redirect URL, and an
 * OpenLogin effect starts the login activity through loginLauncher. When login returns, linkUser
 * runs again; otherwise the sheet is dismissed.
 */
package com.syverix.presentation.emongolia

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.syverix.bazaraki.R
import com.syverix.core.provideUIState
import com.aldenex.extensions.openBrowser
import com.aldenex.theme.SyverixAppTheme

import javax.inject.Inject

import kotlinx.coroutines.launch

import tj.somon.somontj.ui.login.LogInActivity
import tj.somon.somontj.ui.settings.vw.ViewModelFactory

class EmongoliaAuthSheetFragment : Hilt_EmongoliaAuthSheetFragment() {

    /**
     * Injected by Hilt; it must be set before viewModel is first read, because the lazy delegate
     * calls factory.create().
     */
    @Inject lateinit var factory: EmongoliaAuthViewModel.Factory

    val viewModel: EmongoliaAuthViewModel by viewModels { ViewModelFactory { factory.create() } }

    /**
     * Registered while the fragment is being constructed, because result launchers must be
     * registered before the fragment is created. Only RESULT_OK retries linking; a cancelled login
     * dismisses the sheet.
     */
    private val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) viewModel.linkUser()
            else dismissAllowingStateLoss()
        }

    /**
     * Maps each effect to one UI action; OpenLogin goes through loginLauncher so the login result
     * reaches its callback.
     */
    private fun handleEffect(effect: EmongoliaEffect) = when (effect) {
        is EmongoliaEffect.OpenLink -> openBrowser(effect.redirectUrl)
        is EmongoliaEffect.OpenLogin -> {
            loginLauncher.launch(LogInActivity.getStartIntent(requireContext()))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //  setting style
        val theme = R.style.AuthorBottomSheetTheme
        // The dialog is created after onCreate, so setting the style here applies this theme to
        // it.
        setStyle(STYLE_NORMAL, theme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val effects = viewModel.provideEffect()
        val owner = viewLifecycleOwner
        // Collect effects only while the view is at least started
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effects.collect { effect -> handleEffect(effect) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            SyverixAppTheme {
                // EmongoliaAuthState() is shown until the state flow first emits.
                val uiState = viewModel.provideUIState().collectAsStateWithLifecycle(EmongoliaAuthState())
                EmongoliaAuthScreen(
                    viewState = uiState.value,
                    onButtonClick = { viewModel.linkUser() }
                )
            }
        }
    }

    companion object {
        fun getInstance(): EmongoliaAuthSheetFragment = EmongoliaAuthSheetFragment()
    }
}
