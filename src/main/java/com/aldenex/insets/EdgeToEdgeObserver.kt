package com.aldenex.insets

import android.graphics.Color
import android.view.View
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

    private var savedStatusBarColor: Int? = null
    private var savedLightStatus: Boolean? = null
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

        // Saved only on the first resume, so later resumes don't record this observer's own
        // transparent color as the original.
        if (savedStatusBarColor == null) {
            savedStatusBarColor = window.statusBarColor
            savedLightStatus = insetsController.isAppearanceLightStatusBars
        }

        window.statusBarColor = Color.TRANSPARENT

        // Null leaves the current icon appearance unchanged.
        lightStatusBarIcons?.let(insetsController::setAppearanceLightStatusBars)

        // With a toolbar, its top margin takes the status-bar inset instead of the root's top
        // padding.
        if (!insetsApplied) {
            insetsApplied = true
            if (toolbarForTopInset != null) {
                toolbarForTopInset.addSystemTopMargin(consumeTopInset)
            } else {
                root.addSystemTopPadding(root, consumeTopInset)
            }

            root.addSystemBottomPadding(root, consumeBottomInset)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        // The activity may already be gone here; then nothing is restored.
        val window = fragment.activity?.window ?: return
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)

        savedStatusBarColor?.let { window.statusBarColor = it }
        savedLightStatus?.let(insetsController::setAppearanceLightStatusBars)
    }
}
