/*
 * Implements the author sheet binding by tracking pending work in a bit mask. Setting the view
 * model, a full invalidation or a change reported by either included layout each sets a bit.
 * executeBindings clears the mask and applies only the branches whose bits were set, forwarding
 * the view model to both includes and setting the root's formatted text. Invalidation, pending
 * checks, lifecycle owner and execution are also passed on to the two includes.
 */
package tj.somon.somontj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.syverix.bazaraki.R;

public class FragmentAuthorSheetBindingImpl extends FragmentAuthorSheetBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: 0 is the root LinearLayout and 1 is the TextView later held as
        // mboundView1. Slots 2 and 3 are the included author and buttons layouts declared inside
        // slot 0, and slot 4 is the textScammersAlert view found by ID.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_ad_author", "layout_ad_buttons"},
            new int[] {2, 3},
            new int[] {R.layout.layout_ad_author, R.layout.layout_ad_buttons});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textScammersAlert, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public FragmentAuthorSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentAuthorSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two observed includes, which onFieldChange numbers 0 for
        // layoutAdButtons and 1 for layoutAuthor.
        super(bindingComponent, root, 2
            , (tj.somon.somontj.databinding.LayoutAdButtonsBinding) bindings[3]
            , (tj.somon.somontj.databinding.LayoutAdAuthorBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        setContainedBinding(this.layoutAdButtons);
        setContainedBinding(this.layoutAuthor);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Field initialisers run before this point, so this replaces the all-ones starting mask
        // with 0x8 alone. The first executeBindings therefore pushes the still-null view model and
        // sets the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        layoutAuthor.invalidateAll();
        layoutAdButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this mask is nonzero or either include has its own pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutAuthor.hasPendingBindings()) {
            return true;
        }
        if (layoutAdButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the authorViewModel variable
        if (2 == variableId) {
            setAuthorViewModel((tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAuthorViewModel(tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel AuthorViewModel) {
        this.mAuthorViewModel = AuthorViewModel;
        synchronized(this) {
            // 0x4 marks the view model as changed. notifyPropertyChanged(2) uses the same ID that
            // setVariable accepts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutAuthor.setLifecycleOwner(lifecycleOwner);
        layoutAdButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutAdButtons((tj.somon.somontj.databinding.LayoutAdButtonsBinding) object, fieldId);
            case 1 :
                return onChangeLayoutAuthor((tj.somon.somontj.databinding.LayoutAdAuthorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutAdButtons(tj.somon.somontj.databinding.LayoutAdButtonsBinding LayoutAdButtons, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of all properties
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutAuthor(tj.somon.somontj.databinding.LayoutAdAuthorBinding LayoutAuthor, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change of all properties, is handled. It sets 0x2, which makes
            // hasPendingBindings true; other field IDs return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the mask under the lock, so flags set while bindings run go into a
        // fresh mask for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel authorViewModel = mAuthorViewModel;
        // 0xc is 0x4 or 0x8. For example, after setAuthorViewModel only 0x4 is set, so the model
        // is forwarded but the text branch below is skipped.
        if ((dirtyFlags & 0xcL) != 0) {

            this.layoutAdButtons.setAuthorViewModel(authorViewModel);
            this.layoutAuthor.setViewModel(authorViewModel);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Formats tell_seller_found_on_s with the app_link string as its argument.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, this.mboundView1.getResources().getString(R.string.tell_seller_found_on_s, this.mboundView1.getResources().getString(R.string.app_link)));
        }
        // Runs the includes' own pending bindings after their view models were set above.
        executeBindingsOn(layoutAuthor);
        executeBindingsOn(layoutAdButtons);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutAdButtons
        flag 1 (0x2L): layoutAuthor
        flag 2 (0x4L): authorViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
