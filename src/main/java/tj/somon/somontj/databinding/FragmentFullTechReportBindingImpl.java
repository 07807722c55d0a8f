/*
 * Shows pass counts from FullTechReportViewModel on screen. setViewModel, or a change in the
 * model's passedCount or totalCount LiveData, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits, re-registers observers on the current
 * LiveData instances and writes the formatted count text into passedChecks. The phone-check text
 * is written only on a pass that follows invalidateAll, which the constructor calls once. After
 * construction, every read and write of mDirtyFlags happens inside a synchronized(this) block.
 */
package tj.somon.somontj.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.syverix.bazaraki.R;

import tj.somon.somontj.ui.detail.viewmodel.FullTechReportViewModel;

public class FragmentFullTechReportBindingImpl extends FragmentFullTechReportBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each listed view id its slot in the bindings array; the constructor reads slots 5
        // to 9 through these id entries, and slots 0 to 4 hold views that mapBindings finds
        // without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.guidelineStart, 7);
        sViewsWithIds.put(R.id.guidelineEnd, 8);
        sViewsWithIds.put(R.id.rvInfoFields, 9);
    }
    // views
    @NonNull
    public final CoordinatorLayout mboundView0;
    /**
     * Null when slot 4 holds no view, in which case the included check-phone layout is not bound.
     */
    @Nullable
    public final LayoutCheckPhoneBinding mboundView1;

    public FragmentFullTechReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's views into a 10-slot array, matching the highest slot index 9 read
        // in the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentFullTechReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count because slot 0 observes passedCount and slot 1
        // observes totalCount, the same ids that onFieldChange handles.
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[5]
            , (Guideline) bindings[8]
            , (Guideline) bindings[7]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[9]
            , (Toolbar) bindings[6]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Resets the tags that were used to locate these views in the layout.
        this.mboundView0.setTag(null);
        this.mboundView1 = bindings[4] != null ? LayoutCheckPhoneBinding.bind((View) bindings[4]) : null;
        this.passedChecks.setTag(null);
        this.phoneCheckLayout.setTag(null);
        this.phoneCheckText.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass so that both texts are set once a rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only flag 3 is left set; the count text is still
                // recomputed because executeBindings tests the 0xf mask, which includes flag 3.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set flag, including the phone-text flag left by invalidateAll, counts as pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the variable id of viewModel
        if (14 == variableId) {
            setViewModel((FullTechReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FullTechReportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets flag 2 before requesting the rebind, so that executeBindings reads the new
            // model's LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings gives to updateLiveDataRegistration: 0 for
        // passedCount and 1 for totalCount; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPassedCount((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelTotalCount((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelPassedCount(MutableLiveData<java.lang.Integer> ViewModelPassedCount, int fieldId) {
        // Only fieldId 0, the id a LiveData observer reports for a value change, marks flag 0 and
        // returns true so that a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTotalCount(MutableLiveData<java.lang.Integer> ViewModelTotalCount, int fieldId) {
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
            // Snapshots and clears the flags under the lock; a change that arrives after this
            // point sets fresh bits and leads to another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelPassedCountGet = null;
        java.lang.Integer viewModelTotalCountGet = null;
        LiveData<java.lang.Integer> viewModelPassedCount = null;
        java.lang.String viewModelPassedChecksResourcesGetStringPassedChecksViewModelPassedCountGetViewModelTotalCountGet = null;
        LiveData<java.lang.Integer> viewModelTotalCount = null;
        android.content.res.Resources viewModelPassedChecksResources = null;
        FullTechReportViewModel viewModel = mViewModel;

        // Mask 0xf covers flags 0 to 3, so a change in either count, a new model or invalidateAll
        // rebuilds the count text.
        if ((dirtyFlags & 0xfL) != 0) {


            // With a null model both LiveData references stay null, and the registrations below
            // then drop any observers on the previous model's LiveData.
            if (viewModel != null) {
                // read viewModel.passedCount
                viewModelPassedCount = viewModel.getPassedCount();
                // read viewModel.totalCount
                viewModelTotalCount = viewModel.getTotalCount();
            }
            updateLiveDataRegistration(0, viewModelPassedCount);
            updateLiveDataRegistration(1, viewModelTotalCount);


            // read ViewModel.passedCount.getValue()
            viewModelPassedCountGet = viewModelPassedCount != null ? viewModelPassedCount.getValue() : null;
            // read ViewModel.totalCount.getValue()
            viewModelTotalCountGet = viewModelTotalCount != null ? viewModelTotalCount.getValue() : null;
            // read passedChecks.getResources()
            viewModelPassedChecksResources = passedChecks.getResources();
            // read @string/d_d_passed_checks
            viewModelPassedChecksResourcesGetStringPassedChecksViewModelPassedCountGetViewModelTotalCountGet = viewModelPassedChecksResources.getString(R.string.d_d_passed_checks, viewModelPassedCountGet, viewModelTotalCountGet);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The text comes from the resources of passedChecks, with passed and total as format
            // arguments: for passedCount 7 and totalCount 10, the string resource is formatted
            // with 7 and 10, and a missing model or value passes null in its place.
            TextViewBindingAdapter.setText(this.passedChecks, viewModelPassedChecksResourcesGetStringPassedChecksViewModelPassedCountGetViewModelTotalCountGet);
        }
        // Flag 3 is set only by invalidateAll, so the phone-check text, built around the app name
        // resource, is written on the first pass and after later invalidateAll calls, never on
        // model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setText(this.phoneCheckText, this.phoneCheckText.getResources().getString(R.string.phone_checked_with_s, this.phoneCheckText.getResources().getString(R.string.app_name)));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.passedCount
        flag 1 (0x2L): viewModel.totalCount
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
