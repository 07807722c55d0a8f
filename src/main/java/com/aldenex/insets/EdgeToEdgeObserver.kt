/*
 * Makes a fragment's status bar transparent while it is resumed, and puts back the window's
 * earlier status-bar color and icon appearance when it pauses. The first onResume records those
 * original values and installs the window-insets listeners once, guarded by insetsApplied. Later
 * resumes only reapply the color and icon style. Insets go either to the toolbar's top margin plus
 * the root's bottom padding or, with no toolbar, to both of the root's paddings through a single
 * listener.
 */
package com.aldenex.insets

import android.graphics.Color
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class EdgeToEdgeObserver(
    private val fragment: Fragment,
    private val root: View,
    private val toolbarForTopInset: View?,
    private val consumeTopInset: Boolean,
    private val consumeBottomInset: Boolean,
    private val lightStatusBarIcons: Boolean?,
) : DefaultLifecycleObserver {

    /**
     * Null until the first onResume; after that it keeps the color from before this observer
     * touched the window, so repeated resume and pause cycles restore the original color, not the
     * transparent one.
     */
    private var savedStatusBarColor: Int? = null
    private var savedLightStatus: Boolean? = null
    /**
     * Becomes true on the first resume, so later resumes never stack or replace listeners.
     */
    private var insetsApplied = false

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        val window = fragment.requireActivity().window
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)

        if (savedStatusBarColor == null) {
            savedStatusBarColor = window.statusBarColor
            savedLightStatus = insetsController.isAppearanceLightStatusBars
        }

        window.statusBarColor = Color.TRANSPARENT

        // A null lightStatusBarIcons leaves the current icon appearance as it is.
        lightStatusBarIcons?.let(insetsController::setAppearanceLightStatusBars)

        // With a toolbar, its top margin takes the status-bar inset instead of the root's top
        // padding. A view holds only one insets listener, so without a toolbar the root's one
        // listener applies both the top and the bottom padding.
        if (!insetsApplied) {
            insetsApplied = true
            if (toolbarForTopInset != null) {
                toolbarForTopInset.addSystemTopMargin(consumeTopInset)
                root.addSystemBottomPadding(root, consumeBottomInset)
            } else {
                // The padding is captured once, outside the listener, so each insets pass adds to
                // the original values instead of piling up: an initial top of 8 with a 24 px
                // status bar gives 32 on every pass, not 56 and then 80.
                val initialPadding = root.recordInitialPadding()
                ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
                    root.setPadding(
                        root.paddingLeft,
                        initialPadding.t + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top,
                        root.paddingRight,
                        initialPadding.b + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom,
                    )
                    // The returned insets go on to child views; a consumed type is zeroed so
                    // children don't pad for it again.
                    WindowInsetsCompat.Builder(insets).apply {
                        if (consumeTopInset) setInsets(WindowInsetsCompat.Type.statusBars(), Insets.NONE)
                        if (consumeBottomInset) setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.NONE)
                    }.build()
                }
                root.requestApplyInsetsWhenAttached()
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        // When the fragment is no longer attached to an activity, nothing is restored.
        val window = fragment.activity?.window ?: return
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)

        savedStatusBarColor?.let { window.statusBarColor = it }
        savedLightStatus?.let(insetsController::setAppearanceLightStatusBars)
    }
}
