/*
 * Shows one new building as a card pinned to the bottom of the screen, in a frameless, undimmed
 * dialog that lets touches outside it reach the screen behind. newInstance packs the building into
 * the arguments, and onViewCreated reads it back and renders it into the single ComposeView that
 * onCreateView wraps in a FrameLayout. Card clicks and closing pass the building to optional
 * callbacks and then dismiss the dialog, while photo scrolls only report. closePreviousInNeed and
 * show share one tag, so a caller can dismiss the previous card before showing a new one.
 */
package com.syverix.presentation.newbuilding.bottomsheets.mapNewBuilding

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.syverix.bazaraki.R
import com.syverix.domain.newbuilding.NewBuilding
import com.syverix.presentation.newbuilding.map.bottomsheets.components.MapNewBuildingScreen
import com.aldenex.Dimens
import com.aldenex.theme.SyverixAppTheme

class MapNewBuildingBottomSheetFragment : DialogFragment() {

    companion object {

        private const val TAG = "_new_building_map_card_tag"

        fun newInstance(newBuilding: NewBuilding) =
            MapNewBuildingBottomSheetFragment().apply {
                arguments = newBuilding.toBundle()
            }

    }

    /**
     * These callbacks are plain fields on this instance and are not saved in the arguments, so a
     * dialog the system recreates starts with all of them null, and the dismiss still happens.
     */
    var onClickAction: ((NewBuilding) -> Unit)? = null
    var onCloseAction: ((NewBuilding) -> Unit)? = null

    var onPhotoScrolledAction: ((NewBuilding) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Theme_Syverix_MapNewBuildingDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both casts depend on the view tree that onCreateView builds, a FrameLayout whose first
        // child is the ComposeView.
        val rootView = view as FrameLayout
        val composeView = rootView.getChildAt(0) as ComposeView
        // Keep the card above the navigation bar
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
            val navBarInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            // The dp value times the screen density gives pixels, so a 10 dp margin at density 2.0
            // adds 20 px on top of the navigation bar height.
            v.updatePadding(
                bottom = navBarInset + (Dimens.size8x.value * v.resources.displayMetrics.density).toInt()
            )
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }

        // This throws IllegalArgumentException when the arguments are missing or hold no building
        // under this key, for example when the fragment was not created through newInstance.
        val newBuilding = requireNotNull(
            value = if (Build.VERSION.SDK_INT >= 33)
                arguments?.getParcelable(NewBuilding::class.java.name, NewBuilding::class.java)
            else
                @Suppress("deprecation")
                arguments?.getParcelable<NewBuilding>(NewBuilding::class.java.name)
        )

        composeView.setContent {
            SyverixAppTheme {

                // Keying remember on the fragment and the building keeps the same lambda across
                // recompositions.
                val onClick: () -> Unit = remember(this, newBuilding) {
                    {
                        onClickAction?.invoke(newBuilding)

                        // This dismisses without throwing even after the host has saved its state.
                        dismissAllowingStateLoss()
                    }
                }
                val onClose: () -> Unit = remember(this, newBuilding) {
                    {
                        onCloseAction?.invoke(newBuilding)

                        dismissAllowingStateLoss()
                    }
                }
                // The Long from the screen is ignored, and this callback does not dismiss.
                val onPhotoScrolled: (Long) -> Unit = remember(this, newBuilding) {
                    {
                        onPhotoScrolledAction?.invoke(newBuilding)
                    }
                }

                MapNewBuildingScreen(
                    building = newBuilding,
                    onClick = onClick,
                    onBackClick = onClose,
                    onImageClick = onPhotoScrolled,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = Dimens.size11x)
                        .navigationBarsPadding()
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return FrameLayout(requireContext()).apply {

            addView(
                ComposeView(requireContext()).apply {
                    // Using WRAP_CONTENT with BOTTOM gravity lets the card take only its own
                    // height at the foot of the frame.
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM
                    )
                }
            )
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // Drawing edge to edge is what lets the insets listener receive the navigation bar
            // size.
            WindowCompat.setDecorFitsSystemWindows(this, false)
            // When the window is not touch modal, touches outside the card go to the window behind
            // it.
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = attributes.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
        // Together with the flags above, tapping outside the card never closes it, and only the
        // close callback path does.
        dialog?.setCanceledOnTouchOutside(false)
    }

    fun closePreviousInNeed(fragmentManager: FragmentManager) {
        // The safe cast means a missing fragment, or one that is not a DialogFragment, is skipped
        // without error.
        fragmentManager.findFragmentByTag(TAG)?.let { oldFragment ->
            (oldFragment as? DialogFragment)?.dismiss()
        }
    }

    fun show(fragmentManager: FragmentManager) = show(fragmentManager, TAG)

}
