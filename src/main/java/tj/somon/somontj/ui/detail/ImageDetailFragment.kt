/*
 * Shows a single image of an ad, zoomable when requested, and opens ImageViewerActivity when
 * tapped. onCreate reads the arguments and copies the ad's image URLs out of Realm. onViewCreated
 * sets up the PhotoViewAttacher and the click handler. onActivityCreated starts the Glide load.
 * The shared listener then updates the attacher when the load succeeds, or falls back to
 * fit-centre scaling when it fails. In preview mode the URL comes from AdImage rows keyed by
 * advert id instead of from the copied list.
 */
package tj.somon.somontj.ui.detail

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.github.chrisbanes.photoview.PhotoViewAttacher
import kotlin.io.use
import tj.somon.somontj.databinding.FragmentImageBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.realm.SafeRealm

class ImageDetailFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the listener and click code read it
     * with safe calls.
     */
    var binding: FragmentImageBinding? = null
        private set
    private var mImageIndex: Int = 0
    private var mHasPhotoAttacher: Boolean = false
    private var mAttacher: PhotoViewAttacher? = null
    private var mAdId: Int = 0
    private var mImagesCount = 0
    private var mIsPreview: Boolean = false

    private var mImageUrlList: List<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        // With no arguments, index -1 and count 0 make onActivityCreated load nothing and
        // onViewCreated attach no click listener.
        if (arguments == null) {
            mImageIndex = -1
            mHasPhotoAttacher = false
            mAdId = -1
            mImagesCount = 0
            mIsPreview = false
        } else {
            mAdId = arguments.getInt(ARG_ADVERT_ID, -1)
            mImageIndex = arguments.getInt(ARG_URI)
            mHasPhotoAttacher = arguments.getBoolean(ARG_HAS_PHOTO_ATTACHER, false)
            mImagesCount = arguments.getInt(ARG_IMAGE_COUNT)
            mIsPreview = arguments.getBoolean(ARG_IS_PREVIEW)
        }

        // use closes the Realm after the URLs are mapped to plain strings, so the list stays
        // readable afterwards; an unknown ad id yields an empty list.
        SafeRealm.get().realm().use { realm ->
            mImageUrlList =
                realm.where<AdItem>(AdItem::class.java).equalTo("id", mAdId).findFirst()?.images?.map { it.url } ?: emptyList()
        }
    }

    private fun loadImage(aImageUrl: String?) {
        // A detached fragment has no context, so nothing is loaded; null or empty URLs are skipped
        // too, and the URL is trimmed before loading.
        val context = context ?: return
        aImageUrl?.let { imageUrl ->
            if (imageUrl.isNotEmpty()) {
                GlideSyverix.with(context)
                    .load(imageUrl.trim())
                    .apply(RequestOptions.errorOf(android.R.drawable.stat_notify_error))
                    .listener(mImageLoadingListener)
                    .into(binding!!.imageView)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentImageBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Both checks must pass: a count of 0 or a negative index, as set when arguments are
        // missing, means no load at all.
        if (mImagesCount > 0) {
            if (mImageIndex >= 0) {
                loadImage(if (mIsPreview) getPreviewImages(mImageIndex) else getImageUrl(mImageIndex, mImageUrlList))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (mHasPhotoAttacher) {
            binding?.imageView?.scaleType = ImageView.ScaleType.FIT_CENTER
            // update() is called after enabling zoom so the attacher recomputes its matrix for the
            // current image.
            mAttacher = PhotoViewAttacher(binding?.imageView).also {
                it.isZoomable = true
                it.update()
            }
        }

        if (mImagesCount != 0) {
            binding?.imageView?.setOnClickListener {
                val activity = activity ?: return@setOnClickListener
                val intent = Intent(activity, ImageViewerActivity::class.java)
                    .putExtra("imageIndex", mImageIndex)
                    .putExtra("page_size", mImagesCount)
                    .putExtra("adId", mAdId)
                    .putExtra("isPreview", mIsPreview)
                // The URL extra is sent only outside preview mode and when the index is in range;
                // with 3 URLs and index 3 the viewer gets no URL.
                if (mIsPreview.not() && mImageIndex < mImageUrlList!!.size) {
                    intent.putExtra("URL", mImageUrlList!![mImageIndex])
                }
                startActivity(intent)
            }
        }
    }

    private fun getImageUrl(aImageIndex: Int, aImageUrlList: List<String>?): String? {
        var url: String? = null
        // Returns null when the index is past the end, for example index 5 with 3 URLs, and
        // loadImage then does nothing.
        if (aImageIndex < aImageUrlList!!.size) {
            url = aImageUrlList[mImageIndex]
        }
        return url
    }

    private fun getPreviewImages(aImageIndex: Int): String? {
        // The return inside use leaves the function, but use still closes this separate Realm on
        // the way out.
        return SafeRealm.get().realm().use {
            return it.where<AdImage>(AdImage::class.java).equalTo("mAdvertId", mAdId).findAll().let { images ->
                if (aImageIndex < images.size) images[mImageIndex] else null
            }?.url
        }
    }

    /**
     * Both callbacks return false, so Glide still completes its own handling of the target after
     * these run.
     */
    private val mImageLoadingListener = object : RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable,
            model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean
        ): Boolean {
            binding?.imageView?.setImageDrawable(resource.current)
            // The attacher must be refreshed after the drawable changes so its zoom bounds fit the
            // new image size.
            mAttacher?.update()
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // Glide error
            if (mAttacher != null) {
                // The error drawable set by errorOf should not be zoomed, so zoom is switched off
                // and the image is centred.
                mAttacher!!.isZoomable = false
                mAttacher!!.scaleType = ImageView.ScaleType.FIT_CENTER
                mAttacher!!.update()
            } else {
                binding?.imageView?.scaleType = ImageView.ScaleType.FIT_CENTER
            }
            return false
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Holds the image index; it is the only public key.
         */
        const val ARG_URI = "resId"
        private const val ARG_HAS_PHOTO_ATTACHER = "ARG_HAS_PHOTO_ATTACHER"
        private const val ARG_ADVERT_ID = "adId"
        private const val ARG_IMAGE_COUNT = "page_size"
        private const val ARG_IS_PREVIEW = "isPreview"

        @JvmStatic
        fun newInstance(
            aImageIndex: Int,
            aHasPhotoAttacher: Boolean,
            aAdId: Int,
            aImagesCount: Int,
            aIsPreview: Boolean
        ): ImageDetailFragment {
            // The keys written here are the ones read back in onCreate, so both sides must change
            // together.
            val fragment = ImageDetailFragment()
            val args = Bundle()
            args.putInt(ARG_URI, aImageIndex)
            args.putBoolean(ARG_HAS_PHOTO_ATTACHER, aHasPhotoAttacher)
            args.putInt(ARG_ADVERT_ID, aAdId)
            args.putInt(ARG_IMAGE_COUNT, aImagesCount)
            args.putBoolean(ARG_IS_PREVIEW, aIsPreview)
            fragment.arguments = args
            return fragment
        }
    }
}
