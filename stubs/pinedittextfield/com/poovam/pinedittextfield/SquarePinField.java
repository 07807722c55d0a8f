// Stand-in for PinEditTextField's SquarePinField (com.poovam.pinedittextfield), written for this project.
package com.poovam.pinedittextfield;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A PinField whose fields are squares showing the typed digit.
 */
public class SquarePinField extends PinField {

    public SquarePinField(@NonNull Context context) {
        super(context);
    }

    public SquarePinField(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquarePinField(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawField(@NonNull Canvas canvas, @NonNull RectF bounds, @Nullable Character c, @NonNull Paint paint) {
        // The corner radius is fixed here at an eighth of the field width, unlike the library,
        // which takes it from an attribute.
        float corner = bounds.width() / 8;
        canvas.drawRoundRect(bounds, corner, corner, paint);
        if (c != null) {
            float baseline = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(String.valueOf(c), bounds.centerX(), baseline, textPaint);
        }
    }
}
