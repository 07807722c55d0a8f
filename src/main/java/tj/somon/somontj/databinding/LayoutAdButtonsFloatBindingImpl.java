/*
 * Concrete binding for the floating button row. It maps the inflated views into an array, casts
 * them into the parent's button fields and redraws them from the AuthorViewModel. The shared state
 * is the mDirtyFlags bit mask, guarded by synchronizing on this. Setters and LiveData changes set
 * bits and request a rebind, and executeBindings takes and clears the mask, then reruns only the
 * blocks whose bits are set. Bits 0x1 to 0x8 belong to the four observed LiveData fields, 0x10
 * belongs to the model variable and 0x20 marks a full invalidate.
 */
package tj.somon.somontj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syverix.bazaraki.R;

/**
 * Maps the views of layout_ad_buttons_float and hands the variables on.
 */
public class LayoutAdButtonsFloatBindingImpl extends LayoutAdButtonsFloatBinding  {

    /**
     * This layout has no included layouts, so the include table stays null.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each button id to its slot in the bindings array; slot 0 holds the root, so
        // mapBindings is asked for 8 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnBuyNow, 1);
        sViewsWithIds.put(R.id.btnCV, 2);
        sViewsWithIds.put(R.id.btnCall, 3);
        sViewsWithIds.put(R.id.btnContactSeller, 4);
        sViewsWithIds.put(R.id.btnCredit, 5);
        sViewsWithIds.put(R.id.btnMessage, 6);
        sViewsWithIds.put(R.id.btnWhatsapp, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public LayoutAdButtonsFloatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once to fill the array with the root and the seven id-tagged
        // buttons, then hands the array to the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LayoutAdButtonsFloatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, one for each LiveData; each cast fails if
        // the view with that id is not a MaterialButton.
        super(bindingComponent, root, 4
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag was only needed while mapping, so it is cleared before setRootTag links
        // the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes sure the first executeBindings runs every block even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask rather than adding to it; 0x20 is in every block's mask
                // (0x31, 0x32, 0x34, 0x38), so no other bit is needed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value before the
            // constructor replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one this layout accepts; any other id returns false so the
        // caller can tell that the value was not taken.
        if (2 == variableId) {
            setAuthorViewModel((tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAuthorViewModel(@Nullable tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel AuthorViewModel) {
        this.mAuthorViewModel = AuthorViewModel;
        synchronized(this) {
            // Bit 0x10 is in every block's mask, so all four LiveData of the new model are read
            // and registered again, or unregistered when the model is null.
            mDirtyFlags |= 0x10L;
        }
        // Listeners on property id 2 are told about the change before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local fields 0 to 3 are authorViewModel.quickActionSet, buyButtonText, creditButtonContent and
        // creditImageRes; each marks its own bit (0x1, 0x2, 0x4, 0x8)
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 4) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change that arrives during the
            // bind sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so all four blocks see the same one.
        tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel authorViewModel = mAuthorViewModel;

        // 0x30 is authorViewModel (0x10) plus full invalidate (0x20); each block also runs when its
        // own LiveData changes.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.lifecycle.LiveData<java.util.Set<tj.somon.somontj.ui.detail.viewmodel.SellerAction>> actions = authorViewModel != null ? authorViewModel.getQuickActionSet() : null;
            // Registers the LiveData as local field 0 so that its changes reach onFieldChange;
            // passing null drops any earlier registration.
            updateLiveDataRegistration(0, actions);
            java.util.Set<tj.somon.somontj.ui.detail.viewmodel.SellerAction> set = actions != null ? actions.getValue() : null;
            if (set == null) {
                // A null model, null LiveData or null value all become the empty set, which hides
                // all seven buttons.
                set = java.util.Collections.emptySet();
            }
            // Each button shows only while the seller's actions hold its action.
            this.btnCall.setVisibility(set.contains(tj.somon.somontj.ui.detail.viewmodel.SellerAction.CALL) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.btnMessage.setVisibility(set.contains(tj.somon.somontj.ui.detail.viewmodel.SellerAction.MSG) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.btnWhatsapp.setVisibility(set.contains(tj.somon.somontj.ui.detail.viewmodel.SellerAction.WHATSAPP) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.btnCV.setVisibility(set.contains(tj.somon.somontj.ui.detail.viewmodel.SellerAction.CV) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.btnCredit.setVisibility(set.contains(tj.somon.somontj.ui.detail.viewmodel.SellerAction.CREDIT) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.btnBuyNow.setVisibility(set.contains(tj.somon.somontj.ui.detail.viewmodel.SellerAction.BUYNOW) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.btnContactSeller.setVisibility(set.contains(tj.somon.somontj.ui.detail.viewmodel.SellerAction.CONTACT_SELLER) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.lifecycle.LiveData<java.lang.String> buyText = authorViewModel != null ? authorViewModel.getBuyButtonText() : null;
            // This is local field 1; its changes set bit 0x2 and rerun only this block.
            updateLiveDataRegistration(1, buyText);
            java.lang.String buyTextValue = buyText != null ? buyText.getValue() : null;
            // The layout's own word stays until the model holds one.
            if (buyTextValue != null) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnBuyNow, buyTextValue);
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.lifecycle.LiveData<tj.somon.somontj.ui.detail.viewmodel.ButtonContent> credit = authorViewModel != null ? authorViewModel.getCreditButtonContent() : null;
            // This is local field 2; only the text of the ButtonContent is applied, and a null
            // value leaves the credit button's text unchanged.
            updateLiveDataRegistration(2, credit);
            tj.somon.somontj.ui.detail.viewmodel.ButtonContent creditValue = credit != null ? credit.getValue() : null;
            if (creditValue != null) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnCredit, creditValue.getText());
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Integer> creditImage = authorViewModel != null ? authorViewModel.getCreditImageRes() : null;
            // This is local field 3; the Integer is unboxed to a drawable resource id for the
            // credit button's icon, and a null value keeps the current icon.
            updateLiveDataRegistration(3, creditImage);
            java.lang.Integer creditImageValue = creditImage != null ? creditImage.getValue() : null;
            if (creditImageValue != null) {
                this.btnCredit.setIconResource(creditImageValue);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
