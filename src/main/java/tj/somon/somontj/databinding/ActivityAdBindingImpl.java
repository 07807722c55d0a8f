/*
 * Concrete binding for activity_ad that keeps the ad and author models in step with the layout and
 * its two included layouts. Setters and LiveData changes set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * parts whose masks match. The preview panel's visibility follows the model's isPreview LiveData,
 * which is observed as local field 1.
 */
package tj.somon.somontj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.syverix.bazaraki.R;

public class ActivityAdBindingImpl extends ActivityAdBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots. The root at slot 0 includes content_ad at slot 3 and
        // layout_ad_buttons_float at slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"content_ad", "layout_ad_buttons_float"},
            new int[] {3, 4},
            new int[] {R.layout.content_ad,
                R.layout.layout_ad_buttons_float});
        // Views found by id go to their slots: loader 2, appBarLayout 5, toolbar 6, back 7, postAd
        // 8. Slot 1, the preview panel, is found through its tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader, 2);
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.postAd, 8);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 9-entry array using the two static
        // tables; the other constructor then reads views out of it by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (tj.somon.somontj.databinding.ContentAdBinding) bindings[3]
            , (tj.somon.somontj.databinding.LayoutAdButtonsFloatBinding) bindings[4]
            // the loader is mapped as a plain view and bound through its view binding
            , bindings[2] != null ? tj.somon.somontj.databinding.LayoutProgressBinding.bind((View) bindings[2]) : null
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[6]
            );
        // Marks both included bindings as contained in this one, so their rebind requests are
        // passed up here.
        setContainedBinding(this.contentAdLayout);
        setContainedBinding(this.layoutAdButtons);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that mapping used to find the view, leaving the tag free.
        this.mboundView0.setTag(null);
        this.previewPanel.setTag(null);
        setRootTag(root);
        // Forces a full first bind, because the all-ones start value of mDirtyFlags is replaced
        // inside invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x20 is in every mask in executeBindings (0x32, 0x28,
                // 0x30), so any earlier pending bits are covered.
                mDirtyFlags = 0x20L;
        }
        contentAdLayout.invalidateAll();
        layoutAdButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has dirty bits or either included binding still has pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentAdLayout.hasPendingBindings()) {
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
        // Id 2 selects the author model and 14 the ad model, the same ids sent to
        // notifyPropertyChanged. Any other id returns false, telling the caller the variable is
        // not on this layout.
        if (2 == variableId) {
            setAuthorViewModel((tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel) variable);
        }
        else if (14 == variableId) {
            setViewModel((tj.somon.somontj.ui.detail.viewmodel.AdsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAuthorViewModel(tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel AuthorViewModel) {
        this.mAuthorViewModel = AuthorViewModel;
        synchronized(this) {
            // Bit 0x8 feeds mask 0x28, so the next pass pushes the new author model into both
            // included layouts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(tj.somon.somontj.ui.detail.viewmodel.AdsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in masks 0x30 and 0x32, so the next pass both hands the model to
            // contentAdLayout and rereads isPreview.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentAdLayout.setLifecycleOwner(lifecycleOwner);
        layoutAdButtons.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Cases 0 and 2 are the included bindings and case 1 is the isPreview LiveData. An unknown id
     * returns false and sets no bit.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutAdButtons((tj.somon.somontj.databinding.LayoutAdButtonsFloatBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsPreview((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeContentAdLayout((tj.somon.somontj.databinding.ContentAdBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutAdButtons(tj.somon.somontj.databinding.LayoutAdButtonsFloatBinding LayoutAdButtons, int fieldId) {
        // Only fieldId 0 is acted on; any other field id is ignored and reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsPreview(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPreview, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeContentAdLayout(tj.somon.somontj.databinding.ContentAdBinding ContentAdLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and zeroes the flags under the lock. A change that arrives during this pass sets
        // fresh bits and schedules another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsPreviewViewVISIBLEViewINVISIBLE = 0;
        tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel authorViewModel = mAuthorViewModel;
        tj.somon.somontj.ui.detail.viewmodel.AdsViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsPreviewGetValue = null;
        boolean safeUnboxViewModelIsPreviewGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPreview = null;

        // Recomputes preview visibility when everything, the model or its isPreview value changed
        // (0x32 = 0x20 | 0x10 | 0x02).
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isPreview
                    viewModelIsPreview = viewModel.isPreview();
                }
                // Observes isPreview as local field 1, so its updates come back through
                // onFieldChange case 1 and set 0x2. Passing null drops the old observer when there
                // is no model.
                updateLiveDataRegistration(1, viewModelIsPreview);


                if (viewModelIsPreview != null) {
                    // read viewModel.isPreview.getValue()
                    viewModelIsPreviewGetValue = viewModelIsPreview.getValue();
                }


                // read safeUnbox(viewModel.isPreview.getValue())
                safeUnboxViewModelIsPreviewGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPreviewGetValue);
            // safeUnbox maps a null Boolean to false, so with no model or an unset value the panel
            // gets INVISIBLE. The 0x40/0x80 bits only record which branch was taken, and only in
            // the local copy.
            if((dirtyFlags & 0x32L) != 0) {
                if(safeUnboxViewModelIsPreviewGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read safeUnbox(viewModel.isPreview.getValue()) ? View.VISIBLE : View.INVISIBLE
                viewModelIsPreviewViewVISIBLEViewINVISIBLE = (safeUnboxViewModelIsPreviewGetValue) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        // Runs on a full invalidate or a new author model (0x28 = 0x20 | 0x08).
        if ((dirtyFlags & 0x28L) != 0) {

            this.contentAdLayout.setAuthorViewModel(authorViewModel);
            this.layoutAdButtons.setAuthorViewModel(authorViewModel);
        }
        // Only contentAdLayout receives the ad model; layoutAdButtons gets only the author model.
        if ((dirtyFlags & 0x30L) != 0) {

            this.contentAdLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // INVISIBLE keeps the panel's space in the layout, so hiding it does not shift
            // neighbouring views.
            this.previewPanel.setVisibility(viewModelIsPreviewViewVISIBLEViewINVISIBLE);
        }
        // The included layouts run their own pending bindings after their variables are set above,
        // so they see the new models in this same pass.
        executeBindingsOn(contentAdLayout);
        executeBindingsOn(layoutAdButtons);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutAdButtons
        flag 1 (0x2L): viewModel.isPreview
        flag 2 (0x4L): contentAdLayout
        flag 3 (0x8L): authorViewModel
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isPreview == true ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): viewModel.isPreview == true ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
