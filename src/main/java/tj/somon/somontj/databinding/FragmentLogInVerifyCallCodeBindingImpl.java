/*
 * Drives the call-code verification screen from four LiveData values of the model: the error
 * string, a timer text, and two integers used directly as visibilities for the timer and the
 * resend text. setModel and invalidateAll set dirty bits and request a rebind, and when an
 * observed LiveData changes, onFieldChange maps its slot to a bit. executeBindings then reloads
 * only the values whose own bit, or the model or full-refresh bit, is set, and writes them to the
 * views. The activity-level model is only stored and feeds no view.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tj.somon.somontj.BR;
import com.syverix.bazaraki.R;
import com.poovam.pinedittextfield.SquarePinField;

public class FragmentLogInVerifyCallCodeBindingImpl extends FragmentLogInVerifyCallCodeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Nine views are found by id in slots 4 to 12. The error, timer and resend texts use slots
        // 1 to 3 without an entry here, and slot 0 is the root, giving the 13 slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.guidelineStart, 4);
        sViewsWithIds.put(R.id.guidelineEnd, 5);
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.textInfo, 8);
        sViewsWithIds.put(R.id.pinCode, 9);
        sViewsWithIds.put(R.id.ivHand, 10);
        sViewsWithIds.put(R.id.resendGroup, 11);
        sViewsWithIds.put(R.id.btnSignBySms, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLogInVerifyCallCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentLogInVerifyCallCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four local fields are the LiveData observer slots: 0 error, 1 counterShow, 2
        // counterText, 3 againEnableShow.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (SquarePinField) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the three texts that receive bound values have their tags cleared.
        this.textError.setTag(null);
        this.textSendAgain.setTag(null);
        this.textTimer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit. Every update mask in executeBindings includes it,
                // so one pass rewrites every bound view.
                mDirtyFlags = 0x40L;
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
        else if (BR.activityViewModel == variableId) {
            setActivityViewModel((tj.somon.somontj.ui.login.viewmodel.LogInViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable tj.somon.somontj.ui.login.viewmodel.LogInVerifyViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x10 is the model bit. It is in all four update masks, so a new model reloads and
            // re-registers all four LiveData values.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setActivityViewModel(@Nullable tj.somon.somontj.ui.login.viewmodel.LogInViewModel ActivityViewModel) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads it.
        this.mActivityViewModel = ActivityViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number matches the index given to updateLiveDataRegistration for that
        // LiveData. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelCounterShow((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelCounterText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelAgainEnableShow((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * The dirty bit for each slot is 0x1 for error, 0x2 for counterShow, 0x4 for counterText and
     * 0x8 for againEnableShow. Each handler sets its bit only for field id 0, the change of the
     * LiveData value.
     */
    private boolean onChangeModelError(androidx.lifecycle.MutableLiveData<java.lang.String> ModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelCounterShow(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelCounterShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelCounterText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCounterText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelAgainEnableShow(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelAgainEnableShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means changes that arrive mid-pass set new bits
            // and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tj.somon.somontj.ui.login.viewmodel.LogInVerifyViewModel model = mModel;
        java.lang.Integer modelAgainEnableShowGetValue = null;
        java.lang.String modelErrorGetValue = null;
        java.lang.Integer modelCounterShowGetValue = null;
        boolean modelErrorGetValueIsEmpty = false;
        androidx.lifecycle.LiveData<java.lang.String> modelError = null;
        int modelCounterShowSafeUnbox = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> modelCounterShow = null;
        int modelAgainEnableShowSafeUnbox = 0;
        java.lang.String modelCounterTextValue = null;
        androidx.lifecycle.LiveData<java.lang.String> modelCounterText = null;
        int androidDatabindingIncludedViewViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> modelAgainEnableShow = null;

        // 0x5f covers the full-refresh bit, the model bit and all four field bits. If none is set,
        // no value is read and no view is written.
        if ((dirtyFlags & 0x5fL) != 0) {


            // For example, after only counterText changes, dirtyFlags is 0x4. Then 0x4 & 0x51 is 0
            // and this block is skipped, while 0x4 & 0x54 is nonzero, so only the timer text is
            // reloaded and written.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (model != null) {
                        // read model.error
                        modelError = model.getError();
                    }
                    // Registering the current LiveData, even null, replaces whatever slot 0
                    // observed under a previous model.
                    updateLiveDataRegistration(0, modelError);


                    if (modelError != null) {
                        // read model.error.getValue()
                        modelErrorGetValue = modelError.getValue();
                    }


                    if (modelErrorGetValue != null) {
                        // read model.error.getValue().isEmpty()
                        modelErrorGetValueIsEmpty = modelErrorGetValue.isEmpty();
                    }
                if((dirtyFlags & 0x51L) != 0) {
                    if(modelErrorGetValueIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read model.error.getValue().isEmpty() ? View.GONE : View.VISIBLE
                androidDatabindingIncludedViewViewGONEViewVISIBLE = modelErrorGetValueIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    if (model != null) {
                        // read model.counterShow
                        modelCounterShow = model.getCounterShow();
                    }
                    updateLiveDataRegistration(1, modelCounterShow);


                    // A null LiveData or null value unboxes to 0, which is View.VISIBLE, so the
                    // timer shows when no visibility has been posted.
                    if (modelCounterShow != null) {
                        // read model.counterShow.getValue()
                        modelCounterShowGetValue = modelCounterShow.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.counterShow.getValue())
                    modelCounterShowSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(modelCounterShowGetValue);
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (model != null) {
                        // read model.counterText
                        modelCounterText = model.getCounterText();
                    }
                    updateLiveDataRegistration(2, modelCounterText);


                    if (modelCounterText != null) {
                        // read model.counterText.getValue()
                        modelCounterTextValue = modelCounterText.getValue();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    if (model != null) {
                        // read model.againEnableShow
                        modelAgainEnableShow = model.getAgainEnableShow();
                    }
                    updateLiveDataRegistration(3, modelAgainEnableShow);


                    // As with counterShow, a missing value becomes 0, so the resend text is
                    // visible by default.
                    if (modelAgainEnableShow != null) {
                        // read model.againEnableShow.getValue()
                        modelAgainEnableShowGetValue = modelAgainEnableShow.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.againEnableShow.getValue())
                    modelAgainEnableShowSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(modelAgainEnableShowGetValue);
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // An error of "" gives GONE, and null or a non-empty message gives VISIBLE. Only the
            // visibility of this view is bound.
            this.textError.setVisibility(androidDatabindingIncludedViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // The integer is passed straight to setVisibility, so the model has to post View
            // constants such as VISIBLE or GONE.
            this.textSendAgain.setVisibility(modelAgainEnableShowSafeUnbox);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTimer, modelCounterTextValue);
        }
        // The timer's text and visibility come from separate LiveData with separate bits, so
        // either can update without the other.
        if ((dirtyFlags & 0x52L) != 0) {

            this.textTimer.setVisibility(modelCounterShowSafeUnbox);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
