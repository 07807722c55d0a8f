/*
 * Provides a shared base for labelled form inputs built around a custom TextInputLayout and its
 * EditText. The constructor inflates the subclass layout from getLayout, which must contain
 * R.id.textInputLayout, then reads hint, clear-button, status-view and arrow options from styled
 * attributes and wires clear and tap listeners. Subclasses supply clearValue and isValid; setError
 * and updateState use isValid to pick the status icon and typeface, while a key and value type are
 * stored for the Editable contract.
 */
package tj.somon.somontj.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;

import com.syverix.bazaraki.R;
import com.syverix.models.domain.ValueType;

import tj.somon.somontj.Application;
import tj.somon.somontj.model.interactor.ExtensionsKt;
import tj.somon.somontj.view.text.TextInputLayout;

public abstract class BaseEditComponent2 extends FrameLayout implements Editable {

    @NonNull
    public String mKey;

    public TextInputLayout mTextInputLayout;
    public EditText mEditText;

    public OnActionListener mActionListener;
    public OnClearActionListener mOnClearActionListener;

    public ValueType valueType;

    /**
     * When true, clearing the error through one-argument setError keeps the error area enabled;
     * set by setErrorEnabled.
     */
    public boolean mAllowErrorAlways;

    public BaseEditComponent2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initComponent(context, attrs);
    }

    public void setValueType(ValueType valueType) {
        this.valueType = valueType;
    }

    @Override
    public ValueType getValueType() {
        return this.valueType;
    }

    /**
     * Disabling also turns off click and focus on the inner EditText so it cannot be tapped or
     * edited.
     */
    @Override
    public void setEnabled(final boolean aEnabled) {
        super.setEnabled(aEnabled);
        mEditText.setEnabled(aEnabled);
        mEditText.setClickable(aEnabled);
        mEditText.setFocusable(aEnabled);
        mTextInputLayout.setEnabled(aEnabled);
    }

    /**
     * Invalidation and layout requests are passed on to the inner layout; the null check covers
     * calls that arrive before initComponent assigns it.
     */
    @Override
    public void invalidate() {
        super.invalidate();
        if (mTextInputLayout != null) {
            mTextInputLayout.invalidate();
        }
    }

    @Override
    public void postInvalidate() {
        super.postInvalidate();
        if (mTextInputLayout != null) {
            mTextInputLayout.postInvalidate();
        }
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        if (mTextInputLayout != null) {
            mTextInputLayout.requestLayout();
            mTextInputLayout.invalidate();
        }
    }

    /**
     * An empty or null error disables the error area unless mAllowErrorAlways is set, while a
     * non-empty one is shown; updateState then refreshes the status icon either way.
     */
    @Override
    public void setError(String aError) {
        mTextInputLayout.setError(aError);

        if (TextUtils.isEmpty(aError) && !mAllowErrorAlways) {
            mTextInputLayout.setErrorEnabled(false);
        }
        updateState();
    }

    /**
     * Works like setError above, but the caller's flag takes the place of mAllowErrorAlways for
     * this call only.
     */
    public void setError(String aError, boolean aErrorEnabled) {
        mTextInputLayout.setError(aError);

        if (TextUtils.isEmpty(aError) && !aErrorEnabled) {
            mTextInputLayout.setErrorEnabled(false);
        }
        updateState();
    }

    /**
     * Stores the flag so later one-argument setError calls with an empty message keep the error
     * area on.
     */
    @SuppressWarnings("unused")
    public void setErrorEnabled(boolean aErrorEnabled) {
        mAllowErrorAlways = aErrorEnabled;

        mTextInputLayout.setErrorEnabled(aErrorEnabled);
    }

    @Override
    @NonNull
    public String getKey() {
        return mKey;
    }

    public void setKey(@NonNull final String aKey) {
        mKey = aKey;
    }

    /**
     * After the children are measured, the inner layout is measured again with the same specs
     * given to this view.
     */
    @Override
    public void measureChildren(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.measureChildren(widthMeasureSpec, heightMeasureSpec);
        if (mTextInputLayout != null) {
            mTextInputLayout.measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setClearButtonVisible(final boolean aClearVisible) {
        mTextInputLayout.setClearButtonVisible(aClearVisible);
    }

    public abstract void clearValue();

    public abstract boolean isValid();

    public void setActionListener(final OnActionListener aOnActionListener) {
        mActionListener = aOnActionListener;
    }

    public void setOnClearActionListener(final OnClearActionListener aOnClearActionListener) {
        mOnClearActionListener = aOnClearActionListener;
    }

    public EditText getEditText() {
        return mEditText;
    }

    @SuppressWarnings("unused")
    public void setHint(String aHint) {
        if (mTextInputLayout != null) {
            mTextInputLayout.setHint(aHint);
        }
    }

    public abstract int getLayout();

    @NonNull
    public View getClearInputView() {
        return mTextInputLayout.getClearButton();
    }

    @SuppressWarnings("unused")
    public void setClearButtonEnabled(boolean aEnabled) {
        mTextInputLayout.setClearButtonEnabled(aEnabled);
    }

    @SuppressWarnings("unused")
    public void setStatusViewEnabled(boolean aEnabled) {
        mTextInputLayout.setStatusViewEnabled(aEnabled);
    }

    @SuppressWarnings("unused")
    public void setStatusViewVisible(boolean aEnabled) {
        mTextInputLayout.setStatusViewVisible(aEnabled);
    }

    /**
     * Status icon precedence: error mode shows the error icon; otherwise isValid chooses the check
     * or the empty circle. A valid value is also drawn in medium weight, an invalid one in the
     * regular sans-serif face.
     */
    public void updateState() {
        ImageView statusView = mTextInputLayout.getStatusView();
        if (statusView != null) {
            if (mTextInputLayout.isErrorEnabled()) {
                statusView.setImageResource(R.drawable.ic_error_24dp_old);
            } else {
                statusView.setImageResource(isValid() ? R.drawable.ic_check_circle_24dp_old :
                        R.drawable.ic_circle_24dp_old);
            }
        }

        if (mEditText != null) {
            mEditText.setTypeface(Typeface.create(isValid() ? "sans-serif-medium" : "sans-serif", Typeface.NORMAL));
        }

    }

    /**
     * Called from the constructor, so getLayout runs before subclass fields are initialized and
     * must not depend on them.
     */
    public void initComponent(final Context aContext, final AttributeSet aAttrs) {
        String hint = null;

        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layoutRoot = inflater.inflate(getLayout(), this, true);

        mTextInputLayout = layoutRoot.findViewById(R.id.textInputLayout);
        // The EditText is taken from the inner layout rather than found by its own id, so the
        // layout must host it inside the textInputLayout view.
        mEditText = mTextInputLayout.getEditText();

        // Attribute indices of the SyverixTextInputLayout styleable
        TypedArray styledAttributes = aContext.getTheme().obtainStyledAttributes(
                aAttrs,
                tj.somon.somontj.R.styleable.SyverixTextInputLayout,
                0, 0);
        try {
            String attributeHint = styledAttributes.getString(10);
            int resourceId = styledAttributes.getResourceId(10, -1);
            // The resource-based string is used whenever the provider returns non-null; only
            // otherwise does the raw attribute text become the hint.
            String resString = Application.getStringProvider().getString(resourceId);

            hint = (resString != null) ? resString : attributeHint;
            mTextInputLayout.setHint(hint);

            setClearButtonVisible(styledAttributes.getBoolean(3, true));
            mTextInputLayout.setStatusViewEnabled(styledAttributes.getBoolean(24, true));
            mTextInputLayout.setStatusViewVisible(styledAttributes.getBoolean(26, true));
            mTextInputLayout.setClearButtonEnabled(styledAttributes.getBoolean(1, true));
            // The arrow flag is applied only when the attribute is present, leaving the layout's
            // own default otherwise.
            if (styledAttributes.hasValue(20)) {
                mTextInputLayout.setRightArrowEnabled(styledAttributes.getBoolean(20, true));
            }

            Drawable rightArrowDrawable = styledAttributes.getDrawable(19);
            // A supplied arrow drawable is wrapped and tinted with the given color, black when no
            // color is set.
            if (rightArrowDrawable != null) {
                int rightArrowColor = styledAttributes.getColor(21, Color.BLACK);
                Drawable wrappedDrawable = DrawableCompat.wrap(rightArrowDrawable);
                DrawableCompat.setTint(wrappedDrawable, rightArrowColor);
                mTextInputLayout.setRightArrowDrawable(wrappedDrawable);
            }
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            styledAttributes.recycle();
        }

        // Clearing resets the value, then calls setError(null), which drops the error area unless
        // mAllowErrorAlways is true, and only then notifies the clear listener.
        mTextInputLayout.setOnClearClickListener(v -> {
            clearValue();
            setError(null);
            if (mOnClearActionListener != null) {
                mOnClearActionListener.onClearAction();
            }
        });

        if (mTextInputLayout.getEditText() != null) {
            // Taps on the EditText reach the action listener through
            // ExtensionsKt.setSingleOnClickListener; the lambda returns null because the Kotlin
            // function type it implements needs a return value.
            ExtensionsKt.setSingleOnClickListener(mTextInputLayout.getEditText(), v -> {
                if (mActionListener != null) {
                    mActionListener.onSelectAction();
                }
                return null;
            });
        }
        requestLayout();
    }

    public interface OnActionListener {
        @SuppressWarnings("EmptyMethod")
        void onSelectAction();
    }

    public interface OnClearActionListener {
        @SuppressWarnings("EmptyMethod")
        void onClearAction();
    }

}
