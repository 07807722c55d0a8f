/*
 * Keeps the pin-code layout's error text in step with the model's error LiveData. setModel stores
 * the model and sets a dirty bit, and a change reported for the observed LiveData goes through
 * onFieldChange to set another. executeBindings then reads the current error, registers an
 * observer on it, and writes its text and visibility. The bits are 0x1 for an error value change,
 * 0x2 for a replaced model and 0x4 for a full refresh from invalidateAll, and all three lead to
 * the same single update of the error view.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syverix.bazaraki.R;
import com.poovam.pinedittextfield.CirclePinField;

public class FragmentLogInPinCodeBindingImpl extends FragmentLogInPinCodeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The error view has no id entry here and takes slot 1, while slots 2 to 5 are found by
        // id; with the root in slot 0 that gives the 6 slots passed to mapBindings.
        sViewsWithIds.put(R.id.enterPinCodeText, 2);
        sViewsWithIds.put(R.id.pinCode, 3);
        sViewsWithIds.put(R.id.tvSignSmsCode, 4);
        sViewsWithIds.put(R.id.tvSignByCall, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentLogInPinCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentLogInPinCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: registration slot 0 holds model.error.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (CirclePinField) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the tag used to locate this bound view, as is done for the root below.
        this.error.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 10 is the id of the "model" variable
        if (10 == variableId) {
            setModel((tj.somon.somontj.ui.login.viewmodel.LogInVerifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable tj.somon.somontj.ui.login.viewmodel.LogInVerifyViewModel Model) {
        // The model is stored before the flag is set, so the rebind that follows reads the new
        // value. notifyPropertyChanged tells listeners that variable id 10 changed.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so any other slot id returns false and
                // schedules nothing.
                return onChangeModelError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelError(androidx.lifecycle.MutableLiveData<java.lang.String> ModelError, int fieldId) {
        // Only field id 0, a change of the LiveData value itself, marks the error dirty. Returning
        // true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during the binding
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tj.somon.somontj.ui.login.viewmodel.LogInVerifyViewModel model = mModel;
        java.lang.String modelErrorGetValue = null;
        int modelErrorGetValueNullable = 0;
        boolean androidBaseCommonDataBindingJavaLangObjectIsEmptyModelErrorGetValueAndroidDatabindingDynamicsGetBooleanModelErrorGetValueToBoolean = false;
        androidx.lifecycle.LiveData<java.lang.String> modelError = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {
                    if (model != null) {
                        // read model.error
                        modelError = model.getError();
                    }
                    // Runs before the null checks, so with a null model or null LiveData the
                    // observer held in slot 0 under an earlier model is dropped.
                    updateLiveDataRegistration(0, modelError);


                    if (modelError != null) {
                        // read model.error.getValue()
                        modelErrorGetValue = modelError.getValue();
                    }


                    if (modelErrorGetValue != null) {
                        // read model.error.getValue().isEmpty()
                        androidBaseCommonDataBindingJavaLangObjectIsEmptyModelErrorGetValueAndroidDatabindingDynamicsGetBooleanModelErrorGetValueToBoolean = modelErrorGetValue.isEmpty();
                    }
                if((dirtyFlags & 0x7L) != 0) {
                    if(androidBaseCommonDataBindingJavaLangObjectIsEmptyModelErrorGetValueAndroidDatabindingDynamicsGetBooleanModelErrorGetValueToBoolean) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read model.error.getValue().isEmpty() ? View.GONE : View.VISIBLE
                    modelErrorGetValueNullable = ((androidBaseCommonDataBindingJavaLangObjectIsEmptyModelErrorGetValueAndroidDatabindingDynamicsGetBooleanModelErrorGetValueToBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // With an error of "" the view is GONE with empty text, and a non-empty message shows as
        // VISIBLE with that text. A null model, LiveData or value leaves the flag false, so the
        // view is VISIBLE with null passed as the text.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.error, modelErrorGetValue);
            this.error.setVisibility(modelErrorGetValueNullable);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
