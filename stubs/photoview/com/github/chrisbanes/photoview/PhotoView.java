// Stand-in for PhotoView's PhotoView (com.github.chrisbanes.photoview), written for this project.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that zooms through its own PhotoViewAttacher; scale types go to the attacher.
 */
public class PhotoView extends AppCompatImageView {

    private PhotoViewAttacher attacher;

    public PhotoView(@NonNull Context context) {
        this(context, null);
    }

    public PhotoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ScaleType fromLayout = getScaleType();
        attacher = new PhotoViewAttacher(this);
        setScaleType(fromLayout);
    }

    @Override
    public void setScaleType(@NonNull ScaleType scaleType) {
        // The attacher itself sets MATRIX; anything else tells a zooming attacher how to place the picture.
        if (attacher == null || scaleType == ScaleType.MATRIX || !attacher.isZoomable()) super.setScaleType(scaleType);
        else attacher.setScaleType(scaleType);
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null) attacher.update();
    }
}
