package com.aldenex.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableThumbnailImageViewTarget

class ScaleErrorImageViewTarget(
    view: ImageView,
    var mErrorScaleType: ImageView.ScaleType?,
) : DrawableThumbnailImageViewTarget(view) {

    /**
     * On failure only the scale type is switched to mErrorScaleType; this override does nothing
     * else.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        (view as ImageView).scaleType = mErrorScaleType
    }

    companion object {
        /**
         * Centers the error result unscaled, whatever scale type the view uses for loaded images.
         */
        fun errorCenter(imageView: ImageView) = ScaleErrorImageViewTarget(imageView, ImageView.ScaleType.CENTER)
    }
}
