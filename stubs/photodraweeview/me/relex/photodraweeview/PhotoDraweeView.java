// Stand-in for PhotoDraweeView (me.relex.photodraweeview), written for this project from its callers.
package me.relex.photodraweeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A Fresco drawee that shows a photo by uri and lets the user pinch it larger (up to 3x) and
 * drag it about while zoomed.
 */
public class PhotoDraweeView extends SimpleDraweeView {

    private final Matrix zoom = new Matrix();
    private final float[] values = new float[9];
    private ScaleGestureDetector scaleDetector;
    private float lastX, lastY;

    public PhotoDraweeView(@NonNull Context context) {
        this(context, null);
    }

    public PhotoDraweeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoDraweeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(@NonNull ScaleGestureDetector detector) {
                float scale = scale();
                // Pinch zoom only, held between 1x and 3x; the library's view also zooms on double
                // tap and lets its minimum and maximum scale be changed.
                float factor = Math.max(1f / scale, Math.min(3f / scale, detector.getScaleFactor()));
                zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                invalidate();
                return true;
            }
        });
    }

    /** Shows the photo at uri from its unzoomed size. */
    public void setPhotoUri(@Nullable Uri uri) {
        zoom.reset();
        setImageURI(uri);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress() && scale() > 1f) {
            // This pan is not kept within the photo's edges, which the library's attacher checks
            // after each move.
            zoom.postTranslate(event.getX() - lastX, event.getY() - lastY);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return super.onTouchEvent(event) || scale() > 1f || event.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        int saved = canvas.save();
        canvas.concat(zoom);
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }

    private float scale() {
        zoom.getValues(values);
        return values[Matrix.MSCALE_X];
    }
}
