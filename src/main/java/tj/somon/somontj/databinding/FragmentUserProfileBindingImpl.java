/*
 * Binds a UserProfileViewModel to the profile layout: seven included settings rows get a label, an
 * optional icon and text from the model's LiveData, and four views are hidden unless the model
 * reports a business account. All pending work lives in one long of dirty bits. setVm,
 * invalidateAll and the onChange handlers set bits, and executeBindings takes and clears them,
 * then refreshes only the rows whose bits are set. Each LiveData is watched under a local field id
 * (3, 4, 6, 8, 9, 12, 13, 14) and each included row under another (0, 1, 2, 5, 7, 10, 11), and
 * onFieldChange maps either kind back to its bit. Every pass ends by executing the included
 * bindings, so a row's new text is applied in the same pass.
 */
package tj.somon.somontj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.syverix.bazaraki.R;

public class FragmentUserProfileBindingImpl extends FragmentUserProfileBinding  {

    /**
     * Describes the seven item_fragment_settings includes that sit inside the view at bindings
     * index 1, taking slots 3 to 9 of the 12-slot bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"item_fragment_settings", "item_fragment_settings", "item_fragment_settings", "item_fragment_settings", "item_fragment_settings", "item_fragment_settings", "item_fragment_settings"},
            new int[] {3, 4, 5, 6, 7, 8, 9},
            new int[] {R.layout.item_fragment_settings,
                R.layout.item_fragment_settings,
                R.layout.item_fragment_settings,
                R.layout.item_fragment_settings,
                R.layout.item_fragment_settings,
                R.layout.item_fragment_settings,
                R.layout.item_fragment_settings});
        // Maps view ids to bindings slots: the toolbar goes to slot 10 and the phone list to slot
        // 11. These views receive no data here but are exposed as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.phoneList, 11);
    }
    /**
     * Slot 0 of the bindings array, the root LinearLayout.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1, the LinearLayout that hosts the seven included rows according to the include table.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    /**
     * Slot 2, a plain View whose visibility follows isBusiness together with the company name,
     * legal name and website rows.
     */
    @NonNull
    public final android.view.View mboundView2;

