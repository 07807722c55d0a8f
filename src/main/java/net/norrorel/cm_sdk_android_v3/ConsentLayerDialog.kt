/*
 * Shows a consent layer as a full-window Dialog on top of an Activity, hosting a container view
 * supplied by WebViewContainer. The position, corner radius, background style, navigation bar
 * color and safe-area settings all come from ConsentLayerUIConfig. show() checks that the activity
 * is usable and dismisses any earlier dialog. It then builds a ConstraintLayout root, configures
 * the dialog window (background, navigation bar, gravity) and calls setupContainer, which adds the
 * container with its constraints, inset padding and rounded outline clip. The single dialog field
 * is the shared state. After a successful show, the instance observes the activity lifecycle so
 * that onDestroy or dismiss() tears the dialog down and unregisters the observer.
 */
package net.norrorel.cm_sdk_android_v3

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.Window
import android.view.WindowManager

import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Holds at most one Dialog at a time, because show() always dismisses the previous one before
 * creating another. The DialogFactory parameter defaults to DefaultDialogFactory, so callers can
 * supply a different factory without changing this class.
 */
@Keep
class ConsentLayerDialog(
    private val activity: Activity,
    private val config: ConsentLayerUIConfig,
    private val webViewContainer: WebViewContainer,
    private val webViewManager: WebViewManager,
    private val dialogFactory: DialogFactory = DefaultDialogFactory()
) : DefaultLifecycleObserver {

    companion object {
        private const val CONTAINER_ELEVATION = 8f
        /**
         * A Position whose value equals this constant takes the custom branch, which uses the
         * gravity, width and height carried by the Position itself.
         */
        private const val CUSTOM_POSITION_VALUE = 3

        fun isCustomPosition(position: ConsentLayerUIConfig.Position): Boolean {
            return position.value == CUSTOM_POSITION_VALUE
        }
    }

    /**
     * Null before the first show, after dismiss(), and after show() fails in either catch block;
     * non-null only while a created dialog is owned by this instance.
     */
    private var dialog: Dialog? = null

    fun show() {
        // A destroyed or finishing activity cannot host a new window, so show() returns early
        // without touching the current dialog or the observer.
        if (activity.isDestroyed || activity.isFinishing) {
            Log.w("ConsentLayerDialog", "Cannot show dialog: Activity is not valid")
            return
        }
        
        // Clears any dialog from an earlier show() and unregisters the lifecycle observer; the
        // observer is added again only at the end of a successful show.
        dismiss()

        try {
            dialog = dialogFactory.createDialog(activity)
            val rootLayout = createRootLayout()
            dialog!!.setContentView(rootLayout)
            dialog!!.setCancelable(config.isCancelable)
            dialog!!.window?.apply {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // Sets a transparent default first; applyBackgroundStyle on the next line replaces
                // it with the configured style.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                applyBackgroundStyle(this)
                config.navigationBarColor?.let { colorInt ->
                    // For Android R+ (API 30+), ensure decorFitsSystemWindows is false
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // With a navigation bar color set, content is laid out edge to edge under
                        // the system bars on API 30 and above; applySafeAreaInsets then uses
                        // gesture insets for the bottom.
                        WindowCompat.setDecorFitsSystemWindows(this, false)
                    }
                    
                    setNavigationBarColor(colorInt)
                    
                    // For transparent navigation bar, also hide the navigation bar
                    if (colorInt == Color.TRANSPARENT) {
                        val insetsController = WindowCompat.getInsetsController(this, decorView)
                        insetsController.hide(WindowInsetsCompat.Type.navigationBars())
                        // Set behavior to allow swipe gesture to temporarily show the bar
                        insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    }
                } ?: run {
                    // For Android R+ (API 30+), when navigationBarColor is null,
                    // the decor fits system windows if safe area is respected
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // Without a bar color, the decor fits system windows only when
                        // respectsSafeArea is true, so the system keeps content out of the bars in
                        // that case.
                        WindowCompat.setDecorFitsSystemWindows(this, config.respectsSafeArea)
                    }
                }
                when {
                    config.position == ConsentLayerUIConfig.Position.HALF_SCREEN_BOTTOM -> {
                        setGravity(Gravity.BOTTOM)
                        setupContainer(rootLayout, isTop = false, isFullScreen = false, isCustom = false)
                    }
                    config.position == ConsentLayerUIConfig.Position.HALF_SCREEN_TOP -> {
                        setGravity(Gravity.TOP)
                        setupContainer(rootLayout, isTop = true, isFullScreen = false, isCustom = false)
                    }
                    isCustomPosition(config.position) -> {
                        setGravity(config.position.gravity)
                        setupContainer(rootLayout, isTop = false, isFullScreen = false, isCustom = true)
                    }
                    else -> {
                        setGravity(Gravity.CENTER)
                        setupContainer(rootLayout, isTop = false, isFullScreen = true, isCustom = false)
                    }
                }
            }
            // The listener only logs; it does not clear the dialog field or remove the lifecycle
            // observer.
            dialog!!.setOnDismissListener { Log.d("CMPConsentLayerDialog", "Dialog dismissed") }
            dialog!!.show()
        } catch (e: android.view.WindowManager.BadTokenException) {
            Log.e("ConsentLayerDialog", "Failed to show dialog: Invalid window token", e)
            dialog = null
            return
        } catch (e: Exception) {
            Log.e("ConsentLayerDialog", "Failed to show dialog", e)
            dialog = null
            return
        }

        // Registration happens only after the dialog was shown, so onDestroy runs only for a live
        // dialog.
        if (activity is LifecycleOwner) {
            activity.lifecycle.addObserver(this)
        }
    }

    private fun createRootLayout(): ConstraintLayout {
        return ConstraintLayout(activity).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            id = View.generateViewId()
        }
    }

    /**
     * cornerRadii takes four x/y pairs, in the order top-left, top-right, bottom-right,
     * bottom-left. Eight values with zeros first square the top corners and round the bottom ones.
     * The fill is transparent, so on screen the rounding comes from the outline clip set in
     * setupContainer.
     */
    private fun createContainerBackground(
        isTop: Boolean = false,
        isFullScreen: Boolean = false,
        isCustom: Boolean = false
    ): GradientDrawable {
        return GradientDrawable().apply {
            when {
                isCustom -> {
                    when (config.position.gravity) {
                        // A container pinned to the top edge rounds only its lower corners, away
                        // from the screen edge.
                        Gravity.TOP -> {
                            cornerRadii = floatArrayOf(
                                0f, 0f, 0f, 0f,
                                config.cornerRadius, config.cornerRadius, config.cornerRadius, config.cornerRadius
                            )
                        }
                        Gravity.BOTTOM -> {
                            cornerRadii = floatArrayOf(
                                config.cornerRadius, config.cornerRadius, config.cornerRadius, config.cornerRadius,
                                0f, 0f, 0f, 0f
                            )
                        }
                        else -> {
                            // Center or other gravity: apply uniform corner radius to all corners
                            cornerRadius = config.cornerRadius
                        }
                    }
                }
                isFullScreen -> cornerRadius = config.cornerRadius
                else -> cornerRadii = if (isTop) {
                    floatArrayOf(0f, 0f, 0f, 0f, config.cornerRadius, config.cornerRadius, config.cornerRadius, config.cornerRadius)
                } else {
                    floatArrayOf(config.cornerRadius, config.cornerRadius, config.cornerRadius, config.cornerRadius, 0f, 0f, 0f, 0f)
                }
            }
            setColor(Color.TRANSPARENT)
        }
    }

    /**
     * Each side's padding is the larger of the system-bar inset and the display-cutout inset. For
     * example, a 24 px status bar with a 32 px cutout gives 32 px of top padding.
     */
    private fun applySafeAreaInsets(view: ViewGroup, insets: WindowInsetsCompat, edgeToEdgeNavigationBar: Boolean = false) {
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val cutoutInsets = insets.getInsets(WindowInsetsCompat.Type.displayCutout())
        val top = maxOf(systemInsets.top, cutoutInsets.top)
        
        // When a navigation bar color is set, the decor no longer fits system windows and
        // the bar may be hidden, so the bottom inset is taken from the system gestures
        // instead of the system bars
        val bottom = if (edgeToEdgeNavigationBar) {
            // Gesture insets still report the bottom gesture area when the navigation bar is
            // hidden or drawn edge to edge.
            val gestureInsets = insets.getInsets(WindowInsetsCompat.Type.systemGestures())
            maxOf(gestureInsets.bottom, cutoutInsets.bottom)
        } else {
            maxOf(systemInsets.bottom, cutoutInsets.bottom)
        }
        
        view.setPadding(maxOf(systemInsets.left, cutoutInsets.left), top, maxOf(systemInsets.right, cutoutInsets.right), bottom)
    }

    private fun setupContainer(
        rootLayout: ConstraintLayout,
        isTop: Boolean = false,
        isFullScreen: Boolean = false,
        isCustom: Boolean = false
    ) {
        val container = webViewContainer.createContainer(activity)
        when {
            isCustom -> {
                val width = config.position.width
                val height = config.position.height
                // A positive width or height is used as given in pixels; zero or negative means
                // MATCH_PARENT. For example, width 0 with height 800 gives a full-width container
                // 800 px tall.
                container.layoutParams = ConstraintLayout.LayoutParams(
                    if (width > 0) width else ViewGroup.LayoutParams.MATCH_PARENT,
                    if (height > 0) height else ViewGroup.LayoutParams.MATCH_PARENT
                ).apply {
                    when (config.position.gravity) {
                        Gravity.TOP -> {
                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            if (config.navigationBarColor != null) {
                                // With a navigation bar color set, a top-anchored custom container
                                // is pushed down by 4% of the display height, for example 96 px on
                                // a 2400 px display.
                                topMargin = (activity.resources.displayMetrics.heightPixels * 0.04f).toInt()
                            }
                        }
                        Gravity.BOTTOM -> {
                            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            if (config.navigationBarColor != null) {
                                bottomMargin = (activity.resources.displayMetrics.heightPixels * 0.04f).toInt()
                            }
                        }
                        else -> {
                            // Center or other gravity: center vertically
                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        }
                    }
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
                if (config.respectsSafeArea) {
                    val edgeToEdge = config.navigationBarColor != null
                    // The insets are returned unconsumed so child views still receive them. The
                    // padding lands on the container itself, inside its rounded outline.
                    ViewCompat.setOnApplyWindowInsetsListener(container) { view, insets ->
                        applySafeAreaInsets(view as ViewGroup, insets, edgeToEdge)
                        insets
                    }
                    // Asks for a fresh dispatch of insets so the new listener runs once the views
                    // are attached, rather than waiting for the next system change.
                    ViewCompat.requestApplyInsets(rootLayout)
                }
            }
            isFullScreen -> {
                container.layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                ).apply {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
                if (config.respectsSafeArea) {
                    val edgeToEdge = config.navigationBarColor != null
                    ViewCompat.setOnApplyWindowInsetsListener(container) { view, insets ->
                        applySafeAreaInsets(view as ViewGroup, insets, edgeToEdge)
                        insets
                    }
                    ViewCompat.requestApplyInsets(rootLayout)
                }
            }
            else -> {
                container.layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, activity.resources.displayMetrics.heightPixels / 2
                ).apply {
                    if (isTop) topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    else bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
                if (config.respectsSafeArea) {
                    val edgeToEdge = config.navigationBarColor != null
                    // In the half-screen case the listener is on the root layout rather than the
                    // container, so the padding shifts the whole container away from the system
                    // bars.
                    ViewCompat.setOnApplyWindowInsetsListener(rootLayout) { view, insets ->
                        applySafeAreaInsets(view as ViewGroup, insets, edgeToEdge)
                        insets
                    }
                    ViewCompat.requestApplyInsets(rootLayout)
                }
            }
        }
        container.background = createContainerBackground(isTop, isFullScreen, isCustom)
        // Elevation is applied to the container view; with clipToOutline set below, it uses the
        // rounded outline.
        container.elevation = CONTAINER_ELEVATION
        
        // Apply corner radius using clipToOutline for all containers
        if (config.cornerRadius > 0) {
            container.clipToOutline = true
            container.clipChildren = true
            
            // The outline is read from the view's current size on each call, so the clip follows
            // later size changes. Corners at a screen edge are pushed outside the view, so only
            // the corners rounded by the background shape are rounded.
            val roundBottomOnly = (isCustom && config.position.gravity == Gravity.TOP) ||
                (!isCustom && !isFullScreen && isTop)
            val roundTopOnly = (isCustom && config.position.gravity == Gravity.BOTTOM) ||
                (!isCustom && !isFullScreen && !isTop)
            container.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    // The rectangle is stretched past the view by the radius plus one pixel. With
                    // a radius of 16, extra is 17 and top becomes -17, so the top corners fall
                    // outside the view and only the bottom ones show rounding.
                    val extra = config.cornerRadius.toInt() + 1
                    val top = if (roundBottomOnly) -extra else 0
                    val bottom = if (roundTopOnly) view.height + extra else view.height
                    outline.setRoundRect(0, top, view.width, bottom, config.cornerRadius)
                }
            }
        }
        
        rootLayout.addView(container)
    }

    private fun applyBackgroundStyle(window: Window) {
        // Each style replaces the transparent window background set in show().
        when (val style = config.backgroundStyle) {
            is ConsentLayerUIConfig.BackgroundStyle.Dimmed -> setDimmedWindowBackground(window, style.color, style.alpha)
            is ConsentLayerUIConfig.BackgroundStyle.Solid -> window.setBackgroundDrawable(ColorDrawable(style.color))
            is ConsentLayerUIConfig.BackgroundStyle.None -> window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            is ConsentLayerUIConfig.BackgroundStyle.Blur -> {
                // Cross-window blur needs API 31 and can be turned off by the system. If it is
                // unavailable, the style falls back to a dimmed background built from
                // fallbackColor and fallbackAlpha.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val windowManager = window.context.getSystemService(WindowManager::class.java)
                    if (windowManager.isCrossWindowBlurEnabled) {
                        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        // The blur radius of 80 is in pixels.
                        window.setBackgroundBlurRadius(80)
                    } else {
                        setDimmedWindowBackground(window, style.fallbackColor, style.fallbackAlpha)
                    }
                } else {
                    setDimmedWindowBackground(window, style.fallbackColor, style.fallbackAlpha)
                }
            }
        }
    }

    private fun setDimmedWindowBackground(window: android.view.Window, color: Int, alpha: Float) {
        // The alpha is expected from 0 to 1 and is scaled to 0–255, truncating; 0.5 gives 127. The
        // alpha channel of the passed color is dropped and only its RGB is kept.
        window.setBackgroundDrawable(ColorDrawable(Color.argb((alpha * 255).toInt(), Color.red(color), Color.green(color), Color.blue(color))))
    }

    /**
     * Can be called when nothing is shown, because the dialog reference is null-safe. It is also
     * the cleanup path used by show() and onDestroy.
     */
    fun dismiss() {
        dialog?.dismiss()
        dialog = null
        if (activity is LifecycleOwner) {
            (activity as LifecycleOwner).lifecycle.removeObserver(this)
        }
    }

    /**
     * Reports false when there is no dialog, including after a failed show.
     */
    fun isShowing(): Boolean = dialog?.isShowing == true

    /**
     * Dismisses the dialog when its activity is destroyed, so no dialog window outlives the
     * activity it was attached to.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        dismiss()
    }
}
