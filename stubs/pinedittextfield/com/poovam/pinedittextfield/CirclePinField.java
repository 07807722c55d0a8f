// Stand-in for PinEditTextField's CirclePinField (com.poovam.pinedittextfield), written for this project.
package com.poovam.pinedittextfield;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A PinField whose fields are circles, filled once a digit is typed, so the code stays hidden.
 */
public class CirclePinField extends PinField {

    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CirclePinField(@NonNull Context context) {
        super(context);
    }

    public CirclePinField(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CirclePinField(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawField(@NonNull Canvas canvas, @NonNull RectF bounds, @Nullable Character c, @NonNull Paint paint) {
        float radius = bounds.width() / 4;
        if (c != null) {
            fill.setColor(paint.getColor());
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius, fill);
        } else {
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius, paint);
        }
    }
}
