/*
 * Wraps the base component's edit field as a text input whose value counts as valid only when it
 * is non-empty. The constructor installs one internal listener on the field. On each edit, that
 * listener clears the error once text is present, calls updateState, then forwards the event to an
 * optional caller watcher and an optional after-change listener. The setters pass input settings
 * straight to the field, and setValue and clearValue go through the same error-clearing and
 * updateState path.
 */
package tj.somon.somontj.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.syverix.bazaraki.R;

public class EditTextComponent extends BaseEditComponent2 {

    /**
     * Only one delegate is kept, so addTextWatcher(TextWatcher) replaces any earlier watcher
     * instead of adding another.
     */
    public TextWatcher mTextWatcher;
    public AfterTextChangeListener mAfterTextChangeListener;

    public EditTextComponent(final Context aContext, final AttributeSet aAttrs) {
        super(aContext, aAttrs);

        // Relies on the base constructor having set mEditText; passing an EditText selects the
        // final overload, which installs the forwarding listener.
        addTextWatcher(mEditText);
    }

    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(mEditText.getText());
    }

    @Override
    public void clearValue() {
        // setText inside setValue also fires the installed listener, so updateState runs more than
        // once on this path.
        setValue(null);
        updateState();

    }

    public void setFilters(final InputFilter[] aFilters) {
        TextView editText = mEditText;
        // The only setter here that tolerates a missing field; the others call mEditText directly.
        if (editText != null) {
            editText.setFilters(aFilters);
        }
    }

    /**
     * Replaces every filter, including ones set through setFilters; aMaxLength is used as a maximum
     * character count.
     */
    public void setMaxLength(int aMaxLength) {
        InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(aMaxLength)};
        mEditText.setFilters(filters);
    }

    public void setMaxLines(int aMaxLines) {
        mEditText.setMaxLines(aMaxLines);
    }

    public void setRawInputType(final int aInputType) {
        mEditText.setRawInputType(aInputType);
    }

    public void setInputType(final int aInputType) {
        mEditText.setInputType(aInputType);
    }

    public void setImeOptions(final int aImeOptions) {
        mEditText.setImeOptions(aImeOptions);
    }

    public void setSingleLine(final boolean singleLine) {
        mEditText.setSingleLine(singleLine);
    }

    public String getValue() {
        return mEditText.getText().toString();
    }

    public void setValue(String aValue) {
        mEditText.setText(aValue);
        // The error is cleared only for non-empty input; setting null or an empty string leaves
        // any shown error in place.
        if (!TextUtils.isEmpty(aValue)) {
            setError(null);
        }
        updateState();
    }

    @Override
    public int getLayout() {
        return R.layout.layout_edit_text;
    }

    public void addTextWatcher(TextWatcher aTextWatcher) {
        mTextWatcher = aTextWatcher;
    }

    public void setAfterTextChangeListener(final AfterTextChangeListener aAfterTextChangeListener) {
        mAfterTextChangeListener = aAfterTextChangeListener;
    }

    public final void addTextWatcher(final EditText aEtTitle) {
        aEtTitle.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (mTextWatcher != null) {
                    mTextWatcher.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // By the time onTextChanged runs, the field already holds the edit, so typing the
                // first character makes isValid true and clears the error.
                if (isValid()) {
                    setError(null);
                }
                if (mTextWatcher != null) {
                    mTextWatcher.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // updateState runs before the delegates are called, so they observe the updated
                // component state.
                updateState();
                if (mTextWatcher != null) {
                    mTextWatcher.afterTextChanged(s);
                }
                if (mAfterTextChangeListener != null) {
                    mAfterTextChangeListener.afterTextChanged(s);
                }
            }
        });
    }

    /**
     * Called after any mTextWatcher, on every change, including those made through setValue.
     */
    public interface AfterTextChangeListener {
        void afterTextChanged(android.text.Editable s);
    }
}
