/*
 * Turns a single boolean into the visibility of the root of an ad-details loading block.
 * setIsVisible or invalidateAll mark bits in mDirtyFlags under the object's lock and ask for a
 * rebind. executeBindings later takes and clears those bits and, when either is set, shows the
 * root or sets it to GONE. The lock guards only the flags, while mIsVisible is written and read
 * outside it.
 */
package tj.somon.somontj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.syverix.bazaraki.R;

public class ItemLoadingAdDetailsBindingImpl extends ItemLoadingAdDetailsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two child ids to slots 1 and 2 of the bindings array; slot 0 holds the root,
        // which is why mapBindings is asked for 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.attr, 1);
        sViewsWithIds.put(R.id.desc, 2);
    }
    @NonNull
    public final ShimmerFrameLayout mboundView0;
    /**
     * Bit 0x1 marks a changed visibility flag and 0x2 a full refresh. Starting at -1 sets every
     * bit until the constructor's invalidateAll replaces the value with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemLoadingAdDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemLoadingAdDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[1]
            , (ShapeableImageView) bindings[2]
            );
        this.mboundView0 = (ShimmerFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; 0x2 alone still passes
                // the 0x3 test in executeBindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the id that setIsVisible also passes to notifyPropertyChanged, and returns
        // false for any other id. A null variable for this id fails when it is unboxed to boolean.
        if (8 == variableId) {
            setIsVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsVisible(boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setIsVisible that arrives during
        // the update sets a fresh bit and requests its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isVisible = mIsVisible;
        int isVisibleViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (isVisible) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            // 8 is View.GONE
            if (!isVisible) {
                    // Example: isVisible false with 0x1 pending gives 8 and hides the root, while
                    // true leaves 0, which is View.VISIBLE.
                    isVisibleViewVISIBLEViewGONE = 8;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setVisibility(isVisibleViewVISIBLEViewGONE);
        }
    }
}
