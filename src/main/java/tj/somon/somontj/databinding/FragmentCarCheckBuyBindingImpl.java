/*
 * Binds the fragment_car_check_buy layout to a CarCheckViewModel and shows two of its values. The
 * constructor maps sixteen tagged views plus the root into an array, passes them to the
 * superclass, and marks everything dirty. Setting the view model, or a change in either of its two
 * LiveData fields, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then reads and
 * clears those bits under the instance lock. It pushes the error text into tvEmailError and a
 * price-formatted subtitle into tvSubtitle, each only when its own field, the model or a full
 * invalidate is marked.
 */
package tj.somon.somontj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syverix.bazaraki.R;

/**
 * Maps the views of fragment_car_check_buy and hands the variables on.
 */
public class FragmentCarCheckBuyBindingImpl extends FragmentCarCheckBuyBinding  {

    /**
     * Stays null because mapBindings is given no included layouts to bind for this layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the bindings array. Slot 0 is the root, so numbering
        // starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonContinue, 1);
        sViewsWithIds.put(R.id.dots, 2);
        sViewsWithIds.put(R.id.endGuideline, 3);
        sViewsWithIds.put(R.id.etEmail, 4);
        sViewsWithIds.put(R.id.etName, 5);
        sViewsWithIds.put(R.id.etPhone, 6);
        sViewsWithIds.put(R.id.pager, 7);
        sViewsWithIds.put(R.id.startGuideline, 8);
        sViewsWithIds.put(R.id.tilEmail, 9);
        sViewsWithIds.put(R.id.tilName, 10);
        sViewsWithIds.put(R.id.tilPhone, 11);
        sViewsWithIds.put(R.id.tvBottomInfo, 12);
        sViewsWithIds.put(R.id.tvEmailError, 13);
        sViewsWithIds.put(R.id.tvServiceLinks, 14);
        sViewsWithIds.put(R.id.tvSubtitle, 15);
        sViewsWithIds.put(R.id.tvTitle, 16);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCarCheckBuyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: the root in slot 0 plus the sixteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public FragmentCarCheckBuyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields: error as field 0 and carCheckPrice as field 1.
        // These match the ids used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (tj.somon.somontj.view.AdDetailAction) bindings[1]
            , (com.afollestad.viewpagerdots.DotsIndicator) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (pl.pzienowicz.autoscrollviewpager.AutoScrollViewPager) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root view once it has been found and cast.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules the first bind so both texts are filled even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because a full invalidate supersedes any partial bits.
                // 0x8 lies in both masks used by executeBindings: 0x8 & 0xd = 0x8 and 0x8 & 0xe =
                // 0x8, so both texts are recomputed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed. The flags are cleared only at the start of
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id for carCheckViewModel. Any other id leaves the binding unchanged
        // and returns false, so the caller can tell the variable does not belong here.
        if (3 == variableId) {
            setCarCheckViewModel((tj.somon.somontj.ui.detail.viewmodel.CarCheckViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCarCheckViewModel(@Nullable tj.somon.somontj.ui.detail.viewmodel.CarCheckViewModel CarCheckViewModel) {
        this.mCarCheckViewModel = CarCheckViewModel;
        synchronized(this) {
            // 0x4 lies in both 0xd (binary 1101) and 0xe (binary 1110), so a new model refreshes
            // the error text and the subtitle.
            mDirtyFlags |= 0x4L;
        }
        // Tells property observers of this binding that variable 3 changed before the rebind is
        // requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Unknown slots return
        // false, so no rebind is triggered.
        switch (localFieldId) {
            case 0 :
                return onChangeCarCheckViewModelError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCarCheckViewModelCarCheckPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCarCheckViewModelError(androidx.lifecycle.MutableLiveData<java.lang.String> CarCheckViewModelError, int fieldId) {
        // fieldId 0 is what a LiveData change reports. Returning true tells the base class to
        // schedule a rebind with bit 0x1 marked.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCarCheckViewModelCarCheckPrice(androidx.lifecycle.MutableLiveData<java.lang.String> CarCheckViewModelCarCheckPrice, int fieldId) {
        // Same rule for the price. 0x2 lies only in mask 0xe, so only the subtitle is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock means a change that arrives during this pass sets
            // fresh bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tj.somon.somontj.ui.detail.viewmodel.CarCheckViewModel carCheckViewModel = mCarCheckViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> carCheckViewModelError = null;
        java.lang.String carCheckViewModelErrorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> carCheckViewModelCarCheckPrice = null;
        java.lang.String tvSubtitleAndroidStringCarCheckSheetSubtitleCarCheckViewModelCarCheckPrice = null;

        // 0xd combines the error, model and invalidate bits. For example, if only the price
        // changed, the flags are 0x2, 0x2 & 0xd = 0, and the error branch is skipped.
        if ((dirtyFlags & 0xdL) != 0) {

                if (carCheckViewModel != null) {
                    // read carCheckViewModel.error
                    carCheckViewModelError = carCheckViewModel.getError();
                }
                // Registration runs on each pass in this branch, so replacing the model moves the
                // observer to the new LiveData. A null model passes null, which leaves slot 0 with
                // nothing to observe.
                updateLiveDataRegistration(0, carCheckViewModelError);
                if (carCheckViewModelError != null) {
                    // read carCheckViewModel.error.getValue()
                    carCheckViewModelErrorGetValue = carCheckViewModelError.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (carCheckViewModel != null) {
                    // read carCheckViewModel.carCheckPrice
                    carCheckViewModelCarCheckPrice = carCheckViewModel.getCarCheckPrice();
                }
                // Observes the price LiveData in slot 1. Its current value, or null when there is
                // no model or LiveData, is formatted into the subtitle string resource.
                updateLiveDataRegistration(1, carCheckViewModelCarCheckPrice);
                // read @android:string/car_check_sheet_subtitle(carCheckViewModel.carCheckPrice.getValue())
                tvSubtitleAndroidStringCarCheckSheetSubtitleCarCheckViewModelCarCheckPrice = tvSubtitle.getResources().getString(R.string.car_check_sheet_subtitle, carCheckViewModelCarCheckPrice != null ? carCheckViewModelCarCheckPrice.getValue() : null);
        }
        // Views are written only after the values are read, and each write is guarded by the same
        // mask as its read.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmailError, carCheckViewModelErrorGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, tvSubtitleAndroidStringCarCheckSheetSubtitleCarCheckViewModelCarCheckPrice);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): carCheckViewModel.error
        flag 1 (0x2L): carCheckViewModel.carCheckPrice
        flag 2 (0x4L): carCheckViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
