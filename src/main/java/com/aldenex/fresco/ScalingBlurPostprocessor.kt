/*
 * A Fresco postprocessor that shrinks the source by scaleRatio, draws it into the smaller bitmap,
 * blurs it in place with an iterative box blur and returns that bitmap. Blurring the shrunken copy
 * costs less work, and the radius is shrunk by the same ratio.
 */
package com.aldenex.fresco

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.facebook.common.internal.Preconditions
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory
import com.facebook.imagepipeline.nativecode.NativeBlurFilter
import com.facebook.imagepipeline.request.BasePostprocessor
import kotlin.math.max

class ScalingBlurPostprocessor(
    iterations: Int, blurRadius: Int, scaleRatio: Int
) : BasePostprocessor() {
    private val mPaint = Paint()
    private val mIterations: Int
    private val mBlurRadius: Int
    private val mScaleRatio: Int

    init {
        // scaleRatio divides both the size and the radius, so zero or a negative ratio is refused.
        Preconditions.checkArgument(scaleRatio > 0)
        mIterations = iterations
        mBlurRadius = blurRadius
        mScaleRatio = scaleRatio
    }

    override fun process(
        sourceBitmap: Bitmap,
        bitmapFactory: PlatformBitmapFactory
    ): CloseableReference<Bitmap> {
        // Integer division: a 1000x750 source with ratio 4 gives 250x187.
        val scaledBitmap = bitmapFactory.createBitmap(
            sourceBitmap.width / mScaleRatio,
            sourceBitmap.height / mScaleRatio
        )
        try {
            val scaledSourceBitmap = scaledBitmap.get()
            val canvas = Canvas(scaledSourceBitmap)
            val dest = Rect(
                0,
                0,
                scaledSourceBitmap.width,
                scaledSourceBitmap.height
            )
            // A null source rect draws the whole source, scaled down to fill dest.
            canvas.drawBitmap(sourceBitmap, null, dest, mPaint)
            NativeBlurFilter.iterativeBoxBlur(
                scaledSourceBitmap,
                mIterations,
                max(1, mBlurRadius / mScaleRatio)
            )
            // The caller gets its own reference through the clone, while finally closes the local
            // one. The bitmap stays alive until the caller closes its reference.
            return scaledBitmap.clone()
        } finally {
            CloseableReference.closeSafely(scaledBitmap)
        }
    }
}
