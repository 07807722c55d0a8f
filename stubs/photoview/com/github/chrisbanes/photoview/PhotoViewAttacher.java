// Stand-in for PhotoView's PhotoViewAttacher (com.github.chrisbanes.photoview), written for this project from its callers.
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * Makes an ImageView zoomable: pinch to scale, drag to pan, double tap to zoom in or back out.
 * The picture is first placed by scaleType, then the user's zoom is laid over it as a matrix.
 * A single tap still reaches the view's click listener.
 */
public class PhotoViewAttacher {

    private static final float MAX_SCALE = 3f;

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    private boolean zoomable = true;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(@NonNull ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = currentScale();
                if (scale * factor > MAX_SCALE) factor = MAX_SCALE / scale;
                if (scale * factor < 1f) factor = 1f / scale;
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            // Drags pan without limit and there is no fling here; the library keeps the picture
            // within the view's edges after each move and flings it on release.
            @Override
            public boolean onScroll(MotionEvent e1, @NonNull MotionEvent e2, float dx, float dy) {
                if (currentScale() <= 1f) return false;
                zoomMatrix.postTranslate(-dx, -dy);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(@NonNull MotionEvent e) {
                // This toggles only between 1x and 2x; the library's double tap steps through its
                // minimum, medium and maximum scales, 1, 1.75 and 3 by default.
                if (currentScale() > 1f) zoomMatrix.reset();
                else zoomMatrix.postScale(2f, 2f, e.getX(), e.getY());
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
                return imageView.performClick();
            }
        });
        // This never asks the parent to stop intercepting touches; the library does so while
        // zoomed, and lets a scrolling parent such as a ViewPager take the drag once the picture
        // reaches an edge.
        imageView.setOnTouchListener((v, event) -> {
            if (!zoomable) return false;
            scaleDetector.onTouchEvent(event);
            gestureDetector.onTouchEvent(event);
            return true;
        });
        imageView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (r - l != or - ol || b - t != ob - ot) update();
        });
        update();
    }

    public boolean isZoomable() {
        return zoomable;
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        update();
    }

    @NonNull
    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(@NonNull ImageView.ScaleType scaleType) {
        if (scaleType == ImageView.ScaleType.MATRIX || scaleType == this.scaleType) return;
        this.scaleType = scaleType;
        update();
    }

    /** Places the picture afresh by scaleType and drops any zoom; call after the drawable changes. */
    public void update() {
        zoomMatrix.reset();
        if (!zoomable) {
            imageView.setScaleType(scaleType);
            return;
        }
        Drawable drawable = imageView.getDrawable();
        int width = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int height = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        baseMatrix.reset();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0 && width > 0 && height > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, width, height);
            switch (scaleType) {
                case CENTER:
                    baseMatrix.postTranslate((width - src.width()) / 2, (height - src.height()) / 2);
                    break;
                case CENTER_CROP: {
                    float s = Math.max(width / src.width(), height / src.height());
                    baseMatrix.postScale(s, s);
                    baseMatrix.postTranslate((width - src.width() * s) / 2, (height - src.height() * s) / 2);
                    break;
                }
                case CENTER_INSIDE: {
                    float s = Math.min(1f, Math.min(width / src.width(), height / src.height()));
                    baseMatrix.postScale(s, s);
                    baseMatrix.postTranslate((width - src.width() * s) / 2, (height - src.height() * s) / 2);
                    break;
                }
                case FIT_START:
                    baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.START);
                    break;
                case FIT_END:
                    baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.END);
                    break;
                case FIT_XY:
                    baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
                    break;
                default:
                    baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
            }
        }
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        apply();
    }

    private float currentScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void apply() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        imageView.setImageMatrix(drawMatrix);
    }
}