    public FragmentUserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 12-element bindings array from the inflated tree using the include table and the
        // id map, then hands it to the main constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentUserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 15 gives one local field for each id from 0 to 14 used by onFieldChange. The
        // casts pick slots in include order: name 3, mail 4, location 5, legal name 6, company
        // name 7, contact phone 8, website 9, toolbar 10, phone list 11. If the include table is
        // reordered without updating these indices, fields are bound to the wrong rows.
        super(bindingComponent, root, 15
            , (tj.somon.somontj.databinding.ItemFragmentSettingsBinding) bindings[7]
            , (tj.somon.somontj.databinding.ItemFragmentSettingsBinding) bindings[8]
            , (tj.somon.somontj.databinding.ItemFragmentSettingsBinding) bindings[6]
            , (tj.somon.somontj.databinding.ItemFragmentSettingsBinding) bindings[5]
            , (tj.somon.somontj.databinding.ItemFragmentSettingsBinding) bindings[4]
            , (tj.somon.somontj.databinding.ItemFragmentSettingsBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[10]
            , (tj.somon.somontj.databinding.ItemFragmentSettingsBinding) bindings[9]
            );
        // Each included row is attached as a child binding of this one.
        setContainedBinding(this.companyNameBlock);
        setContainedBinding(this.contactPhoneBlock);
        setContainedBinding(this.legalNameBlock);
        setContainedBinding(this.locationBlock);
        setContainedBinding(this.mailBlock);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.nameBlock);
        setContainedBinding(this.websiteBlock);
        // Stores this binding on the root view so that it can later be found from that view.
        setRootTag(root);
        // Must come last: it touches every included row, so all fields must already be assigned.
        // It also replaces the all-ones initial value of mDirtyFlags with the single full-refresh
        // bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending bits are dropped. Nothing is lost,
                // because 0x10000 is part of every mask tested in executeBindings, so the next
                // pass re-reads all values and also sets labels and icons.
                mDirtyFlags = 0x10000L;
        }
        // Every included row is invalidated as well, so each one rebinds fully too.
        nameBlock.invalidateAll();
        mailBlock.invalidateAll();
        locationBlock.invalidateAll();
        legalNameBlock.invalidateAll();
        companyNameBlock.invalidateAll();
        contactPhoneBlock.invalidateAll();
        websiteBlock.invalidateAll();
        // Schedules a pass rather than running one now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits first, then each included row in turn. One pending row is
        // enough to return true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (nameBlock.hasPendingBindings()) {
            return true;
        }
        if (mailBlock.hasPendingBindings()) {
            return true;
        }
        if (locationBlock.hasPendingBindings()) {
            return true;
        }
        if (legalNameBlock.hasPendingBindings()) {
            return true;
        }
        if (companyNameBlock.hasPendingBindings()) {
            return true;
        }
        if (contactPhoneBlock.hasPendingBindings()) {
            return true;
        }
        if (websiteBlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than 15, so the caller can tell the variable does not
        // belong to this layout.
        boolean variableSet = true;
        // 15 is the binding id of the "vm" variable
        if (15 == variableId) {
            // A value of another type fails this cast with a ClassCastException.
            setVm((tj.somon.somontj.ui.settings.viewmodel.UserProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(tj.somon.somontj.ui.settings.viewmodel.UserProfileViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8000 is in every LiveData mask. So a new model, or null, makes the next pass
            // re-read all eight LiveData and move their observers to the new model.
            mDirtyFlags |= 0x8000L;
        }
        // Lets listeners on this binding learn that the vm variable changed.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to every included row as well. LiveData observers in data binding
        // are active only while a lifecycle owner is set, so without this call the model's
        // LiveData changes would not reach the rows.
        super.setLifecycleOwner(lifecycleOwner);
        nameBlock.setLifecycleOwner(lifecycleOwner);
        mailBlock.setLifecycleOwner(lifecycleOwner);
        locationBlock.setLifecycleOwner(lifecycleOwner);
        legalNameBlock.setLifecycleOwner(lifecycleOwner);
        companyNameBlock.setLifecycleOwner(lifecycleOwner);
        contactPhoneBlock.setLifecycleOwner(lifecycleOwner);
        websiteBlock.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes the local field id under which an object was observed to its handler. These ids
        // must match those passed to updateLiveDataRegistration in executeBindings. An unknown id
        // returns false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNameBlock((tj.somon.somontj.databinding.ItemFragmentSettingsBinding) object, fieldId);
            case 1 :
                return onChangeCompanyNameBlock((tj.somon.somontj.databinding.ItemFragmentSettingsBinding) object, fieldId);
            case 2 :
                return onChangeContactPhoneBlock((tj.somon.somontj.databinding.ItemFragmentSettingsBinding) object, fieldId);
            case 3 :
                return onChangeVmLegalName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmCompanyName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeLocationBlock((tj.somon.somontj.databinding.ItemFragmentSettingsBinding) object, fieldId);
            case 6 :
                return onChangeVmLocation((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeWebsiteBlock((tj.somon.somontj.databinding.ItemFragmentSettingsBinding) object, fieldId);
            case 8 :
                return onChangeVmContactPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmMail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeMailBlock((tj.somon.somontj.databinding.ItemFragmentSettingsBinding) object, fieldId);
            case 11 :
                return onChangeLegalNameBlock((tj.somon.somontj.databinding.ItemFragmentSettingsBinding) object, fieldId);
            case 12 :
                return onChangeVmName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeVmIsBusiness((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeVmWebsite((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeNameBlock(tj.somon.somontj.databinding.ItemFragmentSettingsBinding NameBlock, int fieldId) {
        // Field id 0 stands for a change of the whole observed object; only then is the bit set
        // and true returned so that a rebind follows. The row bits 0x1, 0x2, 0x4, 0x20, 0x80,
        // 0x400 and 0x800 are in no mask of executeBindings, so they only lead to a pass in which
        // the rows are executed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCompanyNameBlock(tj.somon.somontj.databinding.ItemFragmentSettingsBinding CompanyNameBlock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeContactPhoneBlock(tj.somon.somontj.databinding.ItemFragmentSettingsBinding ContactPhoneBlock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmLegalName(androidx.lifecycle.MutableLiveData<java.lang.String> VmLegalName, int fieldId) {
        // A new legalName value sets 0x8, which only mask 0x18008 contains. So the next pass
        // re-reads just legalName and calls setData on its row.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmCompanyName(androidx.lifecycle.MutableLiveData<java.lang.String> VmCompanyName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLocationBlock(tj.somon.somontj.databinding.ItemFragmentSettingsBinding LocationBlock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmLocation(androidx.lifecycle.MutableLiveData<java.lang.String> VmLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeWebsiteBlock(tj.somon.somontj.databinding.ItemFragmentSettingsBinding WebsiteBlock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmContactPhone(androidx.lifecycle.MutableLiveData<java.lang.String> VmContactPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmMail(androidx.lifecycle.MutableLiveData<java.lang.String> VmMail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMailBlock(tj.somon.somontj.databinding.ItemFragmentSettingsBinding MailBlock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLegalNameBlock(tj.somon.somontj.databinding.ItemFragmentSettingsBinding LegalNameBlock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmName(androidx.lifecycle.MutableLiveData<java.lang.String> VmName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmIsBusiness(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsBusiness, int fieldId) {
        // Sets 0x2000, which is in mask 0x1a000, so the next pass recomputes the visibility of the
        // four business-only views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmWebsite(androidx.lifecycle.MutableLiveData<java.lang.String> VmWebsite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change that arrives mid-pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals stay null unless their branch runs. Each setData below is guarded by the same
        // mask as its read, so a skipped read never pushes null into a row.
        androidx.lifecycle.MutableLiveData<java.lang.String> vmLegalName = null;
        java.lang.String vmLegalNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCompanyName = null;
        java.lang.String vmCompanyNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmLocation = null;
        java.lang.String vmLocationGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmContactPhone = null;
        java.lang.String vmContactPhoneGetValue = null;
        java.lang.String vmWebsiteGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMail = null;
        boolean isBusinessGetValue = false;
        int vmIsBusinessViewGone = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsBusiness = null;
        java.lang.String vmMailGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmName = null;
        java.lang.String vmNameGetValue = null;
        tj.somon.somontj.ui.settings.viewmodel.UserProfileViewModel vm = mVm;
        java.lang.Boolean vmIsBusinessGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmWebsite = null;

        // 0x1f358 is the union of the eight LiveData bits with 0x8000 and 0x10000. If none of them
        // is set, no model data is read at all.
        if ((dirtyFlags & 0x1f358L) != 0) {


            // 0x18008 means a full refresh, a new model, or a changed legalName. For example, a
            // pass with only 0x8000 pending matches here and in every sibling branch, so all eight
            // values are read.
            if ((dirtyFlags & 0x18008L) != 0) {

                    if (vm != null) {
                        // read vm.legalName
                        vmLegalName = vm.getLegalName();
                    }
                    // Re-registering under id 3 on every read moves the observer to the current
                    // model's LiveData. With a null model, nothing stays observed under that id.
                    updateLiveDataRegistration(3, vmLegalName);


                    // A null model or a LiveData with no value set leaves the value null, and
                    // setData then receives null.
                    if (vmLegalName != null) {
                        // read vm.legalName.getValue()
                        vmLegalNameGetValue = vmLegalName.getValue();
                    }
            }
            if ((dirtyFlags & 0x18010L) != 0) {

                    if (vm != null) {
                        // read vm.companyName
                        vmCompanyName = vm.getCompanyName();
                    }
                    updateLiveDataRegistration(4, vmCompanyName);


                    if (vmCompanyName != null) {
                        // read vm.companyName.getValue()
                        vmCompanyNameGetValue = vmCompanyName.getValue();
                    }
            }
            if ((dirtyFlags & 0x18040L) != 0) {

                    if (vm != null) {
                        // read vm.location
                        vmLocation = vm.getLocation();
                    }
                    updateLiveDataRegistration(6, vmLocation);


                    if (vmLocation != null) {
                        // read vm.location.getValue()
                        vmLocationGetValue = vmLocation.getValue();
                    }
            }
            if ((dirtyFlags & 0x18100L) != 0) {

                    if (vm != null) {
                        // read vm.contactPhone
                        vmContactPhone = vm.getContactPhone();
                    }
                    updateLiveDataRegistration(8, vmContactPhone);


                    if (vmContactPhone != null) {
                        // read vm.contactPhone.getValue()
                        vmContactPhoneGetValue = vmContactPhone.getValue();
                    }
            }
            if ((dirtyFlags & 0x18200L) != 0) {

                    if (vm != null) {
                        // read vm.mail
                        vmMail = vm.getMail();
                    }
                    updateLiveDataRegistration(9, vmMail);


                    if (vmMail != null) {
                        // read vm.mail.getValue()
                        vmMailGetValue = vmMail.getValue();
                    }
            }
            if ((dirtyFlags & 0x19000L) != 0) {

                    if (vm != null) {
                        // read vm.name
                        vmName = vm.getName();
                    }
                    updateLiveDataRegistration(12, vmName);


                    if (vmName != null) {
                        // read vm.name.getValue()
                        vmNameGetValue = vmName.getValue();
                    }
            }
            // 0x1a000 means a full refresh, a new model, or a changed isBusiness.
            if ((dirtyFlags & 0x1a000L) != 0) {

                    if (vm != null) {
                        // read vm.isBusiness
                        vmIsBusiness = vm.isBusiness();
                    }
                    updateLiveDataRegistration(13, vmIsBusiness);


                    if (vmIsBusiness != null) {
                        // read vm.isBusiness.getValue()
                        vmIsBusinessGetValue = vmIsBusiness.getValue();
                    }


                    // read safeUnbox(vm.isBusiness.getValue())
                    isBusinessGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsBusinessGetValue);
                if((dirtyFlags & 0x1a000L) != 0) {
                    if(isBusinessGetValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read !safeUnbox(vm.isBusiness.getValue()) ? View.GONE : View.VISIBLE
                    vmIsBusinessViewGone = ((isBusinessGetValue) ? (0) : (android.view.View.GONE));
            }
            // 0x1c000 means a full refresh, a new model, or a changed website.
            if ((dirtyFlags & 0x1c000L) != 0) {

                    if (vm != null) {
                        // read vm.website
                        vmWebsite = vm.getWebsite();
                    }
                    updateLiveDataRegistration(14, vmWebsite);


                    if (vmWebsite != null) {
                        // read vm.website.getValue()
                        vmWebsiteGetValue = vmWebsite.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1a000L) != 0) {

            // One visibility value applies to the company name, legal name and website rows and to
            // the plain view in slot 2.
            this.companyNameBlock.getRoot().setVisibility(vmIsBusinessViewGone);
            this.legalNameBlock.getRoot().setVisibility(vmIsBusinessViewGone);
            this.mboundView2.setVisibility(vmIsBusinessViewGone);
            this.websiteBlock.getRoot().setVisibility(vmIsBusinessViewGone);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            // Data is pushed under its own mask, independent of visibility, so a hidden row still
            // holds the latest value and shows it once it becomes visible.
            this.companyNameBlock.setData(vmCompanyNameGetValue);
        }
        if ((dirtyFlags & 0x10000L) != 0) {

            // Labels and icons never depend on the model, so they are set only when the
            // full-refresh bit 0x10000 is pending, which invalidateAll sets. The contact phone,
            // company name, legal name and website rows get a label only. Strings come from the
            // root view's resources and so follow its configuration.
            this.companyNameBlock.setLabel(getRoot().getResources().getString(R.string.activity_settings_company_name));
            this.contactPhoneBlock.setLabel(getRoot().getResources().getString(R.string.activity_settings_contact_phone));
            this.legalNameBlock.setLabel(getRoot().getResources().getString(R.string.activity_settings_legal_name));
            // AppCompatResources loads the drawable, which also supports vector drawables on older
            // API levels.
            this.locationBlock.setImageSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_place_fill));
            this.locationBlock.setLabel(getRoot().getResources().getString(R.string.location));
            this.mailBlock.setImageSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_email));
            this.mailBlock.setLabel(getRoot().getResources().getString(R.string.email));
            this.nameBlock.setImageSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_face));
            this.nameBlock.setLabel(getRoot().getResources().getString(R.string.name));
            this.websiteBlock.setLabel(getRoot().getResources().getString(R.string.activity_settings_website));
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            this.contactPhoneBlock.setData(vmContactPhoneGetValue);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            this.legalNameBlock.setData(vmLegalNameGetValue);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            this.locationBlock.setData(vmLocationGetValue);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            this.mailBlock.setData(vmMailGetValue);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            this.nameBlock.setData(vmNameGetValue);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {

            this.websiteBlock.setData(vmWebsiteGetValue);
        }
        // The child rows are executed after every setter has run, so each one applies in this same
        // pass the label and data it just received.
        executeBindingsOn(nameBlock);
        executeBindingsOn(mailBlock);
        executeBindingsOn(locationBlock);
        executeBindingsOn(legalNameBlock);
        executeBindingsOn(companyNameBlock);
        executeBindingsOn(contactPhoneBlock);
        executeBindingsOn(websiteBlock);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
