/*
 * Supplies the views for the car-check report binding and tracks whether a rebind is pending. A
 * static table maps each view id to a slot; mapBindings fills an 8-slot array from the root, and
 * the constructor casts each slot to its field. The layout has no variables or observable fields,
 * so rebinding only clears a dirty flag.
 */
package tj.somon.somontj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.syverix.bazaraki.R;

public class DownloadCarcheckReportBindingImpl extends DownloadCarcheckReportBinding  {

    /**
     * sIncludes stays null because the layout includes no other layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the bindings array. Slot 0 is left for the root, so the seven
        // views take slots 1 to 7, which is why mapBindings below is given 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startGuideline, 1);
        sViewsWithIds.put(R.id.endGuideline, 2);
        sViewsWithIds.put(R.id.topGuideline, 3);
        sViewsWithIds.put(R.id.fullTechReport, 4);
        sViewsWithIds.put(com.appsflyer.R.id.image, 5);
        sViewsWithIds.put(com.appsflyer.R.id.text, 6);
        sViewsWithIds.put(R.id.downloadTehReport, 7);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DownloadCarcheckReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indices must match sViewsWithIds; for example, downloadTehReport was put at 7, so
     * bindings[7] is cast to AdDetailAction. The 0 passed to super means no observable local
     * fields are tracked.
     */
    public DownloadCarcheckReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (tj.somon.somontj.view.AdDetailAction) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag so it no longer holds a string; setRootTag then stores this
        // binding on root so the binding can later be retrieved from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses; setting it makes hasPendingBindings
                // true until executeBindings runs.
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

    /**
     * No variables exist in this layout; every variable id is reported as set, and nothing is
     * stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no bound expressions to evaluate, so executing only resets the dirty flags to
        // 0, which ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit starts set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
