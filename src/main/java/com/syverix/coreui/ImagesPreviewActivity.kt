/*
 * Full-screen swipeable image gallery started through createIntent, which packs the URLs and a
 * start index into an ImagesInfo extra keyed by the class name. onCreate reads that extra, fills a
 * pager-snapping RecyclerView with one CommonImageItem per URL, scrolls to the start index and
 * keeps an "n/total" counter in step with each snap. The activity also tracks the orientation it
 * was last in, and on destroy it sets a preference flag if that was landscape.
 */
package com.syverix.coreui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.PagerSnapHelper
import com.syverix.coreui.items.CommonImageItem
import com.syverix.domain.common.ImagesInfo
import com.aldenex.extensions.addSystemBottomPadding
import com.aldenex.extensions.addSystemTopPadding
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tj.somon.somontj.databinding.ActivityImagesPreviewBinding
import tj.somon.somontj.extension.transparentStatusBar
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.utils.OnSnapPositionChangeListener
import tj.somon.somontj.utils.SnapOnScrollListener
import tj.somon.somontj.utils.attachSnapHelperWithListener

@AndroidEntryPoint
class ImagesPreviewActivity : Hilt_ImagesPreviewActivity() {
    private val adapter = GroupieAdapter()

    private var currentOrientation = Configuration.ORIENTATION_PORTRAIT

    @Inject
    lateinit var prefManager: PrefManager

    private lateinit var binding: ActivityImagesPreviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Paired with the system-bar paddings added further down, which use the same API-level
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.transparentStatusBar(true)
        }
        super.onCreate(savedInstanceState)
        binding = ActivityImagesPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        currentOrientation = resources.configuration.orientation

        // From API 33 the typed lookup is used; older versions fall back to the deprecated call
        // with a safe cast, so a missing or wrong-typed extra yields null.
        val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(ImagesInfo::class.java.name, ImagesInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(ImagesInfo::class.java.name) as? ImagesInfo
        }

        // A null ImagesInfo reaches the elvis branch, which throws IllegalStateException and ends
        // onCreate.
        info?.let {
            binding.toolbar.setNavigationOnClickListener {
                finish()
            }

            // Both branches give index + 1: index 0 shows "1/5" and index 3 shows "4/5" for five
            // images.
            val counterIndex = if (info.index == 0) {
                1
            } else {
                info.index + 1
            }
            binding.textCounter.text = "$counterIndex/${info.images.size}"
            val snapHelper = PagerSnapHelper()

            binding.rvImages.adapter = adapter
            binding.rvImages.attachSnapHelperWithListener(
                snapHelper,
                SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
                object : OnSnapPositionChangeListener {
                    override fun onSnapPositionChange(position: Int) {
                        // Snap positions are zero-based and the total comes from the adapter, so
                        // position 2 of 5 items shows "3/5".
                        binding.textCounter.text = "${position + 1}/${binding.rvImages.adapter?.itemCount}"
                    }
                }
            )

            // Items are loaded before scrollToPosition so that the start index refers to an
            // existing row.
            adapter.update(info.images.map { CommonImageItem(it) })

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                binding.root.addSystemBottomPadding()
                binding.appBarLayout.addSystemTopPadding()
            }

            binding.rvImages.scrollToPosition(info.index)

        } ?: error("Required value was null.")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Starts as the orientation at creation and changes only through this callback, so onDestroy sees the last
        // orientation delivered here.
        currentOrientation = newConfig.orientation
    }

    override fun onDestroy() {
        super.onDestroy()
        // The flag is only ever set to true here, never cleared.
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            prefManager.isImagesScreenClosedInLandscape = true
        }
    }

    companion object {
        /**
         * Images may contain nulls; each one becomes a CommonImageItem with an empty url.
         */
        fun createIntent(context: Context, images: List<String?>, index: Int): Intent {
            return Intent(context, ImagesPreviewActivity::class.java).apply {
                // The key is the class name, matching the lookup in onCreate.
                putExtra(ImagesInfo::class.java.name, ImagesInfo(images.map { it.orEmpty() }, index))
            }
        }
    }
}
