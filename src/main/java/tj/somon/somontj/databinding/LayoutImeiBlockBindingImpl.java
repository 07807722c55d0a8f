/*
 * Binds the IMEI block layout through data binding. A static table maps view ids to slots of a
 * 13-entry array, and the constructor casts each slot to its view type and hands the views to the
 * superclass. executeBindings then fills the one bound text from string resources. The only state
 * is a single dirty-flag word guarded by this object's lock: invalidateAll sets it and requests a
 * rebind, and executeBindings reads and clears it. No variables or observed fields are bound, so
 * the text is written once per invalidation.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syverix.bazaraki.R;

public class LayoutImeiBlockBindingImpl extends LayoutImeiBlockBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its index in the array that mapBindings returns. The
        // constructor reads slots 0 to 12, so the size passed to mapBindings must be at least 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appCheckPhoneIcon, 3);
        sViewsWithIds.put(R.id.guidelineStart, 4);
        sViewsWithIds.put(R.id.guidelineEnd, 5);
        sViewsWithIds.put(R.id.textReportTitle, 6);
        sViewsWithIds.put(R.id.textBlackListTitle, 7);
        sViewsWithIds.put(R.id.iconImeiCheck, 8);
        sViewsWithIds.put(R.id.barrier1, 9);
        sViewsWithIds.put(R.id.rvInfoFields, 10);
        // This barrier id comes from the com.appsflyer R class rather than the app's own, and it
        // fills slot 11, which becomes the first Barrier argument below.
        sViewsWithIds.put(com.appsflyer.R.id.barrier, 11);
        sViewsWithIds.put(R.id.fullReport, 12);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public LayoutImeiBlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public LayoutImeiBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange never reacting
        // to a change.
        super(bindingComponent, root, 0
            // the included check-phone layout arrives as its root view and is bound here
            , bindings[3] != null ? tj.somon.somontj.databinding.LayoutCheckPhoneBinding.bind((View) bindings[3]) : null
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (android.widget.Button) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.phoneCheckText.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules executeBindings, so the text is filled after
        // construction without any further call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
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
            // Reading and clearing under the lock means an invalidateAll that lands after this
            // point sets the flag again and triggers a new pass, instead of being wiped.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The app name string is the format argument of phone_checked_with_s, and both strings
            // are resolved from the text view's own resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneCheckText, phoneCheckText.getResources().getString(R.string.phone_checked_with_s, phoneCheckText.getResources().getString(R.string.app_name)));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
