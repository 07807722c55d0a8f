/*
 * Keeps the About screen's version and version-code text views in step with the AboutViewModel's
 * two LiveData values, in both directions. setModel and LiveData change callbacks set bits in
 * mDirtyFlags. executeBindings then takes and clears those bits, reads the values, registers
 * observers and writes the text. In the other direction, the inverse listeners push text edits
 * back into the LiveData. Every access to the dirty bits is synchronized on this.
 */
package tj.somon.somontj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.syverix.bazaraki.R;

import tj.somon.somontj.ui.about.viewmodel.AboutViewModel;

public class FragmentAboutBindingImpl extends FragmentAboutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns three ids to slots 3, 4 and 5 of the bindings array that mapBindings fills. The
        // constructor reads slot 0 as the root layout and slots 1 and 2 as the two version text
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.appCompatImageView, 4);
        sViewsWithIds.put(R.id.appCompatTextView, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    public InverseBindingListener textVersionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the text of textVersion back into model.version
            String textString = TextViewBindingAdapter.getTextString(textVersion);
            // mModel is read when the listener fires, so an edit made while no model is set, or
            // while getVersion returns null, is dropped.
            AboutViewModel model = mModel;
            if (model != null) {
                MutableLiveData<String> modelVersion = model.getVersion();
                if (modelVersion != null) {
                    modelVersion.setValue(textString);
                }
            }
        }
    };
    public InverseBindingListener textVersionCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the text of textVersionCode back into model.code
            String textString = TextViewBindingAdapter.getTextString(textVersionCode);
            AboutViewModel model = mModel;
            if (model != null) {
                MutableLiveData<String> modelCode = model.getCode();
                if (modelCode != null) {
                    modelCode.setValue(textString);
                }
            }
        }
    };

    public FragmentAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array covering indices 0 to 5, which the other constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the number of observed local fields: ids 0 (version) and 1 (code),
        // used in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textVersion.setTag(null);
        this.textVersionCode.setTag(null);
        setRootTag(root);
        // Sets only bit 0x8, which marks a full refresh. executeBindings uses it to install the
        // text watchers and, through masks 0xd and 0xe, to load both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Only variable id 10 is handled, the same id setModel reports through
        // notifyPropertyChanged. Any other id returns false, telling the caller the variable was
        // not set.
        if (10 == variableId) {
            setModel((tj.somon.somontj.ui.about.viewmodel.AboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable tj.somon.somontj.ui.about.viewmodel.AboutViewModel Model) {
        // The field is written before bit 0x4 is set, so the next executeBindings sees the new
        // model, even a null one, and fetches both LiveData again.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field ids match the updateLiveDataRegistration calls: 0 is the version
            // LiveData and 1 the code LiveData. Returning true asks for a rebind.
            case 0 :
                return onChangeModelVersion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModelVersion(androidx.lifecycle.MutableLiveData<java.lang.String> ModelVersion, int fieldId) {
        // Only fieldId 0 counts as a change from this LiveData; any other value leaves the flags
        // untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelCode(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCode, int fieldId) {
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
            // Flags are copied and cleared under the lock, so a change that arrives during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelVersionGetValue = null;
        tj.somon.somontj.ui.about.viewmodel.AboutViewModel model = mModel;
        java.lang.String modelCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelVersion = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelCode = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8 | 0x4 | 0x1, so the version is read again after a full refresh, a new
            // model or a version change. For example, flags of 0x2 skip this block and leave
            // textVersion untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.version
                        modelVersion = model.getVersion();
                    }
                    // Registering under local field 0 replaces whatever was observed there, or
                    // drops it when modelVersion is null, so later version changes reach
                    // onFieldChange case 0.
                    updateLiveDataRegistration(0, modelVersion);

                    if (modelVersion != null) {
                        // read model.version.getValue()
                        modelVersionGetValue = modelVersion.getValue();
                    }
            }
            // 0xe is 0x8 | 0x4 | 0x2, the code counterpart of the 0xd mask, with local field 1
            // tracking the code LiveData.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.code
                        modelCode = model.getCode();
                    }
                    updateLiveDataRegistration(1, modelCode);

                    if (modelCode != null) {
                        // read model.code.getValue()
                        modelCodeGetValue = modelCode.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The value passed is null when the model, its LiveData or the LiveData's value is
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textVersion, modelVersionGetValue);
        }
        // Only the full-refresh bit installs the watchers, so they are attached after
        // invalidateAll and not on every model or value change.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textVersion, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textVersionandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textVersionCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textVersionCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textVersionCode, modelCodeGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.version
        flag 1 (0x2L): model.code
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
