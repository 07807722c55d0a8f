// Stand-in for PinEditTextField's PinField (com.poovam.pinedittextfield), written for this project from its callers.
package com.poovam.pinedittextfield;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * A digit EditText drawn as a row of numberOfFields fields. When the last field is filled the
 * listener gets the code; if it returns true the keyboard is hidden.
 */
public abstract class PinField extends AppCompatEditText {

    public interface OnTextCompleteListener {
        /** @return true to hide the keyboard */
        boolean onTextComplete(String enteredText);
    }

    private int numberOfFields = 4;
    @Nullable private OnTextCompleteListener onTextCompleteListener;
    protected final Paint fieldPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF field = new RectF();

    public PinField(Context context) {
        this(context, null);
    }

    public PinField(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    /**
     * This stub reads no custom XML attributes from attrs, so layout values for the field count or
     * colours are ignored, unlike the library, which reads them.
     */
    public PinField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        fieldPaint.setStyle(Paint.Style.STROKE);
        fieldPaint.setStrokeWidth(2 * density);
        fieldPaint.setColor(Color.GRAY);
        highlightPaint.set(fieldPaint);
        highlightPaint.setColor(getCurrentTextColor());
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        textPaint.setTextAlign(Paint.Align.CENTER);
        setBackground(null);
        setCursorVisible(false);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setNumberOfFields(numberOfFields);
    }

    public int getNumberOfFields() {
        return numberOfFields;
    }

    public void setNumberOfFields(int numberOfFields) {
        this.numberOfFields = numberOfFields;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(numberOfFields)});
        invalidate();
    }

    @Nullable
    public OnTextCompleteListener getOnTextCompleteListener() {
        return onTextCompleteListener;
    }

    public void setOnTextCompleteListener(OnTextCompleteListener listener) {
        onTextCompleteListener = listener;
    }

    public void setHighlightPaintColor(int color) {
        highlightPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Called from the EditText constructor too, before this class's fields are set.
        if (onTextCompleteListener != null && text.length() == numberOfFields
                && onTextCompleteListener.onTextComplete(text.toString())) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        invalidate();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // Digits are only ever typed or deleted at the end.
        int length = getText() == null ? 0 : getText().length();
        if (selStart != length || selEnd != length) setSelection(length);
        else super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (numberOfFields <= 0) return;
        CharSequence text = getText() == null ? "" : getText();
        float slot = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) numberOfFields;
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(slot, height) * 0.8f;
        for (int i = 0; i < numberOfFields; i++) {
            float cx = getPaddingLeft() + slot * i + slot / 2;
            float cy = getPaddingTop() + height / 2;
            field.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
            Character c = i < text.length() ? text.charAt(i) : null;
            drawField(canvas, field, c, i <= text.length() && hasFocus() || c != null ? highlightPaint : fieldPaint);
        }
    }

    /** Draws one field in bounds, holding c or nothing. */
    protected abstract void drawField(Canvas canvas, RectF bounds, Character c, Paint paint);
}
