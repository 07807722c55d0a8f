/*
 * Binds the user profile edit screen to a UserProfileViewModel. Eight LiveData values from the
 * view model feed six included edit-field bindings and a location text view, and one Boolean sets
 * the visibility of companyName, legalName, website and mboundView3. A new view model, a change in
 * any observed LiveData, or a call to invalidateAll sets bits in mDirtyFlags under the object's
 * lock and asks for a rebind. executeBindings later takes and clears those bits, refreshes only
 * the views whose masks they hit, and then runs the included bindings. The views are fixed once,
 * by the constructor, from the slot array that mapBindings fills.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import com.syverix.bazaraki.R;

public class FragmentUserProfileEditBindingImpl extends FragmentUserProfileEditBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Builds a table of 15 binding slots in which the view at slot 1 (mboundView1) holds six
        // copies of item_fragment_settings_edit, placed at slots 4 to 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"item_fragment_settings_edit", "item_fragment_settings_edit", "item_fragment_settings_edit", "item_fragment_settings_edit", "item_fragment_settings_edit", "item_fragment_settings_edit"},
            new int[] {4, 5, 6, 7, 8, 9},
            new int[] {R.layout.item_fragment_settings_edit, R.layout.item_fragment_settings_edit, R.layout.item_fragment_settings_edit, R.layout.item_fragment_settings_edit, R.layout.item_fragment_settings_edit, R.layout.item_fragment_settings_edit});
        // Maps the ids of the toolbar, scroll view, phone list, add button and location layout to
        // slots 10 to 14 of the same 15-slot array, so mapBindings can put them there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.scroll, 11);
        sViewsWithIds.put(R.id.listPhones, 12);
        sViewsWithIds.put(R.id.addPhone, 13);
        sViewsWithIds.put(R.id.layoutLocation, 14);
    }
    /**
     * Views held at slots 0 to 3, which have no entry in the id table: the root, the container of
     * the included fields, the location text and a view whose visibility follows isBusiness.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mboundView1;
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView2;
    @androidx.annotation.NonNull
    public final android.view.View mboundView3;

    /**
     * Collects all 15 views and included bindings into one array through mapBindings and the two
     * static tables, then hands the array to the constructor below.
     */
    public FragmentUserProfileEditBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 14 to the super constructor as the number of observed local fields, matching ids 0 to
     * 13 in onFieldChange. Slots 4 to 14 are cast to their types here, so a layout whose view at a
     * slot has another type fails with ClassCastException.
     */
    public FragmentUserProfileEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14
            , (android.widget.Button) bindings[13]
            , (tj.somon.somontj.databinding.ItemFragmentSettingsEditBinding) bindings[7]
            , (tj.somon.somontj.databinding.ItemFragmentSettingsEditBinding) bindings[8]
            , (tj.somon.somontj.databinding.ItemFragmentSettingsEditBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (tj.somon.somontj.databinding.ItemFragmentSettingsEditBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (tj.somon.somontj.databinding.ItemFragmentSettingsEditBinding) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[10]
            , (tj.somon.somontj.databinding.ItemFragmentSettingsEditBinding) bindings[9]
            );
        // Links each included binding to this one, and this must happen before the invalidateAll
        // call at the end, which calls into all six.
        setContainedBinding(this.contactPhone);
        setContainedBinding(this.email);
        setContainedBinding(this.legalName);
        setContainedBinding(this.companyName);
        setContainedBinding(this.website);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the view's tag once mapBindings has found the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.name);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes hints, input types and all
        // view model values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits, including the all-ones start value
                // of mDirtyFlags, are replaced by flag 15 alone. Every mask in executeBindings
                // contains 0x8000, so the next pass redoes all of its work.
                mDirtyFlags = 0x8000L;
        }
        // The included bindings are invalidated as well, because their pending work is executed
        // from this binding's executeBindings.
        name.invalidateAll();
        email.invalidateAll();
        legalName.invalidateAll();
        companyName.invalidateAll();
        contactPhone.invalidateAll();
        website.invalidateAll();
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or any of the six included bindings is dirty,
            // and stops at the first one that is.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (name.hasPendingBindings()) {
            return true;
        }
        if (email.hasPendingBindings()) {
            return true;
        }
        if (legalName.hasPendingBindings()) {
            return true;
        }
        if (companyName.hasPendingBindings()) {
            return true;
        }
        if (contactPhone.hasPendingBindings()) {
            return true;
        }
        if (website.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Any id other than 15 changes nothing and returns false, so the caller can tell the
        // variable was not used here. A value that is not a UserProfileViewModel fails the cast
        // with ClassCastException.
        boolean variableSet = true;
        // 15 is the id of the vm variable
        if (15 == variableId) {
            setVm((tj.somon.somontj.ui.settings.viewmodel.UserProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@androidx.annotation.Nullable tj.somon.somontj.ui.settings.viewmodel.UserProfileViewModel Vm) {
        // Null is accepted: executeBindings then reads no LiveData and updates each registration
        // with null, so every value is null and isBusiness unboxes to false.
        this.mVm = Vm;
        synchronized(this) {
            // Flag 14 is part of every per-value mask, so the next pass re-reads all eight
            // LiveData objects from the new view model and points their observers at them.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives the six included bindings the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        name.setLifecycleOwner(lifecycleOwner);
        email.setLifecycleOwner(lifecycleOwner);
        legalName.setLifecycleOwner(lifecycleOwner);
        companyName.setLifecycleOwner(lifecycleOwner);
        contactPhone.setLifecycleOwner(lifecycleOwner);
        website.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id. Ids 1 to 6, 11 and 13 match the ids passed to
        // updateLiveDataRegistration in executeBindings, and the other ids reach the handlers for
        // the included bindings. Each handler sets bit 1 << localFieldId, and an unknown id
        // returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeContactPhone((tj.somon.somontj.databinding.ItemFragmentSettingsEditBinding) object, fieldId);
            case 1 :
                return onChangeVmLegalName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmCompanyName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmLocation((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmMail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmWebsite((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeCompanyName((tj.somon.somontj.databinding.ItemFragmentSettingsEditBinding) object, fieldId);
            case 8 :
                return onChangeLegalName((tj.somon.somontj.databinding.ItemFragmentSettingsEditBinding) object, fieldId);
            case 9 :
                return onChangeName((tj.somon.somontj.databinding.ItemFragmentSettingsEditBinding) object, fieldId);
            case 10 :
                return onChangeEmail((tj.somon.somontj.databinding.ItemFragmentSettingsEditBinding) object, fieldId);
            case 11 :
                return onChangeVmContactPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeWebsite((tj.somon.somontj.databinding.ItemFragmentSettingsEditBinding) object, fieldId);
            case 13 :
                return onChangeVmIsBusiness((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeContactPhone(tj.somon.somontj.databinding.ItemFragmentSettingsEditBinding ContactPhone, int fieldId) {
        // Only field id 0 sets the flag; for any other field id the handler returns false, and a
        // true result is what makes the caller request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLegalName(androidx.lifecycle.MutableLiveData<java.lang.String> VmLegalName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCompanyName(androidx.lifecycle.MutableLiveData<java.lang.String> VmCompanyName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLocation(androidx.lifecycle.MutableLiveData<java.lang.String> VmLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMail(androidx.lifecycle.MutableLiveData<java.lang.String> VmMail, int fieldId) {
        // Example: a new value in vm.mail arrives here with local id 4 and sets 0x10. In the next
        // pass only the 0xc010 block runs among the value blocks, so among the fields only
        // email.setValue is called.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmName(androidx.lifecycle.MutableLiveData<java.lang.String> VmName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWebsite(androidx.lifecycle.MutableLiveData<java.lang.String> VmWebsite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCompanyName(tj.somon.somontj.databinding.ItemFragmentSettingsEditBinding CompanyName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLegalName(tj.somon.somontj.databinding.ItemFragmentSettingsEditBinding LegalName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeName(tj.somon.somontj.databinding.ItemFragmentSettingsEditBinding Name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEmail(tj.somon.somontj.databinding.ItemFragmentSettingsEditBinding Email, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContactPhone(androidx.lifecycle.MutableLiveData<java.lang.String> VmContactPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeWebsite(tj.somon.somontj.databinding.ItemFragmentSettingsEditBinding Website, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsBusiness(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsBusiness, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2000 lies only in mask 0xe000, so a change to isBusiness re-reads just
                    // that LiveData and resets the four visibilities.
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock. A change that arrives
            // while views are being written then sets fresh bits and leads to another pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmLegalNameValue = null;
        java.lang.String vmCompanyNameValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsBusiness = null;
        java.lang.String vmLocationValue = null;
        // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        java.lang.Integer textEmailInputType = 33;
        java.lang.String vmMailValue = null;
        java.lang.String vmNameValue = null;
        java.lang.String vmContactPhoneValue = null;
        androidx.lifecycle.LiveData<java.lang.String> vmContactPhone = null;
        java.lang.String vmWebsiteValue = null;
        androidx.lifecycle.LiveData<java.lang.String> vmMail = null;
        androidx.lifecycle.LiveData<java.lang.String> vmLegalName = null;
        java.lang.Boolean vmIsBusinessGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> vmName = null;
        androidx.lifecycle.LiveData<java.lang.String> vmWebsite = null;
        int intVmIsBusinessGetValue8 = 0;
        // The view model is read once here, and every block below uses this local copy.
        tj.somon.somontj.ui.settings.viewmodel.UserProfileViewModel vm = mVm;
        androidx.lifecycle.LiveData<java.lang.String> vmCompanyName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsBusinessGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> vmLocation = null;

        // 0xe87e is the union of all view model masks (bits 1 to 6, 11, 13, 14 and 15). Bits set
        // only by the included bindings (0, 7 to 10 and 12) therefore skip every LiveData read.
        if ((dirtyFlags & 0xe87eL) != 0) {


            // Each block runs when its own bit, bit 14 (new vm) or bit 15 (invalidate all) is set;
            // here 0xc002 = 0x8000 | 0x4000 | 0x2.
            if ((dirtyFlags & 0xc002L) != 0) {
                    if (vm != null) {
                        // read vm.getLegalName()
                        vmLegalName = vm.getLegalName();
                    }
                    // Points local field 1 at the LiveData the current vm returns, so a replaced
                    // view model's old LiveData no longer drives this binding. With a null vm the
                    // registration is cleared and the value stays null.
                    updateLiveDataRegistration(1, vmLegalName);


                    if (vmLegalName != null) {
                        // read vm.getLegalName().getValue()
                        vmLegalNameValue = vmLegalName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                    if (vm != null) {
                        // read vm.getCompanyName()
                        vmCompanyName = vm.getCompanyName();
                    }
                    updateLiveDataRegistration(2, vmCompanyName);


                    if (vmCompanyName != null) {
                        // read vm.getCompanyName().getValue()
                        vmCompanyNameValue = vmCompanyName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                    if (vm != null) {
                        // read vm.getLocation()
                        vmLocation = vm.getLocation();
                    }
                    updateLiveDataRegistration(3, vmLocation);


                    if (vmLocation != null) {
                        // read vm.getLocation().getValue()
                        vmLocationValue = vmLocation.getValue();
                    }
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                    if (vm != null) {
                        // read vm.getMail()
                        vmMail = vm.getMail();
                    }
                    updateLiveDataRegistration(4, vmMail);


                    if (vmMail != null) {
                        // read vm.getMail().getValue()
                        vmMailValue = vmMail.getValue();
                    }
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                    if (vm != null) {
                        // read vm.getName()
                        vmName = vm.getName();
                    }
                    updateLiveDataRegistration(5, vmName);


                    if (vmName != null) {
                        // read vm.getName().getValue()
                        vmNameValue = vmName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                    if (vm != null) {
                        // read vm.getWebsite()
                        vmWebsite = vm.getWebsite();
                    }
                    updateLiveDataRegistration(6, vmWebsite);


                    if (vmWebsite != null) {
                        // read vm.getWebsite().getValue()
                        vmWebsiteValue = vmWebsite.getValue();
                    }
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                    if (vm != null) {
                        // read vm.getContactPhone()
                        vmContactPhone = vm.getContactPhone();
                    }
                    updateLiveDataRegistration(11, vmContactPhone);


                    if (vmContactPhone != null) {
                        // read vm.getContactPhone().getValue()
                        vmContactPhoneValue = vmContactPhone.getValue();
                    }
            }
            if ((dirtyFlags & 0xe000L) != 0) {
                    if (vm != null) {
                        // read vm.isBusiness()
                        vmIsBusiness = vm.isBusiness();
                    }
                    updateLiveDataRegistration(13, vmIsBusiness);


                    if (vmIsBusiness != null) {
                        // read vm.isBusiness().getValue()
                        vmIsBusinessGetValue = vmIsBusiness.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isBusiness().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsBusinessGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsBusinessGetValue);
                if((dirtyFlags & 0xe000L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmIsBusinessGetValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // Example: a null isBusiness value unboxes to false and gives GONE, which
                    // hides the view and frees its space; true gives VISIBLE.
                    intVmIsBusinessGetValue8 = ((androidxDatabindingViewDataBindingSafeUnboxVmIsBusinessGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
    }
        if ((dirtyFlags & 0xe000L) != 0) {
            this.companyName.getRoot().setVisibility(intVmIsBusinessGetValue8);
            this.legalName.getRoot().setVisibility(intVmIsBusinessGetValue8);
            this.mboundView3.setVisibility(intVmIsBusinessGetValue8);
            this.website.getRoot().setVisibility(intVmIsBusinessGetValue8);
        }
        // Fixed setup that runs only on invalidate all, that is after construction or an explicit
        // invalidateAll: hints from string resources, editable state and keyboard input types.
        // Calling setVm alone does not repeat it.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.companyName.setHint(getRoot().getResources().getString(R.string.activity_settings_company_name));
            this.companyName.setInputEnabled(true);
            // TYPE_CLASS_TEXT
            this.companyName.setTextInputType(1);
            this.contactPhone.setHint(getRoot().getResources().getString(R.string.activity_settings_contact_phone));
            this.contactPhone.setInputEnabled(true);
            // TYPE_CLASS_PHONE
            this.contactPhone.setTextInputType(3);
            this.email.setHint(getRoot().getResources().getString(R.string.email));
            this.email.setInputEnabled(true);
            // Uses the email input type held in textEmailInputType (33).
            this.email.setTextInputType(textEmailInputType);
            this.legalName.setHint(getRoot().getResources().getString(R.string.activity_settings_legal_name));
            this.legalName.setInputEnabled(true);
            // TYPE_CLASS_TEXT
            this.legalName.setTextInputType(1);
            this.name.setHint(getRoot().getResources().getString(R.string.name));
            this.name.setInputEnabled(true);
            // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PERSON_NAME
            this.name.setTextInputType(97);
            this.website.setHint(getRoot().getResources().getString(R.string.activity_settings_website));
            this.website.setInputEnabled(true);
            // The website field is given the same email input type as the email field.
            this.website.setTextInputType(textEmailInputType);
        }
        // Each value is pushed only when its read block above ran, using the same mask, so
        // untouched fields keep their current text. A null value is passed on as it is.
        if ((dirtyFlags & 0xc004L) != 0) {
            this.companyName.setValue(vmCompanyNameValue);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            this.contactPhone.setValue(vmContactPhoneValue);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            this.email.setValue(vmMailValue);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            this.legalName.setValue(vmLegalNameValue);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            // Location has no included edit field; its text goes straight to mboundView2 through
            // the data binding text adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmLocationValue);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            this.name.setValue(vmNameValue);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            this.website.setValue(vmWebsiteValue);
        }
        // Runs each included binding's pending work now, so the setValue calls above reach their
        // views in this same pass.
        executeBindingsOn(name);
        executeBindingsOn(email);
        executeBindingsOn(legalName);
        executeBindingsOn(companyName);
        executeBindingsOn(contactPhone);
        executeBindingsOn(website);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contactPhone
        flag 1 (0x2L): vm.legalName
        flag 2 (0x4L): vm.companyName
        flag 3 (0x8L): vm.location
        flag 4 (0x10L): vm.mail
        flag 5 (0x20L): vm.name
        flag 6 (0x40L): vm.website
        flag 7 (0x80L): companyName
        flag 8 (0x100L): legalName
        flag 9 (0x200L): name
        flag 10 (0x400L): email
        flag 11 (0x800L): vm.contactPhone
        flag 12 (0x1000L): website
        flag 13 (0x2000L): vm.isBusiness
        flag 14 (0x4000L): vm
        flag 15 (0x8000L): invalidate all
        flag 16 (0x10000L): android.view.View.GONE
        flag 17 (0x20000L): android.view.View.VISIBLE
    flag mapping end*/
}
