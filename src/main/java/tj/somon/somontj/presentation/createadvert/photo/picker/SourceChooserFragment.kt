/*
 * Shows a chooser of photo or video sources and reports which one the user picked. newInstance
 * stores the media type and item list in the arguments as a SourceInfo, and initWidget reads them
 * back, falling back to IMAGE with camera and gallery. It sets the camera and gallery labels by
 * type and shows the from-device and delete rows only when they are listed. Every row click goes
 * through selectSource, which notifies whichever listeners exist and then dismisses.
 */
package tj.somon.somontj.presentation.createadvert.photo.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syverix.bazaraki.R
import com.aldenex.picker.SourceItem
import dagger.hilt.android.AndroidEntryPoint
import tj.somon.somontj.databinding.AdSourceDialogBinding

@AndroidEntryPoint
class SourceChooserFragment: Hilt_SourceChooserFragment(AdSourceDialogBinding::inflate) {

    /**
     * Set in initWidget, so a click handled before that throws because the property is lateinit.
     */
    lateinit var info: SourceInfo

    /**
     * This is a plain field rather than an argument, so a recreated fragment starts with it null.
     */
    var onSourceSelectListener: ((SourceType, SourceItem) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = AdSourceDialogBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun initWidget(binding: AdSourceDialogBinding) {
        // If the arguments or the key are missing, the fallback is IMAGE with camera and gallery.
        // The cast fails only if the stored value is null or of another type.
        info = getArguments()
            ?.takeIf {
                it.containsKey(ARG_SOURCE_PICK_TYPE)
            }
            ?.let {
                it.getSerializable(ARG_SOURCE_PICK_TYPE)!! as SourceInfo
            }
            ?: SourceInfo(SourceType.IMAGE, defaultItems)

        // Items only change labels or reveal rows; for example, VIDEO with [CAMERA, DELETE] gives
        // the video camera label and shows the delete row.
        info.items.forEach { item ->
            when (item) {
                SourceItem.CAMERA -> binding.textCreatePhoto.text = when (info.type) {
                    SourceType.IMAGE -> getString(R.string.addImageCamera)
                    SourceType.VIDEO -> getString(R.string.ad_video_camera_source)
                }
                SourceItem.GALLERY -> binding.textGallery.text = when (info.type) {
                    SourceType.IMAGE -> getString(R.string.addImageGallery)
                    SourceType.VIDEO -> getString(R.string.ad_video_gallery_source)
                }
                SourceItem.FROM_DEVICE -> binding.textFromDevice.visibility = View.VISIBLE
                SourceItem.DELETE -> binding.textDeletePhoto.visibility = View.VISIBLE
            }
        }

        binding.textCreatePhoto.setOnClickListener {
            selectSource(SourceItem.CAMERA)
        }
        binding.textGallery.setOnClickListener {
            selectSource(SourceItem.GALLERY)
        }
        binding.textFromDevice.setOnClickListener {
            selectSource(SourceItem.FROM_DEVICE)
        }
        binding.textDeletePhoto.setOnClickListener {
            selectSource(SourceItem.DELETE)
        }
    }

    fun selectSource(source: SourceItem) {
        (parentFragment as? PhotoChooseSourceListener)?.photoSourceSelected(info.type, source)
        (activity as? PhotoChooseSourceListener)?.photoSourceSelected(info.type, source)
        onSourceSelectListener?.invoke(info.type, source)
        dismiss()
    }

    companion object {
        @JvmStatic
        fun newInstance(
            type: SourceType = SourceType.IMAGE,
            items: List<SourceItem> = defaultItems,
        ): SourceChooserFragment {
            val fragment = SourceChooserFragment()

            // SourceInfo is Serializable, which lets the pair be stored in the Bundle.
            fragment.arguments = Bundle().apply {
                putSerializable(
                    ARG_SOURCE_PICK_TYPE,
                    SourceInfo(type, items)
                )
            }

            return fragment
        }

        /**
         * This key is shared by newInstance and initWidget.
         */
        private const val ARG_SOURCE_PICK_TYPE = ".arg_source_pick_type"
        private val defaultItems = listOf(SourceItem.CAMERA, SourceItem.GALLERY)
    }
}
