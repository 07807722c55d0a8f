/*
 * Keeps the author block's views in step with an AuthorViewModel through bit flags. setViewModel
 * and onFieldChange set bits in mDirtyFlags under a lock and ask for a rebind, and executeBindings
 * takes and clears the bits, then refreshes only the views whose bits are set. Each refresh also
 * re-registers its LiveData under the same local field number, which is how later value changes
 * reach onFieldChange. A model swap or a full invalidate touches all six views, while one LiveData
 * change touches one view.
 */
package tj.somon.somontj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syverix.bazaraki.R;

/**
 * Binds the author block to AuthorViewModel: name, origin and custom fields as text; presence,
 * verified and emongolia as visibility. mDirtyFlags bits: 0x1-0x20 the six LiveData (in the order
 * of onFieldChange), 0x40 viewModel, 0x80 invalidateAll.
 */
public class LayoutAdAuthorBindingImpl extends LayoutAdAuthorBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array; slot 0 is kept for the root,
        // so the seven children fill slots 1 to 7 and the constructor casts them by those numbers,
        // which makes 8 the array size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emongolia, 1);
        sViewsWithIds.put(R.id.ivAvatar, 2);
        sViewsWithIds.put(R.id.ivPresence, 3);
        sViewsWithIds.put(R.id.tvAuthorFrom, 4);
        sViewsWithIds.put(R.id.tvCustomFields, 5);
        sViewsWithIds.put(R.id.tvUserName, 6);
        sViewsWithIds.put(R.id.verified, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutAdAuthorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow sViewsWithIds: slot 1 is emongolia as a TextView, slots 2 and 3 are the
     * avatar and presence ImageViews, and slots 4 to 7 are the author-from, custom-fields,
     * user-name and verified TextViews.
     */
    public LayoutAdAuthorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields: the LiveData the views observe, numbered as in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the inflated root carries, then setRootTag stores this binding on the
        // root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once the views are stored: it sets the full-invalidate bit and schedules the
        // first executeBindings. This overwrites the all-ones start value of mDirtyFlags, since
        // field initializers run before the constructor body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs; 0x80 alone is enough because every refresh mask in
                // executeBindings includes it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, so this stays true from a change until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the id of the "viewModel" variable
        if (14 == variableId) {
            // A variable of another type fails with ClassCastException here; an unknown id returns
            // false so the caller can tell the variable was not taken.
            setViewModel((tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every refresh mask includes 0x40, so a new model, or null, makes executeBindings
            // re-read all six LiveData and move each observation to the new model's.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A fieldId of 0 means the LiveData value itself changed.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 5) {
            return false;
        }
        synchronized(this) {
                // For example, a change to presence arrives as local field 3 and sets 0x8, so on
                // the next pass only the block masked with 0xc8 runs.
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change that arrives while views are
            // updating sets fresh bits and leads to another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel viewModel = mViewModel;

        // 0xc1 is 0x80 full invalidate, 0x40 new model and 0x1 name; the other five blocks follow
        // the same pattern with 0x2 to 0x20.
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
            java.lang.String viewModelNameGetValue = null;
            if (viewModel != null) {
                // read viewModel.name
                viewModelName = viewModel.getName();
            }
            // Runs even when viewModelName is null, so a cleared model stops the old name LiveData
            // from driving this binding.
            updateLiveDataRegistration(0, viewModelName);
            if (viewModelName != null) {
                viewModelNameGetValue = viewModelName.getValue();
            }
            // With no model or no value the text is set to null, which clears it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFrom = null;
            java.lang.String viewModelFromGetValue = null;
            if (viewModel != null) {
                // read viewModel.from
                viewModelFrom = viewModel.getFrom();
            }
            updateLiveDataRegistration(1, viewModelFrom);
            if (viewModelFrom != null) {
                viewModelFromGetValue = viewModelFrom.getValue();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthorFrom, viewModelFromGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCustom = null;
            java.lang.String viewModelCustomGetValue = null;
            if (viewModel != null) {
                // read viewModel.custom
                viewModelCustom = viewModel.getCustom();
            }
            updateLiveDataRegistration(2, viewModelCustom);
            if (viewModelCustom != null) {
                viewModelCustomGetValue = viewModelCustom.getValue();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomFields, viewModelCustomGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPresence = null;
            java.lang.Boolean viewModelPresenceGetValue = null;
            if (viewModel != null) {
                // read viewModel.presence
                viewModelPresence = viewModel.getPresence();
            }
            // If the model or its value is missing, safeUnbox yields false and the presence icon
            // is GONE.
            updateLiveDataRegistration(3, viewModelPresence);
            if (viewModelPresence != null) {
                viewModelPresenceGetValue = viewModelPresence.getValue();
            }
            // read viewModel.presence.getValue() == true ? View.VISIBLE : View.GONE
            this.ivPresence.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelPresenceGetValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Same path for verified: the view shows only when the value is exactly true.
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVerified = null;
            java.lang.Boolean viewModelVerifiedGetValue = null;
            if (viewModel != null) {
                // read viewModel.verified
                viewModelVerified = viewModel.getVerified();
            }
            updateLiveDataRegistration(4, viewModelVerified);
            if (viewModelVerified != null) {
                viewModelVerifiedGetValue = viewModelVerified.getValue();
            }
            // read viewModel.verified.getValue() == true ? View.VISIBLE : View.GONE
            this.verified.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelVerifiedGetValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // 0xe0 is 0x80, 0x40 and 0x20, the last being the bit for emongolia as local field 5.
        if ((dirtyFlags & 0xe0L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEmongolia = null;
            java.lang.Boolean viewModelEmongoliaGetValue = null;
            if (viewModel != null) {
                // read viewModel.emongolia
                viewModelEmongolia = viewModel.getEmongolia();
            }
            updateLiveDataRegistration(5, viewModelEmongolia);
            if (viewModelEmongolia != null) {
                viewModelEmongoliaGetValue = viewModelEmongolia.getValue();
            }
            // read viewModel.emongolia.getValue() == true ? View.VISIBLE : View.GONE
            this.emongolia.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmongoliaGetValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
