/*
 * Implements the car-check purchase binding by mapping the inflated layout into view references
 * and turning the price variable into the action view's title. Setting the price or invalidating
 * sets bits in mDirtyFlags and requests a rebind. executeBindings later reads and clears those
 * bits under the object lock. If either bit is set, it formats the button text from a string
 * resource with the price and passes it to AdDetailActionKt.setTitle.
 */
package tj.somon.somontj.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appsflyer.R;

import tj.somon.somontj.view.AdDetailAction;
import tj.somon.somontj.view.AdDetailActionKt;

public class LayoutBuyCarcheckBindingImpl extends LayoutBuyCarcheckBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps child view ids to slots in the bindings array read by the constructor: image to 2,
        // fullTechReport to 3, text to 4. Slots 0 and 1, the root and the action view, are filled
        // by the mapping pass without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(com.syverix.bazaraki.R.id.fullTechReport, 3);
        sViewsWithIds.put(R.id.text, 4);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public LayoutBuyCarcheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root, the action view and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutBuyCarcheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AdDetailAction) bindings[1]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            );
        this.buyTechReport.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 (0x2), which the 0x3 mask in executeBindings still catches, so
                // the title is recomputed from the current price even if no price was ever set.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the binding id of the "price" variable
        if (11 == variableId) {
            setPrice((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPrice(@Nullable String Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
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
        String price = mPrice;
        String buyTechReportPrice = null;

        // The mask 0x3 covers both the price bit and the invalidate bit, so either a new price or
        // invalidateAll rebuilds the title; with flags 0 the views are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {
                buyTechReportPrice = buyTechReport.getResources().getString(com.syverix.bazaraki.R.string.buy_carcheck_button_text, price);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            AdDetailActionKt.setTitle(this.buyTechReport, buyTechReportPrice);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): price
        flag 1 (0x2L): null
    flag mapping end*/
}
