/*
 * Bottom sheet whose sources live in its arguments and are read back on each composition; a tap
 * calls the listener, then dismisses.
 */
package com.aldenex.picker

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import com.aldenex.base.BaseComposeBottomSheetDialogFragment

/**
 * Bottom sheet listing [MediaSource]s; a tap reports the source to the listener and closes the
 * sheet.
 */
class MediaSourceChooserFragment : BaseComposeBottomSheetDialogFragment() {

    /**
     * Held outside the arguments, so it is lost when the fragment is recreated and a tap then only
     * dismisses.
     */
    private var onSourceSelectListener: ((MediaSource) -> Unit)? = null

    private val sources: List<MediaSource>
        get() {
            val args = requireArguments()
            // From API 33 the typed getter is used; older versions use the deprecated one.
            val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelableArrayList(ARG_SOURCES, MediaSource::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelableArrayList(ARG_SOURCES)
            }
            // Missing arguments entry gives an empty list rather than null.
            return list.orEmpty()
        }

    fun setOnSourceSelectListener(listener: (MediaSource) -> Unit) {
        onSourceSelectListener = listener
    }

    @Composable
    override fun ScreenContent() {
        MediaSourceScreen(
            sources = sources,
            onSourceClickAction = { source ->
                onSourceSelectListener?.invoke(source)
                dismiss()
            },
        )
    }

    companion object {
        private const val ARG_SOURCES = "sources"

        fun newInstance(sources: List<MediaSource>) = MediaSourceChooserFragment().apply {
            // The arguments hold a copy, so later changes to the caller's list do not reach the
            // sheet.
            arguments = bundleOf(ARG_SOURCES to ArrayList(sources))
        }
    }
}
