/*
 * Shows a full-screen, swipeable pager of the images passed in the fragment arguments, with a page
 * counter and an up button. onCreateView inflates the binding. onViewCreated reads ImagesInfo,
 * fills the Groupie adapter and attaches a PagerSnapHelper whose CounterSnapListener rewrites the
 * counter. onDestroyView drops the binding.
 */
package com.syverix.presentation

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.PagerSnapHelper
import com.syverix.coreui.items.CommonImageItem
import com.syverix.domain.common.ImagesInfo
import com.aldenex.extensions.addSystemBottomPadding
import com.aldenex.extensions.addSystemTopPadding
import com.xwray.groupie.GroupieAdapter
import tj.somon.somontj.databinding.FragmentFullscreenImagesPreviewBinding
import tj.somon.somontj.ui.global.BaseFragment
import tj.somon.somontj.utils.SnapOnScrollListener
import tj.somon.somontj.utils.attachSnapHelperWithListener

class FullScreenImagesPreviewFragment : BaseFragment() {

    private val adapter = GroupieAdapter()
    /**
     * Held only between onCreateView and onDestroyView, so the fragment does not keep the view
     * hierarchy after the view is destroyed.
     */
    private var binding: FragmentFullscreenImagesPreviewBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFullscreenImagesPreviewBinding.inflate(inflater)
        return binding!!.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ImagesInfo is stored under its class name; API 33 and newer use the typed
        // getParcelable, and requireNotNull throws if the argument is absent.
        val images = requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                arguments?.getParcelable(ImagesInfo::class.java.name, ImagesInfo::class.java)
            else
                @Suppress("DEPRECATION")
                arguments?.getParcelable<ImagesInfo>(ImagesInfo::class.java.name)
        ).images

        binding?.let {
            it.toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
            // Set up front because the snap listener only writes the counter when a snap position
            // change is reported.
            it.textCounter.text = "1/${images.size}"
            it.rvImages.adapter = adapter
            it.rvImages.attachSnapHelperWithListener(
                PagerSnapHelper(),
                SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
                CounterSnapListener(it)
            )
            adapter.update(images.map { CommonImageItem(it) })

            // Padding for the system bar insets is applied only on API 30 and newer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                it.root.addSystemBottomPadding()
                it.appBarLayout.addSystemTopPadding()
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
