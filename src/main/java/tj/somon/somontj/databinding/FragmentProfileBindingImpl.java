/*
 * Concrete binding for fragment_profile that shows the progress bar only while the view model's
 * loading LiveData holds true. setVm and LiveData callbacks only set bits in mDirtyFlags under a
 * lock and request a rebind. executeBindings later reads and clears those bits and pushes the
 * computed visibility to the view. The constructor runs invalidateAll so that the first pass sets
 * the progress bar's visibility even before any view model is assigned.
 */
package tj.somon.somontj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the nav host in slot 2 of the bindings array. Slots 0 and 1 are filled for the
        // tagged root and progress bar, whose tags the constructor then clears.
        sViewsWithIds.put(com.syverix.bazaraki.R.id.profileNavHostFragment, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ProgressBar mboundView1;

    public FragmentProfileBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots match the three views the constructor reads from bindings: indices 0, 1 and
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot, index 0, which executeBindings
        // registers for vm.loading.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the progress bar's
        // visibility is computed even when setVm is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside the 0x7 mask tested in executeBindings, so this alone is
                // enough to force a full recompute.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do. The lock keeps the read
            // consistent with writers on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 15 is routed to setVm. Any other id returns false, which tells the
        // caller that this layout has no such variable.
        if (15 == variableId) {
            setVm((tj.somon.somontj.ui.menu.viewmodel.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable tj.somon.somontj.ui.menu.viewmodel.ProfileViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Setting the vm bit makes the next pass re-read vm.loading and re-register the
            // LiveData observer on the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the slot that updateLiveDataRegistration(0, ...) fills, so any
                // change to vm.loading arrives here.
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmLoading, int fieldId) {
        // Only fieldId 0 marks bit 0x1. Returning true reports that the binding became dirty, and
        // any other fieldId is ignored.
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
            // Reading and clearing under one lock means a change that arrives while views update
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm.loading
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmLoading = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(vm.loading)
        boolean vmLoadingGet = false;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        tj.somon.somontj.ui.menu.viewmodel.ProfileViewModel vm = mVm;
        // vm.loading != null
        boolean vmLoadingJavaLangObjectNull = false;
        // androidx.databinding.ViewDataBinding.safeUnbox(vm.loading) ? View.VISIBLE : View.GONE
        int vmLoadingViewVISIBLEViewGONE = 0;

        // The 0x7 mask covers the loading bit, the vm bit and the invalidateAll bit, so any of
        // them triggers a recompute.
        if ((dirtyFlags & 0x7L) != 0) {

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmLoading = vm.getLoading();
            }
            // also unregisters the previous source when vm is null
            updateLiveDataRegistration(0, vmLoading);


            vmLoadingJavaLangObjectNull = (vmLoading) != (null);
            if (vmLoadingJavaLangObjectNull) {


                // safeUnbox turns a null Boolean into false. If vm is null, or loading or its
                // value is null, vmLoadingGet stays false and the bar is GONE. A value of true
                // gives VISIBLE.
                vmLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(vmLoading.getValue());
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (vmLoadingGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        if (vmLoadingGet) {
            vmLoadingViewVISIBLEViewGONE = android.view.View.VISIBLE;
        } else {
            vmLoadingViewVISIBLEViewGONE = android.view.View.GONE;
        }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs only when one of the masked bits was set, so an unchanged binding leaves the
            // progress bar's visibility untouched.
            this.mboundView1.setVisibility(vmLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.loading
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(vm.loading) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(vm.loading) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
