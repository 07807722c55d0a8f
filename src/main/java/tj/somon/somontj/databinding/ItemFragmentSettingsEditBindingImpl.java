/*
 * Implements the editable settings field with a five-bit dirty mask: one bit for each variable
 * (value, hint, inputEnabled, textInputType) plus 0x10 for invalidate-all. Each setter stores its
 * value, sets its bit under the lock, notifies listeners and requests a rebind. executeBindings
 * takes and clears the mask, then writes the enabled state, hint, input type and text only where a
 * matching bit is set. The delete icon is mapped by id and receives no updates here.
 */
package tj.somon.somontj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syverix.bazaraki.R;

public class ItemFragmentSettingsEditBindingImpl extends ItemFragmentSettingsEditBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // imageDelete has no expression of its own, so it is located by its id and placed in slot
        // 3 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageDelete, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFragmentSettingsEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemFragmentSettingsEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the field layout and slot 2 the edit text; slot 0 is the root
        // ConstraintLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            );
        // Only views that carry bound expressions have their tags cleared; imageDelete is left as
        // it is.
        this.layoutField.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the mask to 0x10 alone. Every test in executeBindings includes that bit,
                // so the first pass touches every bound property.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 13, 5, 7 or 12 returns false, and a value of the wrong type throws
        // ClassCastException.
        if (13 == variableId) {
            setValue((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setHint((java.lang.String) variable);
        }
        else if (7 == variableId) {
            setInputEnabled((java.lang.Boolean) variable);
        }
        else if (12 == variableId) {
            setTextInputType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValue(@Nullable String Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setInputEnabled(@Nullable Boolean InputEnabled) {
        this.mInputEnabled = InputEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setTextInputType(@Nullable Integer TextInputType) {
        this.mTextInputType = TextInputType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String value = mValue;
        java.lang.String hint = mHint;
        java.lang.Boolean inputEnabled = mInputEnabled;
        java.lang.Integer textInputType = mTextInputType;
        int textInputTypeUnboxed = 0;
        boolean inputEnabled1 = false;

        // safeUnbox turns a null inputEnabled into false and a null textInputType into 0. Clearing
        // either variable therefore disables the field or sets input type 0 rather than throwing.
        if ((dirtyFlags & 0x14) != 0) {
            inputEnabled1 = ViewDataBinding.safeUnbox(inputEnabled);
        }
        if ((dirtyFlags & 0x18) != 0) {
            textInputTypeUnboxed = ViewDataBinding.safeUnbox(textInputType);
        }
        if ((dirtyFlags & 0x14) != 0) {
            // The layout and its inner edit text are enabled together, so neither is left editable
            // while the other is off.
            this.layoutField.setEnabled(inputEnabled1);
            this.text.setEnabled(inputEnabled1);
        }
        if ((dirtyFlags & 0x12) != 0) {
            this.layoutField.setHint(hint);
        }
        if ((dirtyFlags & 0x18) != 0) {
            if (getBuildSdkInt() >= 3) this.text.setInputType(textInputTypeUnboxed);
        }
        // 0x11 is value plus invalidate-all. For example, after setHint alone the mask is 0x2, so
        // only the 0x12 test passes and the typed text is left untouched.
        if ((dirtyFlags & 0x11) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, value);
        }
    }
    /**
     * All bits start set until the constructor's invalidateAll replaces them with 0x10.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: value
        0x2L: hint
        0x4L: inputEnabled
        0x8L: textInputType
        0x10L: invalidate all
    */
}
