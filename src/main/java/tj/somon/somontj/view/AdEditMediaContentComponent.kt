/*
 * Shows one media field of an ad being edited, either a floor plan image or a video preview, and
 * inflates its layout once at construction. Each bind call stores the field key, sets the title,
 * and switches between the preview image and an empty placeholder view. A tap on the root or the
 * preview passes that stored key to editListener, so the host knows which field to edit.
 */
package tj.somon.somontj.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.syverix.bazaraki.R
import tj.somon.somontj.databinding.AdEditFloorPlanComponentBinding
import tj.somon.somontj.extension.color
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.advert.FieldKey
import tj.somon.somontj.view.util.OnFeatureEditBtnClickListener

class AdEditMediaContentComponent(
    context: Context,
) : FrameLayout(context) {

    private var binding: AdEditFloorPlanComponentBinding? = null
    /**
     * Set only by the bind methods, so a tap handled before any bind call reads it uninitialized
     * and throws.
     */
    lateinit var key: FieldKey

    init {
        init()
    }

    var editListener: OnFeatureEditBtnClickListener? = null

    fun init() {
        binding = AdEditFloorPlanComponentBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.root?.setOnClickListener { editListener?.onEditBtnClicked(key) }
        binding?.ivPreview?.setOnClickListener { editListener?.onEditBtnClicked(key) }
    }

    fun bindFloorPlan(key: FieldKey, adImage: AdImage?) {
        this.key = key
        binding?.tvTitle?.setText(R.string.add_ad_floor_plan)
        if (adImage == null) {
            initFloorPlanEmptyView(key)
            return
        }

        binding?.ivPreview?.visibility = VISIBLE
        binding?.viewEmptyPhoto?.visibility = GONE

        // Both Glide caches are skipped, so each bind fetches the image again even when the URL is
        // unchanged; the corners are rounded by the 8dp dimension resource.
        val requestOptions = RequestOptions
            .skipMemoryCacheOf(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .transform(RoundedCorners(resources.getDimensionPixelOffset(R.dimen.corner_8dp_radius)))
        binding?.ivPreview?.let { view ->
            GlideSyverix.with(context)
                .also {
                    // Clearing first cancels any earlier request into this view, so a late load
                    // from a previous bind cannot overwrite the new image.
                    it.clear(view); it.load(adImage.url)
                        .apply(requestOptions).into(view)
                }
        } ?: initFloorPlanEmptyView(key)

    }

    fun initFloorPlanEmptyView(key: FieldKey) {
        binding?.ivPreview?.visibility = GONE
        binding?.viewEmptyPhoto?.apply {
            bind(R.string.ad_component_add_floor_plan)
            visibility = VISIBLE
        }
    }

    fun bindVideoView(key: FieldKey, preview: String?) {
        this.key = key
        binding?.tvTitle?.setText(R.string.ad_component_video)

        if (preview == null) {
            binding?.ivPreview?.visibility = GONE
            binding?.viewEmptyPhoto?.apply {
                bind(R.string.ad_video_add_video, R.drawable.ic_play_circle_32)
                visibility = VISIBLE
            }
            return
        }

        binding?.ivPreview?.visibility = VISIBLE
        binding?.viewEmptyPhoto?.visibility = GONE

        // Unlike the floor plan, the video thumbnail keeps Glide's default caching and shows a
        // spinner while it loads.
        binding?.ivPreview?.let { view ->
            GlideSyverix.with(context).load(preview)
                .apply(RequestOptions().placeholder(placeholderDrawable))
                .transform(RoundedCorners(resources.getDimensionPixelOffset(R.dimen.corner_8dp_radius)))
                .into(view)
        }
    }

    /**
     * Each read builds and starts a new spinner, so every video bind gets its own animated
     * drawable.
     */
    private val placeholderDrawable: CircularProgressDrawable
        get() = CircularProgressDrawable(context).apply {
            setStyle(CircularProgressDrawable.LARGE)
            setColorSchemeColors(context.color(R.color.colorPrimary))
            start()
        }

}
