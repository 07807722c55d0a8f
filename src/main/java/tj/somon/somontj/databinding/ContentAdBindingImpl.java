/*
 * Keeps the content_ad views in step with an ads view model and an author view model. Construction
 * fills a 66-slot array from the inflated tree, hands each slot to the parent's fields and links
 * six included bindings. Each change is recorded as a bit in mDirtyFlags under the object's lock:
 * 0x40 and 0x80 come from the two setters, 0x100 from invalidateAll, and one bit per observed
 * LiveData from onFieldChange. executeBindings takes and clears those bits, recomputes only the
 * blocks whose mask they hit, re-registers the LiveData it reads, and finally lets the included
 * bindings run.
 */
package tj.somon.somontj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syverix.bazaraki.R;

/**
 * Maps the views of content_ad and hands the variables on to the included bindings.
 */
public class ContentAdBindingImpl extends ContentAdBinding  {

    /**
     * All six included layouts sit under slot 0, the root, and occupy slots 9, 10, 11, 24, 26 and
     * 27. That is why those indices are absent from sViewsWithIds and why the constructor receives
     * bindings, not views, at them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 66 is the number of slots: slot 0 for the root, six includes, and 59 views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(66);
        sIncludes.setIncludes(0, 
            new String[] {"layout_buy_carcheck", "download_carcheck_report", "car_check_view", "layout_imei_block", "layout_ad_buttons", "layout_ad_author"},
            new int[] {9, 10, 11, 24, 26, 27},
            new int[] {R.layout.layout_buy_carcheck,
                R.layout.download_carcheck_report,
                R.layout.car_check_view,
                R.layout.layout_imei_block,
                R.layout.layout_ad_buttons,
                R.layout.layout_ad_author});
        // Maps each view id to its slot so mapBindings can store the view it finds with that id.
        // Slot 13 holds a plain view that the constructor wraps itself, and textFloorPlan takes
        // the last slot, 65.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adDescription, 1);
        sViewsWithIds.put(R.id.adInfo, 2);
        sViewsWithIds.put(R.id.adTitle, 3);
        sViewsWithIds.put(R.id.attrList, 4);
        sViewsWithIds.put(R.id.authorBlock, 5);
        sViewsWithIds.put(R.id.bannerAd, 6);
        sViewsWithIds.put(R.id.bannerBlock, 7);
        sViewsWithIds.put(R.id.btnVirtualTour, 8);
        sViewsWithIds.put(R.id.categoriesBlock, 12);
        sViewsWithIds.put(R.id.cityContainer, 13);
        sViewsWithIds.put(R.id.content, 14);
        sViewsWithIds.put(R.id.feedRecyclerView, 15);
        sViewsWithIds.put(R.id.galleryComposeView, 16);
        sViewsWithIds.put(R.id.groupLocation, 17);
        sViewsWithIds.put(R.id.groupStatistic, 18);
        sViewsWithIds.put(R.id.groupTopDeals, 19);
        sViewsWithIds.put(R.id.hitCount, 20);
        sViewsWithIds.put(R.id.iconPlayVideo, 21);
        sViewsWithIds.put(R.id.iconStatisticBackground, 22);
        sViewsWithIds.put(R.id.iconTopDealsBackground, 23);
        sViewsWithIds.put(R.id.ivVideo, 25);
        sViewsWithIds.put(R.id.llTranslateArea, 28);
        sViewsWithIds.put(R.id.mapComposeView, 29);
        sViewsWithIds.put(R.id.nestedScrollView, 30);
        sViewsWithIds.put(R.id.newInStock, 31);
        sViewsWithIds.put(R.id.newToOrder, 32);
        sViewsWithIds.put(R.id.pbLoadingDesc, 33);
        sViewsWithIds.put(R.id.pnlRecommendation, 34);
        sViewsWithIds.put(R.id.pnlVideo, 35);
        sViewsWithIds.put(R.id.report, 36);
        sViewsWithIds.put(R.id.rvImages, 37);
        sViewsWithIds.put(R.id.rvRecommendation, 38);
        sViewsWithIds.put(R.id.textCarReport, 39);
        sViewsWithIds.put(R.id.textCredit, 40);
        sViewsWithIds.put(R.id.textDelivery, 41);
        sViewsWithIds.put(R.id.textLocationTitle, 42);
        sViewsWithIds.put(R.id.textOnlineViewing, 43);
        sViewsWithIds.put(R.id.textPhoneVerified, 44);
        sViewsWithIds.put(R.id.textPrice, 45);
        sViewsWithIds.put(R.id.textPriceDescription, 46);
        sViewsWithIds.put(R.id.textScammersAlert, 47);
        sViewsWithIds.put(R.id.textSellerLabel, 48);
        sViewsWithIds.put(R.id.textSquareMetersPrice, 49);
        sViewsWithIds.put(R.id.textStartPrice, 50);
        sViewsWithIds.put(R.id.textVerified, 51);
        sViewsWithIds.put(R.id.textVinStatusDescription, 52);
        sViewsWithIds.put(R.id.textVinStatusTitle, 53);
        sViewsWithIds.put(R.id.textVirtualTour, 54);
        sViewsWithIds.put(R.id.tvAllAuthorsAds, 55);
        sViewsWithIds.put(R.id.tvShowOrigin, 56);
        sViewsWithIds.put(R.id.videoPlayer, 57);
        sViewsWithIds.put(R.id.viewBannerPreLoader, 58);
        sViewsWithIds.put(R.id.viewCityDivider, 59);
        sViewsWithIds.put(R.id.viewInfoDivider, 60);
        sViewsWithIds.put(R.id.viewRecommendationDivider, 61);
        sViewsWithIds.put(R.id.viewReportDivider, 62);
        sViewsWithIds.put(R.id.viewUserInfoDivider, 63);
        sViewsWithIds.put(R.id.vinStatusGroup, 64);
        sViewsWithIds.put(R.id.textFloorPlan, 65);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    /**
     * Walks the inflated tree once to fill the slot array, then delegates; root must be the root
     * of an inflated content_ad tree.
     */
    public ContentAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type of the parent field it feeds, so a view of another type under
     * one of these ids fails here with ClassCastException.
     */
    public ContentAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 gives local field ids 0 to 11, the range that onFieldChange handles. Arguments
        // follow the parent's alphabetical parameter list, so slot 65 (textFloorPlan) appears
        // among the lower slots, and slot 0 goes to mboundView0 instead.
        super(bindingComponent, root, 12
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.yandex.mobile.ads.banner.BannerAdView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (tj.somon.somontj.databinding.LayoutBuyCarcheckBinding) bindings[9]
            , (tj.somon.somontj.databinding.DownloadCarcheckReportBinding) bindings[10]
            , (tj.somon.somontj.databinding.CarCheckViewBinding) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , bindings[13] != null ? tj.somon.somontj.databinding.LayoutCityContainerBinding.bind((View) bindings[13]) : null
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.compose.ui.platform.ComposeView) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (tj.somon.somontj.databinding.LayoutImeiBlockBinding) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (tj.somon.somontj.databinding.LayoutAdButtonsBinding) bindings[26]
            , (tj.somon.somontj.databinding.LayoutAdAuthorBinding) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.compose.ui.platform.ComposeView) bindings[29]
            , (androidx.core.widget.NestedScrollView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ProgressBar) bindings[33]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (androidx.media3.ui.PlayerView) bindings[57]
            , (android.view.View) bindings[58]
            , (android.view.View) bindings[59]
            , (android.view.View) bindings[60]
            , (android.view.View) bindings[61]
            , (android.view.View) bindings[62]
            , (android.view.View) bindings[63]
            , (androidx.constraintlayout.widget.Group) bindings[64]
            );
        // Links each included binding to this one, so a rebind that an included binding requests
        // is routed through this containing binding.
        setContainedBinding(this.carCheckBuyBlock);
        setContainedBinding(this.carCheckReportBlock);
        setContainedBinding(this.carCheckView);
        setContainedBinding(this.imeiBlock);
        setContainedBinding(this.layoutAdButtons);
        setContainedBinding(this.layoutAuthor);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then tags root with this binding so that the
        // binding can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This leaves the dirty bits at exactly 0x100, which every mask in executeBindings
        // includes, so the first pass reads all LiveData and fills all bound views. The all-ones
        // field initializer has already run by now and is overwritten here.
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with 0x100 rather than OR-ing them in. It then invalidates the six
     * included bindings and schedules one rebind. Dropping the earlier bits loses nothing, because
     * every block in executeBindings also tests 0x100.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        carCheckBuyBlock.invalidateAll();
        carCheckReportBlock.invalidateAll();
        carCheckView.invalidateAll();
        imeiBlock.invalidateAll();
        layoutAdButtons.invalidateAll();
        layoutAuthor.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any included binding has pending
     * work; the lock is released before the included bindings are asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (carCheckBuyBlock.hasPendingBindings()) {
            return true;
        }
        if (carCheckReportBlock.hasPendingBindings()) {
            return true;
        }
        if (carCheckView.hasPendingBindings()) {
            return true;
        }
        if (imeiBlock.hasPendingBindings()) {
            return true;
        }
        if (layoutAdButtons.hasPendingBindings()) {
            return true;
        }
        if (layoutAuthor.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Lets generic code set a variable by numeric id: 14 is the id that setViewModel notifies and
     * 2 the id that setAuthorViewModel notifies. Any other id returns false, so the caller can
     * tell this layout has no such variable. A value of the wrong type throws ClassCastException
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((tj.somon.somontj.ui.detail.viewmodel.AdsViewModel) variable);
        }
        else if (2 == variableId) {
            setAuthorViewModel((tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 0x40 under the lock, notifies observers of variable 14 and asks
     * for a rebind. 0x40 is part of every ads-model mask in executeBindings, 0x340 through 0x4140,
     * but not of 0x180.
     */
    @Override
    public void setViewModel(@Nullable tj.somon.somontj.ui.detail.viewmodel.AdsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Sets bit 0x80, which only the 0x180 block tests, so a new author model is handed to the
     * three included bindings and nothing else is recomputed.
     */
    @Override
    public void setAuthorViewModel(@Nullable tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel AuthorViewModel) {
        this.mAuthorViewModel = AuthorViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Forwards the owner to each included binding so that their LiveData are observed under the
     * same lifecycle; cityContainer is not forwarded to.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        carCheckBuyBlock.setLifecycleOwner(lifecycleOwner);
        carCheckReportBlock.setLifecycleOwner(lifecycleOwner);
        carCheckView.setLifecycleOwner(lifecycleOwner);
        imeiBlock.setLifecycleOwner(lifecycleOwner);
        layoutAdButtons.setLifecycleOwner(lifecycleOwner);
        layoutAuthor.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Receives the local field id a LiveData was registered under; only fieldId 0 counts, and each
     * id maps to its own dirty bit. Ids 6 to 11 map to 0x200, 0x400, 0x800, 0x1000, 0x2000 and
     * 0x4000, skipping 0x40 to 0x100, which belong to the setters and invalidateAll. Returning
     * true lets the base class schedule a rebind; unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            // Example: carCheckPrice is registered as field 6 in executeBindings, so a new price
            // arrives here and sets 0x200, which the 0x340 mask catches on the next pass.
            case 6 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
            case 7 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
                return false;
            case 8 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x800L;
                    }
                    return true;
                }
                return false;
            case 9 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1000L;
                    }
                    return true;
                }
                return false;
            case 10 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2000L;
                    }
                    return true;
                }
                return false;
            case 11 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4000L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * Computes values for every block whose mask overlaps the snapshot and writes them to views
     * and included bindings. It runs the included bindings last, so they act on the variables and
     * price pushed to them in this same pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together under the lock means a change that arrives while
        // views are being written sets a fresh bit and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tj.somon.somontj.ui.detail.viewmodel.AdsViewModel viewModel = mViewModel;
        tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel authorViewModel = mAuthorViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCarCheckPrice = null;
        java.lang.String viewModelCarCheckPriceGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCarCheckBuyBlock = null;
        int viewModelCarCheckBuyBlockViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCarCheckDownloadBlock = null;
        int viewModelCarCheckDownloadBlockViewVISIBLEViewGONE = 0;
        // Mask 0x340 is carCheckPrice changed (0x200), full refresh (0x100) or new view model
        // (0x40). Registering field 6 again on each pass moves the observer to whatever LiveData
        // the current model returns; when the model is null, null is passed and the registration
        // is dropped.
        if ((dirtyFlags & 0x340L) != 0) {

                if (viewModel != null) {
                    // read viewModel.carCheckPrice
                    viewModelCarCheckPrice = viewModel.getCarCheckPrice();
                }
                updateLiveDataRegistration(6, viewModelCarCheckPrice);
                if (viewModelCarCheckPrice != null) {
                    // read viewModel.carCheckPrice.getValue()
                    viewModelCarCheckPriceGetValue = viewModelCarCheckPrice.getValue();
                }
        }
        // With a null model, a null LiveData or a null value, safeUnbox gives false and the buy
        // block is GONE; only a stored true makes it VISIBLE.
        if ((dirtyFlags & 0x540L) != 0) {

                if (viewModel != null) {
                    // read viewModel.carCheckBuyBlock
                    viewModelCarCheckBuyBlock = viewModel.getCarCheckBuyBlock();
                }
                updateLiveDataRegistration(7, viewModelCarCheckBuyBlock);
                // read safeUnbox(viewModel.carCheckBuyBlock.getValue()) ? View.VISIBLE : View.GONE
                viewModelCarCheckBuyBlockViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCarCheckBuyBlock != null ? viewModelCarCheckBuyBlock.getValue() : null) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Same rule for the report download block, under mask 0x940 and field 8.
        if ((dirtyFlags & 0x940L) != 0) {

                if (viewModel != null) {
                    // read viewModel.carCheckDownloadBlock
                    viewModelCarCheckDownloadBlock = viewModel.getCarCheckDownloadBlock();
                }
                updateLiveDataRegistration(8, viewModelCarCheckDownloadBlock);
                // read safeUnbox(viewModel.carCheckDownloadBlock.getValue()) ? View.VISIBLE : View.GONE
                viewModelCarCheckDownloadBlockViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCarCheckDownloadBlock != null ? viewModelCarCheckDownloadBlock.getValue() : null) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Title and info are read and written in the same block, unlike the car-check values; a
        // null model or value sets null text, which shows empty.
        if ((dirtyFlags & 0x1140L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
            updateLiveDataRegistration(9, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adTitle, viewModelTitle != null ? viewModelTitle.getValue() : null);
        }
        if ((dirtyFlags & 0x2140L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInfo = viewModel != null ? viewModel.getInfo() : null;
            updateLiveDataRegistration(10, viewModelInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adInfo, viewModelInfo != null ? viewModelInfo.getValue() : null);
        }
        if ((dirtyFlags & 0x4140L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelViewCount = viewModel != null ? viewModel.getViewCount() : null;
            updateLiveDataRegistration(11, viewModelViewCount);
            java.lang.String viewModelViewCountGetValue = viewModelViewCount != null ? viewModelViewCount.getValue() : null;
            // read @string/ad_view_count(viewModel.viewCount): the count with its label, nothing while it is unknown
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hitCount, viewModelViewCountGetValue != null ? getRoot().getResources().getString(R.string.ad_view_count, viewModelViewCountGetValue) : null);
        }
        // 0x180 is new author model (0x80) or full refresh (0x100); the same model goes to the
        // author, buttons and car-check included bindings.
        if ((dirtyFlags & 0x180L) != 0) {

            this.layoutAuthor.setViewModel(authorViewModel);
            this.layoutAdButtons.setAuthorViewModel(authorViewModel);
            this.carCheckView.setViewModel(authorViewModel);
        }
        // The masks are tested again because these values were only computed when the matching
        // read block ran; all reads finish before any included binding is written.
        if ((dirtyFlags & 0x340L) != 0) {

            this.carCheckBuyBlock.setPrice(viewModelCarCheckPriceGetValue);
        }
        if ((dirtyFlags & 0x540L) != 0) {

            this.carCheckBuyBlock.getRoot().setVisibility(viewModelCarCheckBuyBlockViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x940L) != 0) {

            this.carCheckReportBlock.getRoot().setVisibility(viewModelCarCheckDownloadBlockViewVISIBLEViewGONE);
        }
        // Runs the six included bindings after this binding's own writes, so they use the values
        // they received in this pass.
        executeBindingsOn(carCheckBuyBlock);
        executeBindingsOn(carCheckReportBlock);
        executeBindingsOn(carCheckView);
        executeBindingsOn(imeiBlock);
        executeBindingsOn(layoutAdButtons);
        executeBindingsOn(layoutAuthor);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
