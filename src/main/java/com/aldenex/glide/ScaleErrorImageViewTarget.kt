package com.aldenex.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableThumbnailImageViewTarget

class ScaleErrorImageViewTarget(
    view: ImageView,
    var mErrorScaleType: ImageView.ScaleType?,
) : DrawableThumbnailImageViewTarget(view) {

    /**
     * On failure the scale type is switched to mErrorScaleType before the error drawable is
     * set as usual.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        (view as ImageView).scaleType = mErrorScaleType
        super.onLoadFailed(errorDrawable)
    }

    companion object {
        /**
         * Centers the error result unscaled, whatever scale type the view uses for loaded images.
         */
        fun errorCenter(imageView: ImageView) = ScaleErrorImageViewTarget(imageView, ImageView.ScaleType.CENTER)
    }
}
