/*
 * Shows a URL full screen in a dialog fragment, rendering WebViewScreen in a ComposeView and
 * sending back presses to a shared WebViewState. The URL comes from the arguments set by
 * newInstance, and a blank one dismisses the dialog at once. Back is caught by a dialog key
 * listener and, on Android 13 and later, by an OnBackInvokedCallback registered in onStart and
 * removed in onStop. Both ask state.handleBack() first and dismiss only when it returns false.
 */
package com.syverix.inappwebview.ui.screen

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.syverix.inappwebview.ui.R
import com.syverix.inappwebview.ui.di.InAppWebViewComponent
import com.syverix.inappwebview.ui.di.create

class InAppWebViewDialog : DialogFragment() {

    /**
     * One instance per fragment, shared by the key listener, the back callback and the composed
     * screen.
     */
    private val state: WebViewState by lazy { WebViewState() }
    /**
     * Created on first access, which happens when the composition reads component.validator.
     */
    private val component: InAppWebViewComponent by lazy {
        InAppWebViewComponent::class.create()
    }
    /**
     * Kept so onStop can unregister exactly the callback that onStart registered; it is null when
     * none is registered.
     */
    private var onBackInvokedCallback: OnBackInvokedCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set before onCreateDialog runs, so the theme read there is this fullscreen
        // theme.
        setStyle(STYLE_NORMAL, R.style.Theme_Syverix_FullscreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), theme)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        // Back first navigates inside the web view; the dialog closes only when there is no history left.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // Returning true on ACTION_UP consumes the key, so the dialog's own back handling
                // does not also run; ACTION_DOWN and other keys return false.
                if (state.handleBack()) true
                else { dialog.dismiss(); true }
            } else false
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            val callback = OnBackInvokedCallback {
                // A false result means the web view had no history to go back to, so the dialog
                // closes.
                if (!state.handleBack()) dismiss()
            }
            onBackInvokedCallback = callback
            dialog?.onBackInvokedDispatcher
                ?.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback)
        }
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
    }

    override fun onStop() {
        // Unregistering and clearing the field here lets the next onStart register a fresh
        // callback without leaving a duplicate behind.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedCallback?.let {
                dialog?.onBackInvokedDispatcher?.unregisterOnBackInvokedCallback(it)
                onBackInvokedCallback = null
            }
        }
        super.onStop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A missing argument becomes an empty string, so an absent URL and a blank URL take the
        // same path.
        val url = requireArguments().getString(ARG_URL).orEmpty()
        if (url.isBlank()) {
            dismiss()
            // An empty placeholder is returned because onCreateView must still return a View while
            // the dismissal is pending.
            return FrameLayout(requireContext())
        }
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the lifecycle of the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // On onFinish the user sees a short toast but the dialog stays open; only onClose
                // dismisses it.
                WebViewScreen(
                    url = url,
                    isDarkTheme = null,
                    state = state,
                    urlValidator = component.validator,
                    onClose = { dismiss() },
                    onFinish = {
                        Toast.makeText(
                            context,
                            R.string.unable_to_load_external_link,
                            Toast.LENGTH_SHORT
                        ).show()
                    },
                )
            }
        }
    }

    companion object {
        /**
         * Key under which newInstance stores the URL and onCreateView reads it back.
         */
        private const val ARG_URL = "blog_url"

        /**
         * Stores the URL in the arguments bundle, so it is kept when the system recreates the
         * fragment.
         */
        fun newInstance(url: String): InAppWebViewDialog = InAppWebViewDialog().apply {
            arguments = bundleOf(ARG_URL to url)
        }
    }
}
