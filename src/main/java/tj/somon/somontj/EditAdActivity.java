/*
 * Edits an existing advert through a local draft AdItem kept in Realm. The form shows the draft,
 * and on send the form is written back into the draft and pushed to the server. onCreate builds
 * the views disabled and createDraft loads or restores the draft; fillAdData copies it into the
 * fields and price, selectCategory rebuilds the category-dependent blocks and attribute editors,
 * and enableEditing unlocks the form. Sending runs sendAd, bindDraftFromUI and sendCreatedAd,
 * which first deletes VIN documents removed since editing began; updateAd then uploads pending
 * images one by one, sends the edit, may reactivate the advert, deletes the local draft and image
 * rows, logs analytics and closes. mRealm, draftItem, mPrice, mCategory, mAvailableAttributes and
 * compositeDisposable are shared across these steps; onStop disposes compositeDisposable and
 * onStart replaces it.
 */
package tj.somon.somontj;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.request.RequestOptions;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.cloudinary.android.MediaManager;
import com.google.android.gms.maps.model.LatLng;
import com.syverix.bazaraki.R;
import com.syverix.core.network.VigoCategory;
import com.syverix.domain.LocationFilter;
import com.syverix.featuretoggles.FeatureToggle;
import com.syverix.featuretoggles.FeatureToggleProvider;
import com.syverix.models.domain.ValueType;
import com.syverix.presentation.vin.VinScannerActivity;
import com.syverix.presentation.vin.images.util.VinDocuments;
import com.syverix.presentation.vin.images.util.VinScannerArgs;
import com.syverix.repository.locationfilter.LocationFilterRepository;
import com.aldenex.MediaPermissionCallback;
import com.aldenex.coreui.items.VinItem;
import com.aldenex.picker.SourceItem;
import com.xwray.groupie.GroupieAdapter;
import com.xwray.groupie.Item;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import tj.somon.somontj.databinding.ActivityCreateAdBinding;
import tj.somon.somontj.di.module.AdvertDetailsLauncher;
import tj.somon.somontj.domain.entity.Profile;
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.personal.PersonalRepository;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.extension.CommonExtensionsKt;
import tj.somon.somontj.extension.ContextExtKt;
import tj.somon.somontj.helper.ErrorHandling;
import tj.somon.somontj.helper.GlideSyverix;
import tj.somon.somontj.model.AdAttributeDescription;
import tj.somon.somontj.model.AdImage;
import tj.somon.somontj.model.AdItem;
import tj.somon.somontj.model.Author;
import tj.somon.somontj.model.AuthorExtKt;
import tj.somon.somontj.model.Coordinates;
import tj.somon.somontj.model.PhoneType;
import tj.somon.somontj.model.SimpleCurrencyParams;
import tj.somon.somontj.model.advert.AddImageItem;
import tj.somon.somontj.model.advert.CategoryValue;
import tj.somon.somontj.model.advert.CityEditableItem;
import tj.somon.somontj.model.advert.CloudinaryVideo;
import tj.somon.somontj.model.advert.ImageItem;
import tj.somon.somontj.model.advert.MultiChoice;
import tj.somon.somontj.model.advert.Phone;
import tj.somon.somontj.model.advert.Price;
import tj.somon.somontj.model.advert.StringValue;
import tj.somon.somontj.model.advert.Vin;
import tj.somon.somontj.model.helpers.AdItemHelper;
import tj.somon.somontj.model.interactor.ExtensionsKt;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.repository.VinRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.presentation.categoies.Category;
import tj.somon.somontj.presentation.createadvert.photo.picker.PhotoChooseSourceListener;
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceChooserFragment;
import tj.somon.somontj.presentation.createadvert.photo.picker.SourceType;
import tj.somon.somontj.presentation.global.error.TooLargeSizeException;
import tj.somon.somontj.realm.Advertises;
import tj.somon.somontj.realm.SafeRealm;
import tj.somon.somontj.realm.States;
import tj.somon.somontj.retrofit.response.ApiSetting;
import tj.somon.somontj.retrofit.response.UploadedImage;
import tj.somon.somontj.statistic.AnalyticsType;
import tj.somon.somontj.statistic.Event;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.ui.EditAdImagesActivity;
import tj.somon.somontj.ui.categories.select.SelectCategoryActivity;
import tj.somon.somontj.ui.city.SelectLocationActivity;
import tj.somon.somontj.ui.geopoint.GeoPoint;
import tj.somon.somontj.ui.personal.list.util.AdvertStatus;
import tj.somon.somontj.util.CustomFormats;
import tj.somon.somontj.utils.AppSettings;
import tj.somon.somontj.utils.FileUtil;
import tj.somon.somontj.utils.Networks;
import tj.somon.somontj.utils.Strings;
import tj.somon.somontj.utils.ViewExtKt;
import tj.somon.somontj.utils.Views;
import tj.somon.somontj.view.EditTextComponent;
import tj.somon.somontj.view.Editable;
import tj.somon.somontj.view.PickerComponent;
import tj.somon.somontj.view.text.StatelyPicker;

public class EditAdActivity extends Hilt_EditAdActivity implements PhotoChooseSourceListener, PlaceHandler {
    /**
     * Request code for the advert-details preview; onActivityResult treats RESULT_OK for this code
     * as a request to send the advert.
     */
    static public int PREVIEW = 4;
    /**
     * Placeholder stored in the draft's VIN document id list for a missing front or back side;
     * extractValidVinDocumentIds drops it before ids are compared for deletion.
     */
    public final long invalidId = -1;


    @Inject
    AdvertDetailsLauncher advertDetailsLauncher;
    @Inject
    CommonRepository commonRepository;
    @Inject
    AdvertInteractor advertInteractor;
    @Inject
    CategoryInteractor mCategoryInteractor;
    @Inject
    PersonalRepository personalRepository;
    @Inject
    ProfileInteractor profileInteractor;
    @Inject
    SchedulersProvider schedulers;
    @Inject
    SettingsInteractor settingsInteractor;
    @Inject
    CityInteractor cityInteractor;
    @Inject
    EventTracker eventTracker;
    @Inject
    FeatureToggleProvider featureToggleProvider;
    @Inject
    LocationFilterRepository locationFilterRepository;
    @Inject
    VinRepository vinRepository;

    /**
     * Reads the VinDocuments parcelable with the typed getParcelableExtra on API 33 and later and
     * the untyped one before that; a missing intent or extra gives null. Documents that are
     * present are written into the draft. The VIN block is rebound whenever a category is known,
     * so a cancelled scan still refreshes the block from the draft.
     */
    public final ActivityResultLauncher<Intent> vinLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        //noinspection deprecation
        VinDocuments vinDocuments = result.getData() != null ? Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                result.getData().getParcelableExtra(VinDocuments.class.getName(), VinDocuments.class) :
                result.getData().getParcelableExtra(VinDocuments.class.getName()) : null;

        if (vinDocuments != null) {
            processVinDocuments(vinDocuments);
        }

        if (this.category != null) {
            bindVinDocuments(this.draftItem, this.category);
        }
    });

    /**
     * handleEditVinResult reloads the draft from Realm before rebinding, because the VIN editing
     * screen works on the stored copy.
     */
    public final ActivityResultLauncher<Intent> editVinLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> handleEditVinResult(result)
    );

    /**
     * A grant reported by MediaPermissionCallback opens the camera-or-gallery chooser for images;
     * a denial does nothing.
     */
    public final ActivityResultLauncher<String[]> imagePermissionLauncher = registerForActivityResult(new MediaPermissionCallback(), is -> {
        if (is) {
            pickSource(SourceType.IMAGE);
        }
    });
    /**
     * Same as the image permission flow, but the chooser is opened for video.
     */
    public final ActivityResultLauncher<String[]> videoPermissionLauncher = registerForActivityResult(new MediaPermissionCallback(), is -> {
        if (is) {
            pickSource(SourceType.VIDEO);
        }
    });

    /**
     * Crop results go to handleCropResult, which stores a successful crop as a local,
     * not-yet-uploaded floor-plan image.
     */
    public final ActivityResultLauncher<CropImageContractOptions> cropImageLauncher = registerForActivityResult(
            new CropImageContract(),
            result -> handleCropResult(result)
    );
    /**
     * A picked image goes through the crop screen before it is stored; a null URI from a dismissed
     * picker is ignored.
     */
    public final ActivityResultLauncher<String> imageLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
        if (uri != null) {
            startCrop(uri);
        }
    });
    /**
     * The camera writes into selectedMediaUri, which startCamera sets before launching and
     * onSaveInstanceState keeps across recreation. Only a true result with that URI still set goes
     * on to cropping.
     */
    public final ActivityResultLauncher<Uri> imageCaptureLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), is -> {
        if (Boolean.TRUE.equals(is) && this.selectedMediaUri != null) {
            startCrop(this.selectedMediaUri);
        }
    });
    /**
     * Gallery videos skip cropping and go straight to the size check and the upload in
     * uploadVideo.
     */
    public final ActivityResultLauncher<String> videoLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
        if (uri != null) {
            uploadVideo(uri);
        }
    });
    /**
     * A captured video is uploaded from the same selectedMediaUri that startCamera chose; a false
     * or null result is ignored.
     */
    public final ActivityResultLauncher<Uri> videoCaptureLauncher = registerForActivityResult(new ActivityResultContracts.CaptureVideo(), is -> {
        if (Boolean.TRUE.equals(is) && this.selectedMediaUri != null) {
            uploadVideo(this.selectedMediaUri);
        }
    });

    /**
     * On RESULT_OK from the photo editing screen, handleEditImagesResult reloads the advert and
     * its images.
     */
    public final ActivityResultLauncher<Intent> editImagesLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> handleEditImagesResult(result)
    );

    /**
     * Both launchers are built by the Kotlin extension; placeLauncher receives this activity as
     * its handler and geoLauncher as a second launcher. Their outcomes reach this class through
     * nextStepAfterGeoData, saveLocation and geoCanceled.
     */
    public final ActivityResultLauncher<Intent> geoLauncher = EditAdActivityExtKt.geoLauncher(this);
    public final ActivityResultLauncher<Intent> placeLauncher = EditAdActivityExtKt.placeLauncher(this, () ->this, geoLauncher);

    /**
     * Holds one VinItem per stored VIN document; bindVinDocuments fills it, and clicks on a card
     * go to openVinScreen.
     */
    public final GroupieAdapter vinAdapter = new GroupieAdapter();

    @Override
    public void nextStepAfterGeoData(String title, LatLng latLng) {
        // fillCityData shows a titled geoPoint in preference to the draft's location filter, so
        // this point wins once it has a title.
        geoPoint = new GeoPoint(title, latLng);
        fillCityData();
    }

    @Override
    public void geoCanceled() {
        //no needed
    }

    @Override
    public void saveLocation(@NotNull LocationFilter locationFilter) {
        // verifyCity rejects sending while this filter is unset, so this is what lets a draft pass
        // that check.
        draftItem.setLocationFilter(locationFilter);
        fillCityData();
    }

    @Override
    public boolean hasGeoPointFeature() {
        // Decided from the attributes loaded for the current category, so the answer can change
        // after selectCategory reloads mAvailableAttributes.
        return EditAdActivityExtKt.hasGeoPointFeature(this, mAvailableAttributes);
    }

    /**
     * Callback for getParentCategories; it receives the parent chain, or an empty list when
     * loading fails.
     */
    public interface OnParentCategories {
        void retrieveParents(List<Category> parents);
    }

    /**
     * Read once in onCreate; it gates salary ranges for job adverts in the price dialog, in
     * fillAdData and in bindDraftFromUI.
     */
    public boolean salaryRangeForJobsEnabled;
    /**
     * isBusinessAccount and isNewCarsAccount treat null as neither kind of account; uploadVideo
     * assigns this after loading the profile.
     */
    public Profile profile;
    public List<SimpleCurrencyParams> currencies;
    /**
     * Image adapter clicks are ignored while this is false; enableEditing sets it once a draft has
     * been loaded.
     */
    public AtomicBoolean clickable = new AtomicBoolean(false);
    /**
     * Non-null while a dialog from showErrorDialog(String) is open; further messages are dropped
     * until OK or cancel clears it.
     */
    public AlertDialog.Builder dlgAlert;
    /**
     * Baselines for the edit flow, compared in computeEditChangedFields and in the price-change
     * event of updateAd; the int baselines start at -1.
     */
    public String editBaselineTitle;
    public String editBaselineDescription;
    public int editBaselineCategory = -1;
    public BigDecimal editBaselinePrice;
    public int editBaselineCurrencyId = -1;
    /**
     * Filled asynchronously by loadUserSettings; until then the price dialog is opened with
     * multi-currency off.
     */
    public boolean isMultiCurrencyEnable;

    /**
     * Used by bindVideoBlock to build the preview address of an uploaded video.
     */
    public final MediaManager mediaManager = MediaManager.get();

    /**
     * Disposed in onStop and recreated in onStart, because RxJava disposes anything added to an
     * already disposed CompositeDisposable at once.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * These objects back the picker panels; they are mutated in place and passed to setValue again
     * to refresh the display.
     */
    public GeoPoint geoPoint = new GeoPoint();
    public Price mPrice = new Price();
    public CategoryValue mCategory = new CategoryValue();
    public CityEditableItem cityEditableItem = new CityEditableItem();
    public Phone mPhone = new Phone();
    /**
     * Attribute descriptions for the current category keyed by attribute name; loadAttributesViews
     * replaces the map, clearAttributes empties it, and fillAttributes, addAttributes and
     * checkErrors use it to map views to value types.
     */
    public Map<String, AdAttributeDescription> mAvailableAttributes = new HashMap<>();
    public Category category;
    /**
     * -1 means no category is selected; selectCategory and onActivityResult update it.
     */
    public int mCategoryId = -1;
    /**
     * Working copy of the advert. restoreDraft and bindDraftFromUI set it to a detached copy,
     * while openVinNewDesign and handleEditVinResult replace it with the managed Realm object.
     */
    public AdItem draftItem;
    /**
     * VIN document ids that existed when editing began; calculateVinIdsToDelete subtracts the
     * draft's current ids from them.
     */
    public List<Long> initialVinDocumentIds;
    /**
     * Target of camera capture; saved in onSaveInstanceState and read back in
     * onRestoreInstanceState.
     */
    public Uri selectedMediaUri;

    public ActivityCreateAdBinding binding = null;

    public GroupieAdapter imageAdapter = new GroupieAdapter();
    public GroupieAdapter floorPlanAdapter = new GroupieAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before any price is bound, so that mPrice knows whether salary ranges apply.
        salaryRangeForJobsEnabled = featureToggleProvider.isEnabled(FeatureToggle.PostHog.SalaryRangeForJobs.INSTANCE);
        mPrice.setSalaryRangeFeatureEnabled(salaryRangeForJobsEnabled);
        currencies = ContextExtKt.getCurrencies(this);

        // Without a login the method returns early, so binding stays null and no draft is created.
        if (!AppSettings.isLogged()) {
            finishOrLogout();
            return;
        }

        // Taps on VIN cards are ignored until both the Realm and the draft exist.
        vinAdapter.setOnItemClickListener((item, view) -> {
            if (mRealm == null || draftItem == null) {
                return;
            }
            openVinScreen();
        });

        binding = ActivityCreateAdBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        // The main inputs stay disabled until a draft is loaded; enableEditing turns them back on.
        setEnabledViewCollections(false);

        binding.imageLayout.rvImages.setClickable(false);

        binding.vinLayout.rvVins.setAdapter(vinAdapter);
        binding.vinLayout.addVideoView.bind(R.string.ad_vin_title);

        // 70 is only the starting title limit; loadUserSettings replaces it with the server's
        // advertTitleMaxLength once settings arrive.
        binding.pnlAdTittle.setMaxLength(70);
        binding.pnlAdTittle.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE);
        binding.pnlAdTittle.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        binding.pnlEmail.setMaxLines(1);
        binding.pnlEmail.setSingleLine(true);
        binding.pnlEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        binding.pnlEmail.setImeOptions(EditorInfo.IME_ACTION_DONE);

        binding.pnlDescription.setInputType(InputType.TYPE_CLASS_TEXT |
                InputType.TYPE_TEXT_FLAG_MULTI_LINE);

        linkify(binding.bottomLayout.tvInfo, R.string.bottomText1);
        linkify(binding.bottomLayout.adInfoText1, R.string.adInfoText1);
        linkify(binding.bottomLayout.adInfoText2, R.string.adInfoText2);

        binding.pnlSelectCategory.setValue(mCategory);
        binding.pnlSelectCategory.setActionListener(this::onCategoryClick);
        // Clearing the category drops the attribute views, and passing a null category makes the
        // title visible and editable again.
        binding.pnlSelectCategory.setOnClearActionListener(() -> {
            clearAttributes();
            processAutoTitle(null, draftItem);
        });

        binding.pnlSelectPrice.setValue(mPrice);
        binding.pnlSelectPrice.setActionListener(this::onPriceClick);

        binding.pnlSelectCity.setValue(cityEditableItem);
        // The location screen receives the draft's category id, so draftItem must exist before
        // this panel is tapped.
        binding.pnlSelectCity.setActionListener(
                () ->
                        placeLauncher.launch(SelectLocationActivity.getStartIntent(this, draftItem.getCategory()))
        );

        binding.pnlSelectPhone.setValue(mPhone);
        binding.pnlSelectPhone.setRequired(true);
        binding.pnlSelectPhone.setActionListener(() -> showPhonePicker(PhoneType.PHONE));
        //optional for WhatsApp
        binding.pickerWhatsApp.setActionListener(() -> showPhonePicker(PhoneType.WHATSAPP));

        binding.videoLayout.btnDeleteVideo.setOnClickListener(v -> handleDeleteVideo());
        binding.videoLayout.addVideoView.setOnClickListener(v -> checkVideoPermissions());

        // Both adapters are set up before createDraft, because the restore path adds images into
        // them.
        initImageAdapter();
        initFloorPlanImageAdapter();

        enableToolbarWithHomeAsUp();

        // With no saved state the draft comes from processAdvertise; after recreation restoreState
        // reloads it by the saved id.
        createDraft(savedInstanceState);

        updateEditorsInputType();
        loadUserSettings();

        ExtensionsKt.setSingleOnClickListener(findViewById(R.id.btnPreview), v -> {
            onAdPreviewClick();
            return null;
        });

        ExtensionsKt.setSingleOnClickListener(binding.bottomLayout.btnSend, v -> {

            sendAd();
            return null;
        });

        // Starts empty; restoreState replaces it with the valid VIN ids of the restored draft.
        initialVinDocumentIds = new ArrayList<>();
    }

    /**
     * The scanner opens only while the draft has no VIN; once a VIN exists this does nothing.
     */
    public final void openVinScreen(){
        if(draftItem == null) return;
        if (!draftItem.hasVin()) {
            openVinNewDesign();
        }
    }

    public final void openVinNewDesign() {
            // Stores the draft and keeps the managed result, so the VIN documents that
            // processVinDocuments writes later attach to a stored object.
            mRealm.executeTransaction(realm -> {
                draftItem = mRealm.copyToRealmOrUpdate(draftItem);
            });

            if (draftItem == null) {
                return;
            }
            VinDocuments vinDocuments = getVinDocuments(draftItem);

            // The second argument tells the scanner whether documents already exist for this
            // draft.
            Intent intent = VinScannerActivity.Companion.newInstance(EditAdActivity.this,
                    new VinScannerArgs(vinDocuments, vinDocuments.isNotEmpty())
            );

            vinLauncher.launch(intent);
    }

    /**
     * Splits the draft's VIN list into front and back. The first valid entry becomes front and
     * each later valid entry overwrites back, so [A, B] gives front A and back B. Managed entries
     * are copied out while the Realm is open so that they can travel in the Intent. Invalid
     * entries are skipped, and a null draft or an empty list gives two nulls.
     */
    public final VinDocuments getVinDocuments(AdItem draftItem) {
        if (draftItem == null) return new VinDocuments(null,  null);

        List<Vin> vins = draftItem.getVinDocuments();
        if (vins == null || vins.isEmpty()) return new VinDocuments(null,  null);

        Vin front = null;
        Vin back = null;
        for (Vin v : vins) {
            if(!RealmObject.isValid(v)) continue;
            if (RealmObject.isManaged(v) && mRealm != null && !mRealm.isClosed()) {
                v = mRealm.copyFromRealm(v);
            }
            if (front == null) {
                front = v;
            } else {
                back = v;
            }
        }

        return new VinDocuments(front, back);
    }

    public final void processVinDocuments(VinDocuments vinDocuments) {
        // Runs in one Realm transaction. The id list always gets two slots, front then back, with
        // invalidId for a missing side: a lone back document with id 42 gives [-1, 42]. The draft
        // is updated only when present.
        mRealm.executeTransaction(realm -> {
            Vin frontVin = vinDocuments.getFront() != null ? realm.copyToRealm(vinDocuments.getFront()) : null;
            Vin backVin = vinDocuments.getBack() != null ? realm.copyToRealm(vinDocuments.getBack()) : null;

            RealmList<Vin> realmVinDocuments = new RealmList<>();
            if (frontVin != null) realmVinDocuments.add(frontVin);
            if (backVin != null) realmVinDocuments.add(backVin);

            RealmList<Long> vinDocumentIds = new RealmList<>();
            vinDocumentIds.add(vinDocuments.getFront() != null ? vinDocuments.getFront().getDocumentId() : invalidId);
            vinDocumentIds.add(vinDocuments.getBack() != null ? vinDocuments.getBack().getDocumentId() : invalidId);

            if (draftItem != null) {
                draftItem.setVinDocuments(realmVinDocuments);
                draftItem.setVinDocumentsIds(vinDocumentIds);
            }
        });
    }

    public final void loadUserSettings() {
        // Loads API settings and user settings in parallel on io threads and joins them, but only
        // the API settings are used: the multi-currency flag and the title length. Errors are
        // swallowed, so the defaults stay. Because the work is held in compositeDisposable, onStop
        // cancels a pending load.
        compositeDisposable.add(Single.zip(
                getApiSettings().subscribeOn(Schedulers.io()),
                settingsInteractor.userSettings().subscribeOn(Schedulers.io()), Pair::new)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userSetting -> {
                            isMultiCurrencyEnable = userSetting.first.isMultiCurrencyEnable();
                            binding.pnlAdTittle.setMaxLength(userSetting.first.getAdvertTitleMaxLength());
                        }, (error) -> {
                        }
                ));
    }

    public final Single<ApiSetting> getApiSettings() {
        // Writes the settings into States as a side effect before they reach the subscriber.
        return settingsInteractor.settings()
                .doOnSuccess(States::updateFrom);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Replaces the container that the previous onStop disposed, so work started from here on
        // is not cancelled at once.
        initCompositeDisposableIfDispose();
    }

    @Override
    public void onStop() {
        // Disposes all work held in compositeDisposable, including running VIN deletions, video
        // removals and uploads, and hides both loaders.
        hideLoadingProgress();
        compositeDisposable.dispose();
        super.onStop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            ErrorHandling.addBreadcrumb("onOptionsItemSelected: " + this.getClass().getSimpleName());
            // Toolbar home discards the draft's local rows and temporary files before finishing
            // with RESULT_CANCELED.
            cleanUp();
            cancel();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("EXTRA_MEDIA_URI", selectedMediaUri);

        if (draftItem != null) {
            // bindDraftFromUI saves the form into the Realm draft, so restoreState can reload it
            // by this id after recreation.
            final int id = bindDraftFromUI().getId();
            outState.putInt("EXTRA_TEMP_ID", id);
        }
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        // Only the media URI is restored here; createDraft in onCreate restores the draft from the
        // same bundle.
        selectedMediaUri = savedInstanceState.getParcelable("EXTRA_MEDIA_URI");
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3 is the category selection request
        if (3 == requestCode && resultCode == RESULT_OK) {
            if (data == null) {
                Timber.d("Category data is null");
                return;
            }

            // A missing "id" extra gives -1, which selectCategory treats as no category. Passing
            // true clears the free-stuff flag so that it is not carried into the new category.
            mCategoryId = data.getIntExtra("id", -1);
            if (draftItem == null) {
                ErrorHandling.handleHttpError(new Throwable("Some thing went wrong, draft ad is missed."));
            } else {
                selectCategory(mCategoryId, draftItem, true);
            }
        }
        if (PREVIEW == requestCode && resultCode == RESULT_OK) {
            // Confirming in the preview sends the advert directly.
            sendAd();
        }
    }


    /**
     * A titled geoPoint takes priority. Otherwise the draft's location filter is shown; with
     * neither, the panel is left as it was. draftItem must be non-null when there is no title.
     */
    public void fillCityData() {
        if (!TextUtils.isEmpty(geoPoint.getTitle())) {
            binding.pnlSelectCity.setValue(geoPoint);
            return;
        }

        if (draftItem.getLocationFilter() != null) {
            cityEditableItem.setLocationFilter(draftItem.getLocationFilter());
            binding.pnlSelectCity.setValue(cityEditableItem);
        }

    }

    public void startCrop(@NonNull final Uri uri) {
        // RESIZE_INSIDE with 1200 by 1200 keeps the aspect ratio within that box, so a 4000x3000
        // photo comes out at 1200x900. Quality is 100, and a padding ratio of 0 makes the first
        // crop window cover the whole image.
        CropImageOptions o = new CropImageOptions();
        o.allowFlipping = false;
        o.activityTitle = getString(R.string.activity_edit_photo);
        o.cropMenuCropButtonTitle = getString(R.string.activity_edit_crop_action);
        o.initialCropWindowPaddingRatio = 0;
        o.outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE;
        o.outputRequestHeight = 1200;
        o.outputRequestWidth = 1200;
        o.outputCompressQuality = 100;
        o.guidelines = CropImageView.Guidelines.ON_TOUCH;
        o.borderLineColor = ContextCompat.getColor(this, R.color.icon_primary);
        o.guidelinesColor = ContextCompat.getColor(this, R.color.icon_primary);
        o.borderCornerColor = ContextCompat.getColor(this, R.color.brand_color);
        o.activityBackgroundColor = ContextCompat.getColor(this, R.color.background_primary);
        o.toolbarColor = ContextCompat.getColor(this, R.color.background_primary);
        o.toolbarTitleColor = ContextCompat.getColor(this, R.color.text_primary);
        o.toolbarBackButtonColor = ContextCompat.getColor(this, R.color.icon_primary);
        o.toolbarTintColor = ContextCompat.getColor(this, R.color.icon_primary);
        o.activityMenuIconColor = ContextCompat.getColor(this, R.color.icon_primary);
        o.activityMenuTextColor = ContextCompat.getColor(this, R.color.text_primary);

        cropImageLauncher.launch(new CropImageContractOptions(uri, o));
    }

    @Override
    public void onBackPressed() {
        // Like toolbar home, back deletes the local image and draft rows before the activity
        // closes as cancelled.
        ErrorHandling.addBreadcrumb("onBackPressed: " + this.getClass().getSimpleName());
        cleanUp();
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    /**
     * Clears the old views and the map, then loads the attributes synchronously with blockingGet
     * on the calling thread. Geo attributes are skipped here. INTEGER, FLOAT and STRING get a text
     * editor and the single-choice types a picker; every other type goes to spawnMultipleChoice,
     * which receives the container itself. Views follow HashMap iteration order.
     */
    public void loadAttributesViews() {
        clearAttributes();
        if (mCategoryId == -1) {
            Timber.v("No category");
            return;
        }
        mAvailableAttributes = mCategoryInteractor.getMapAttributesByCategoryId(mCategoryId).blockingGet();


        for (AdAttributeDescription attr : mAvailableAttributes.values()) {
            if (attr.isGeoAttrDescription()) {
                continue;
            }
            switch (attr.getValueType()) {
                case INTEGER:
                case FLOAT:
                case STRING: {
                    EditTextComponent editTextComponent = Views.spawnEditTextView(this, attr);
                    binding.attributesContainer.addView(editTextComponent);
                    break;
                }

                case SINGLE_CHOICE:
                case SINGLE_INTEGER_CHOICE: {
                    PickerComponent<StringValue> pickerComponent = Views.spawnSingleChoice(this, attr);
                    binding.attributesContainer.addView(pickerComponent);
                    break;
                }

                default: {
                    Views.spawnMultipleChoice(this, binding.attributesContainer, attr);
                    break;
                }
            }
        }

        // Forces layout and redraw of the rebuilt container and each child after the views were
        // added in bulk.
        binding.pnlEditAd.requestLayout();
        binding.attributesContainer.requestLayout();
        binding.attributesContainer.postInvalidate();
        binding.attributesContainer.invalidate();
        if (binding.attributesContainer.getChildCount() > 0) {
            for (int i = 0; i < binding.attributesContainer.getChildCount(); i++) {
                View view = binding.attributesContainer.getChildAt(i);
                view.postInvalidate();
            }
        }
    }

    public void removeAttributesViews() {
        if (binding.attributesContainer.getChildCount() > 0) {
            binding.attributesContainer.removeAllViews();
        }
    }

    public void sendAd() {
        // validateData returns true when a check fails. In that case the loader is hidden and the
        // send button stays clickable.
        showLoadingProgress();
        if (validateData()) {
            hideLoadingProgress();
            return;
        }

        // The button stays unclickable until the request ends; updateAd's doFinally,
        // handleVinDeleteError and closeActivity turn it back on.
        binding.bottomLayout.btnSend.setClickable(false);

        sendCreatedAd(bindDraftFromUI());
    }

    public final void handleEditVinResult(ActivityResult result) {
        // Reloads the draft by id whatever the result, so draftItem must be non-null on entry and
        // becomes the managed object or null. Only RESULT_OK rebinds the VIN block.
        draftItem = findAdItemById(draftItem.getId(), mRealm);

        if (result.getResultCode() == RESULT_OK) {
            if (draftItem != null && category != null) {
                bindVinDocuments(draftItem, category);
            }
        }
    }

    public final void handleEditImagesResult(ActivityResult result) {
        int resultCode = result.getResultCode();
        if (resultCode == RESULT_OK) {
            if (draftItem != null) {

                // Loads the advert and its image list together; zipWith on the Maybe emits nothing
                // if the advert is missing. The adapter is cleared, refilled, and given the add
                // placeholder again when no images remain.
                disposeOnDestroy(advertInteractor.getAdItem(draftItem.getId())
                        .zipWith(advertInteractor.getAdImages(draftItem.getId(), false).toMaybe(), Pair::new)
                        .subscribe(pair -> {

                            draftItem = pair.first;

                            imageAdapter.clear();
                            imageAdapter.update(buildImageItems(pair.second));

                            invalidatePhotoIndicator(isHaveImages());
                            addAddImageButtonIfNeed();
                        })
                );
            }
        }
    }

    /**
     * Wraps each image as a card without a star and without a remove callback; an empty list gives
     * an empty list.
     */
    public final List<ImageItem> buildImageItems(List<AdImage> images) {
        List<ImageItem> imageItems = new ArrayList<>();
        for (AdImage image : images) {
            imageItems.add(new ImageItem(image, false, null));
        }

        return imageItems;
    }

    public void sendCreatedAd(final AdItem myAdItem) {
        // Rebuilds the list of already uploaded image ids before any request, then deletes VIN
        // documents that existed at start but are gone now; with nothing to delete it goes
        // straight to updateAd.
        addAlreadyUploadedImages();

        List<Long> currentVinDocumentIds = extractValidVinDocumentIds(myAdItem);
        List<Long> vinDocumentsDelete = calculateVinIdsToDelete(currentVinDocumentIds);

        if (vinDocumentsDelete.isEmpty()) {
            updateAd(myAdItem);
            return;
        }

        deleteVinDocuments(vinDocumentsDelete, myAdItem);
    }

    /**
     * Drops invalidId entries, so [-1, 7] gives [7]; a null id list gives an empty list.
     */
    public final List<Long> extractValidVinDocumentIds(AdItem myAdItem) {
        List<Long> currentVinDocumentIds = new ArrayList<>();
        if (myAdItem.getVinDocumentIds() != null) {
            for (Long id : myAdItem.getVinDocumentIds()) {
                if (id != invalidId) {
                    currentVinDocumentIds.add(id);
                }
            }
        }
        return currentVinDocumentIds;
    }

    /**
     * Initial ids minus current ids: initial [11, 12] and current [12] give [11]. removeAll
     * removes every occurrence of a current id.
     */
    public final List<Long> calculateVinIdsToDelete(List<Long> currentVinDocumentIds) {
        List<Long> vinDocumentsDelete = new ArrayList<>(initialVinDocumentIds);
        vinDocumentsDelete.removeAll(currentVinDocumentIds);
        return vinDocumentsDelete;
    }

    public final void deleteVinDocuments(List<Long> vinDocumentsDelete, AdItem myAdItem) {
        // Each deletion runs on an io thread with results on the ui thread. Completable.merge
        // subscribes to all of them at once and completes after the last one. The first error ends
        // the merge in handleVinDeleteError, so updateAd is not reached.
        List<Completable> deleteCompletables = vinDocumentsDelete.stream()
                .map(docId -> vinRepository.removeVin(docId)
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.ui()))
                .collect(Collectors.toList());

        Disposable disposable = Completable.merge(deleteCompletables)
                .doOnSubscribe(disposable1 -> showLoadingProgress())
                .doFinally(this::hideLoadingProgress)
                .subscribe(
                        () -> updateAd(myAdItem),
                        this::handleVinDeleteError
                );
        compositeDisposable.add(disposable);
    }

    public final void handleVinDeleteError(Throwable throwable) {
        // Makes the send button clickable again so the user can retry after the error dialog.
        showErrorDialog(throwable);
        binding.bottomLayout.btnSend.setClickable(true);
        hideLoadingProgress();
    }

    /**
     * Maps a server validation body onto the form; each key holds an array of messages, as read by
     * getErrorString. Fixed fields come first, then the nested "user" object for email and name,
     * then attributes by name, then non_field_errors. Every error scrolls the page, so the last
     * field checked with an error decides the final scroll position.
     */
    public void checkErrors(@NonNull final JSONObject errorJsonObject) {
        checkOnErrors(errorJsonObject, "title", binding.pnlAdTittle);
        checkOnErrors(errorJsonObject, "description", binding.pnlDescription);
        checkOnErrors(errorJsonObject, "rubric", binding.pnlSelectCategory);
        checkOnErrors(errorJsonObject, "imei", binding.pnlImei);
        checkOnErrors(errorJsonObject, "price", binding.pnlSelectPrice);
        checkOnErrors(errorJsonObject, "virtual_tour_link", binding.pnlVirtualTour);
        checkOnErrors(errorJsonObject, "video_link", binding.pnlVideo);
        checkOnErrors(errorJsonObject, "item_link", binding.pnlItemLink);
        try {

            if (!errorJsonObject.isNull("user")) {
                JSONObject user = errorJsonObject.getJSONObject("user");
                checkOnErrors(user, "email", binding.pnlEmail);
                checkOnErrors(user, "name", binding.pnlUserName);
            }


            for (AdAttributeDescription att : mAvailableAttributes.values()) {
                String key = att.getName();

                Editable component = findComponent(key);

                if (component == null) {
                    continue;
                }
                // Attribute errors also open the shared error dialog, which shows only the first
                // message while it is open.
                if (!errorJsonObject.isNull(key)) {
                    String errorString = getErrorString(key, errorJsonObject);
                    if (!TextUtils.isEmpty(errorString)) {
                        component.setError(errorString);
                        showErrorDialog(errorString);
                        binding.nsvAdvert.scrollTo(0, getPosition((View) component));
                    } else {
                        component.setError(null);
                    }

                } else {
                    component.setError(null);
                }

            }

            // The messages are joined with newlines into one dialog, e.g. ["A", "B"] is shown as
            // "A\nB".
            if (!errorJsonObject.isNull("non_field_errors")) {
                try {
                    StringBuilder stringBuilder = new StringBuilder();
                    JSONArray jsonArray = errorJsonObject.getJSONArray("non_field_errors");
                    for (int j = 0; j < jsonArray.length(); j++) {
                        stringBuilder.append(jsonArray.getString(j));
                        stringBuilder.append(j != jsonArray.length() - 1 ? "\n" : "");
                    }

                    AlertDialogFactory.createDialog(this, stringBuilder.toString(), "ok", null);
                    return;
                } catch (JSONException e) {
                    Timber.e(e);
                }

            }

        } catch (JSONException e) {
            Timber.e(e);
        }
    }

    public final void onAdPreviewClick() {
        // validateData returning true means a check failed, so the preview is not opened.
        if (validateData())
            return;

        // Saves the form into the draft first, because the preview screen is opened by the draft's
        // local id; RESULT_OK from it comes back as PREVIEW in onActivityResult.
        AdItem item = bindDraftFromUI();
        startActivityForResult(advertDetailsLauncher.advertDetailIntent(EditAdActivity.this, item.getId(), false, null, false, null, true, false, false), PREVIEW);
    }

    public void onPriceClick() {
        boolean isJobCategory = false;

        // The category is loaded synchronously only to decide the job layout; without a category
        // the dialog opens in the non-job layout.
        if(mCategoryId != -1) {
            this.category = mCategoryInteractor.getCategory(mCategoryId).blockingGet();
            isJobCategory = this.category != null && this.category.isJobRubric();
        }

        showPriceDialog(isJobCategory);
    }

    /**
     * Strips one trailing decimal separator, so the digits 12 followed by the separator parse as
     * 12. The value is rounded to two decimals half-even, trailing zeros are stripped, and
     * toPlainString keeps 1500.00 as "1500" rather than "1.5E+3". Empty or null text and any parse
     * failure give null, which callers treat as no price.
     */
    public BigDecimal parsePrice(final String text) {
        try {
            if (!TextUtils.isEmpty(text)) {
                String formatInput = text;
                if (formatInput.endsWith(Character.toString(CustomFormats.getDecimalSeparator()))) {
                    formatInput = formatInput.substring(0, formatInput.length() - 1);
                }

                String priceParsed = new BigDecimal(CustomFormats.parse(formatInput)).setScale(2, RoundingMode.HALF_EVEN).stripTrailingZeros().toPlainString();
                return new BigDecimal(priceParsed);
            }

            return null;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Job adverts get phone-and-email and email-only. Other adverts get phone-and-chat and
     * phone-only, plus chat-only when canShowHide is true.
     */
    public final void setRadioButtonsVisibility(boolean isJobCategory, boolean canShowHide) {
        binding.buttonPhoneChat.setVisibility(isJobCategory ? View.GONE : View.VISIBLE);
        binding.buttonOnlyPhone.setVisibility(isJobCategory ? View.GONE : View.VISIBLE);
        binding.buttonOnlyChat.setVisibility(!isJobCategory && canShowHide ? View.VISIBLE : View.GONE);
        binding.buttonOnlyEmail.setVisibility(isJobCategory ? View.VISIBLE : View.GONE);
        binding.buttonPhoneEmail.setVisibility(isJobCategory ? View.VISIBLE : View.GONE);
    }

    /**
     * Listeners are detached before bindSwitcherBlock calls setChecked; otherwise the programmatic
     * checks would fire old listeners and write into Realm.
     */
    public final void clearRadioButtonsListener() {
        binding.buttonPhoneChat.setOnCheckedChangeListener(null);
        binding.buttonOnlyPhone.setOnCheckedChangeListener(null);
        binding.buttonOnlyChat.setOnCheckedChangeListener(null);
        binding.buttonOnlyEmail.setOnCheckedChangeListener(null);
        binding.buttonPhoneEmail.setOnCheckedChangeListener(null);
    }

    public void hideAllSwitcherBlock() {
        binding.buttonPhoneChat.setVisibility(View.GONE);
        binding.buttonOnlyPhone.setVisibility(View.GONE);
        binding.buttonOnlyChat.setVisibility(View.GONE);
        binding.buttonOnlyEmail.setVisibility(View.GONE);
        binding.buttonPhoneEmail.setVisibility(View.GONE);
    }

    public void bindVideoBlock(Category category, CloudinaryVideo video) {
        // The block is visible only when the category enables video; when it does not, the inner
        // views are left as they were.
        boolean videoEnabled = category.isCloudinaryVideoEnabled();

        binding.videoLayout.containerVideo.setVisibility(videoEnabled ? View.VISIBLE : View.GONE);

        boolean haveVideo = video != null && video.getId() != null && !video.getId().isEmpty();

        if (videoEnabled) {
            // The status icon is filled whenever a video object exists, while the preview appears
            // only when that video has a non-empty id; otherwise the add button is shown.
            binding.videoLayout.iconVideoStatus.setImageResource(video != null ? R.drawable.ic_check_circle_24dp_old : R.drawable.ic_circle_24dp_old);

            if (haveVideo) {
                String cloudinaryVideoPreview = CommonExtensionsKt.getVideoPreview(video, mediaManager);

                GlideSyverix.Companion.with(getBaseContext())
                        .load(cloudinaryVideoPreview, VigoCategory.IMAGE_PREVIEW)
                        .into(binding.videoLayout.iconVideoPreview);

                binding.videoLayout.addVideoView.setVisibility(View.INVISIBLE);
                binding.videoLayout.videoPreviewGroup.setVisibility(View.VISIBLE);
            } else {
                binding.videoLayout.addVideoView.bind(R.string.ad_video_add_video, R.drawable.ic_play_circle_32);
                binding.videoLayout.addVideoView.setVisibility(View.VISIBLE);
                binding.videoLayout.videoPreviewGroup.setVisibility(View.GONE);
            }
        }
    }

    public void bindPhotosBlock(Category category) {
        // Photos are hidden for job categories and shown for every other category.
        binding.imageLayout.root.setVisibility(category.isJobRubric() ? View.GONE : View.VISIBLE);
    }

    public void bindFloorPlanBlock(Category category) {
        binding.floorplanLayout.containerFloorPlan.setVisibility(category.isFloorPlanEnable() ? View.VISIBLE : View.GONE);
    }

    /**
     * Checks the option matching the flags. Job: hidePhone false gives phone-and-email, true gives
     * email-only. Other adverts: neither flag gives phone-and-chat, disallowChat alone gives
     * phone-only, hidePhone alone gives chat-only, and both flags check nothing. Each listener
     * writes the pair of flags into draftItem in a Realm transaction, and only when its button
     * becomes checked.
     */
    public void bindSwitcherBlock(boolean isJobCategory, boolean isHiddenNumber, boolean isDisallowChat, boolean canShowHide) {
        clearRadioButtonsListener();
        setRadioButtonsVisibility(isJobCategory, canShowHide);

        if (isJobCategory) {
            binding.buttonPhoneEmail.setChecked(!isHiddenNumber);
            binding.buttonPhoneEmail.setOnCheckedChangeListener((compoundButton, checked) -> {
                if (checked) {
                    mRealm.executeTransaction(realm -> draftItem.setHidePhone(false));
                }
            });

            binding.buttonOnlyEmail.setChecked(isHiddenNumber);
            binding.buttonOnlyEmail.setOnCheckedChangeListener((compoundButton, checked) -> {
                if (checked) {
                    mRealm.executeTransaction(realm -> draftItem.setHidePhone(true));
                }
            });
        } else {
            binding.buttonPhoneChat.setChecked(!isHiddenNumber && !isDisallowChat);
            binding.buttonPhoneChat.setOnCheckedChangeListener((compoundButton, checked) -> {
                if (checked) {
                    mRealm.executeTransaction(realm -> {
                        draftItem.setHidePhone(false);
                        draftItem.setDisallowChat(false);
                    });
                }
            });

            binding.buttonOnlyPhone.setChecked(!isHiddenNumber && isDisallowChat);
            binding.buttonOnlyPhone.setOnCheckedChangeListener((compoundButton, checked) -> {
                if (checked) {
                    mRealm.executeTransaction(realm -> {
                        draftItem.setHidePhone(false);
                        draftItem.setDisallowChat(true);
                    });
                }
            });

            binding.buttonOnlyChat.setChecked(isHiddenNumber && !isDisallowChat);
            binding.buttonOnlyChat.setOnCheckedChangeListener((compoundButton, checked) -> {
                if (checked) {
                    mRealm.executeTransaction(realm -> {
                        draftItem.setHidePhone(true);
                        draftItem.setDisallowChat(false);
                    });
                }
            });
        }
    }

    /**
     * Copies the draft into the form and into mPrice. The category is loaded synchronously, and
     * the category-dependent blocks are bound only when it exists; otherwise the attributes and
     * the category value are cleared. The IMEI is shown but locked. selectCategory rebuilds the
     * attribute views before fillAttributes writes values into them, so the order matters.
     */
    public void fillAdData(@NonNull final AdItem item) {
        binding.pnlAdTittle.setValue(item.getTitle());
        binding.pnlDescription.setValue(item.getDescription());
        category = mCategoryInteractor.getCategory(item.getCategory()).blockingGet();
        binding.pnlImei.setValue(item.getImei());
        binding.pnlImei.setEnabled(false);
        binding.pnlImei.setClearButtonVisible(false);
        mPrice.setPrice(item.getPrice());
        mPrice.setCurrencyId(item.getCurrencyId());
        mPrice.setExchange(item.isExchange());
        mPrice.setFreeStuffRubric(item.isFreeStuff());
        mPrice.setFromPrice(item.realmGet$isPriceFrom());
        mPrice.setNegotiable(item.isNegotiablePrice());
        // A salary range comes from min and max only when the toggle is on and at least one of
        // them is non-empty; price is set to null so that both are not shown. Otherwise
        // applyJobSalaryRangeFromDisplayStringIfNeeded may still derive a range from the display
        // text.
        if (salaryRangeForJobsEnabled
                && (!TextUtils.isEmpty(item.getSalaryMin()) || !TextUtils.isEmpty(item.getSalaryMax()))) {
            mPrice.setSalaryRange(true);
            mPrice.setSalaryMin(item.getSalaryMin());
            mPrice.setSalaryMax(item.getSalaryMax());
            mPrice.setPrice(null);
        } else {
            mPrice.setSalaryRange(false);
            mPrice.setSalaryMin(null);
            mPrice.setSalaryMax(null);
        }
        applyJobSalaryRangeFromDisplayStringIfNeeded(item);
        mPrice.setCategory(category);
        binding.pnlSelectPrice.setValue(mPrice);

        // Without a category the switcher, VIN, photo, floor-plan, video, IMEI and virtual-tour
        // blocks keep their previous state.
        if (category != null) {
            bindSwitcherBlock(category.isJobRubric(), item.isHidePhone(), item.isDisallowChat(), category.isCanPhoneHide());

            bindVinDocuments(item, category);
            bindPhotosBlock(category);
            bindFloorPlanBlock(category);
            bindVideoBlock(category, item.getCloudinaryVideo());

            binding.pnlImei.setVisibility(category.isImeiCheckEnabled() ? View.VISIBLE : View.GONE);

            if (category.isVirtualTourRubric()) {
                binding.pnlVirtualTour.setValue(item.getVirtualTourLink());
                binding.pnlVirtualTour.setVisibility(View.VISIBLE);
            } else {
                binding.pnlVirtualTour.setVisibility(View.GONE);
            }
        }
        binding.pnlVideo.setValue(item.getVideoLink());

        // Business accounts see the article and, when the category allows it, the item link;
        // new-car accounts see both; all other accounts see neither.
        if (isBusinessAccount()) {
            binding.pnlArticle.setValue(item.getArticle());
            binding.pnlArticle.setVisibility(View.VISIBLE);

            if (category != null && category.hasItemLinkRubric()) {
                binding.pnlItemLink.setValue(item.getItemLink());
                binding.pnlItemLink.setVisibility(View.VISIBLE);
            }
        } else if (isNewCarsAccount()) {
            binding.pnlArticle.setValue(item.getArticle());
            binding.pnlArticle.setVisibility(View.VISIBLE);

            binding.pnlItemLink.setValue(item.getItemLink());
            binding.pnlItemLink.setVisibility(View.VISIBLE);
        } else {
            binding.pnlArticle.setVisibility(View.GONE);
            binding.pnlItemLink.setVisibility(View.GONE);
        }

        EditAdActivityExtKt.bindLocation(this, item);

        if(category != null){
            selectCategory(item.getCategory(), item);
        } else {
            clearAttributes();
            mCategory.clear();

            binding.pnlSelectCategory.setValue(mCategory);
        }
        // restoreState calls fillUserData after this, and its profile name and email overwrite
        // these author values.
        binding.pnlUserName.setValue(AuthorExtKt.getAuthorTitle(item.getAuthor()));
        binding.pnlEmail.setValue(item.getAuthor().getEmail());
        mPhone.setPhone(item.getPhone());
        binding.pnlSelectPhone.setValue(mPhone);

        setCategoryPanelState(item);

        fillAttributes(item);
        bindWhatsappBlock(item);

    }

    /**
     * Fallback for job adverts without an explicit min and max. The salary display text is split
     * at the first occurrence of the separator resource (limit 2), and all whitespace is removed
     * from both parts: "1 000", separator, "2 500" gives min "1000" and max "2500". If either part
     * is empty nothing changes. With the toggle off only min is used, and only as a price when
     * none is set.
     */
    public final void applyJobSalaryRangeFromDisplayStringIfNeeded(@NonNull AdItem item) {
        if (category == null || !category.isJobRubric() || mPrice.isSalaryRange()) {
            return;
        }
        String raw = item.getSalary();
        if (TextUtils.isEmpty(raw)) {
            return;
        }
        String separator = getString(R.string.salary_range_separator);
        if (!raw.contains(separator)) {
            return;
        }
        String[] parts = raw.split(Pattern.quote(separator), 2);
        if (parts.length != 2) {
            return;
        }
        String min = parts[0].trim().replaceAll("\\s+", "");
        String max = parts[1].trim().replaceAll("\\s+", "");
        if (TextUtils.isEmpty(min) || TextUtils.isEmpty(max)) {
            return;
        }

        if (!salaryRangeForJobsEnabled) {
            if (mPrice.getPrice() == null) {
                mPrice.setPrice(parsePrice(min));
            }
            return;
        }

        mPrice.setSalaryRange(true);
        mPrice.setSalaryMin(min);
        mPrice.setSalaryMax(max);
        mPrice.setPrice(null);
    }

    public final void bindWhatsappBlock(@NotNull AdItem item) {
        // Job categories and a missing category leave the messenger views untouched.
        if (category == null || category.isJobRubric()) return;
        binding.groupMessenger.setVisibility(isBusinessAccount() ? View.GONE : View.VISIBLE);

        binding.pickerWhatsApp.setVisibility(isBusinessAccount() ? View.VISIBLE : View.GONE);

        // Business accounts get a picker showing the number, or the placeholder string when it is
        // empty; bindDraftFromUI maps that placeholder back to "". Other accounts get a checkbox
        // that is checked when a number exists.
        String whatsAppData = item.getWhatsapp().isEmpty() ?
                (isBusinessAccount() ? getString(R.string.create_new_advert_whatsapp_empty) : null) :
                item.getWhatsapp();

        if (isBusinessAccount()) {
            binding.pickerWhatsApp.setValue(new StringValue(whatsAppData));
        } else {
            binding.cbWhatsapp.setChecked(whatsAppData != null);
        }
    }

    public void selectCategory(int newCategoryId, @NonNull AdItem aDraftItem) {
        // Keeps the free-stuff flag; only a category picked by the user passes true to reset it.
        selectCategory(newCategoryId, aDraftItem, false);
    }

    /**
     * Sets mCategoryId and, for a known category, updates the panel, the auto title, the switcher,
     * the floor-plan, video, VIN and IMEI blocks, then reloads the attribute editors. The switcher
     * and video read the field draftItem, the title and VIN the passed draft. An id with no
     * category hides the blocks but still reloads attributes for it; -1 clears without a reload.
     * mPrice always receives the current category, which may be null.
     */
    public void selectCategory(int newCategoryId, @NonNull AdItem aDraftItem, boolean forceResetFreeStuff) {
        mCategoryId = newCategoryId;

        if (newCategoryId != -1) {
            category = mCategoryInteractor.getCategory(mCategoryId).blockingGet();

            if (category != null) {
                mCategory.setRubricId(mCategoryId);
                bindPhotosBlock(category);

                mCategory.setTitle(category.getName());

                processAutoTitle(category, aDraftItem);
                bindSwitcherBlock(category.isJobRubric(), draftItem.isHidePhone(), draftItem.isDisallowChat(), category.isCanPhoneHide());
                bindFloorPlanBlock(category);
                bindVideoBlock(category, draftItem.getCloudinaryVideo());
                bindVinDocuments(aDraftItem, category);

                binding.pnlImei.setVisibility(category.isImeiCheckEnabled() ? View.VISIBLE : View.GONE);
            } else {
                mCategory.clear();

                hideAllSwitcherBlock();
                bindVinDocuments(aDraftItem, null);

                binding.pnlImei.setVisibility(View.GONE);
            }

            loadAttributesViews();
        } else {
            clearAttributes();
            mCategory.clear();
            hideAllSwitcherBlock();
            bindVinDocuments(aDraftItem, null);

            binding.pnlImei.setVisibility(View.GONE);
        }
        binding.pnlSelectCategory.setValue(mCategory);
        mPrice.setCategory(category);
        if (forceResetFreeStuff) {
            mPrice.setFreeStuffRubric(false);
        }
        binding.pnlSelectPrice.setValue(mPrice);
    }

    public final void showPriceDialog(boolean isJobCategory) {
        // Reloads the category and orders the currencies with the current currency id through
        // sortCurrenciesById; the business-offer hint flag is set for new-car accounts.
        category = mCategoryInteractor.getCategory(mCategoryId).blockingGet();

        boolean isMultiCurrencyEnable = this.isMultiCurrencyEnable;
        List<SimpleCurrencyParams> currenciesCh = ViewExtKt.sortCurrenciesById(mPrice.getCurrencyId(), currencies);
        boolean showBOHint = isNewCarsAccount();

        AlertDialogFactory.createPriceDialog(
                EditAdActivity.this,
                isMultiCurrencyEnable,
                currenciesCh,
                showBOHint,
                binding.attributesContainer,
                isJobCategory,
                salaryRangeForJobsEnabled,
                mPrice.isSalaryRange(),
                mPrice.getSalaryMin(),
                mPrice.getSalaryMax(),
                mPrice.isExchange(),
                mPrice.isNegotiable(),
                mPrice.isFreeStuffRubric(),
                category != null && category.getAllowFreeStuff(),
                mPrice.isFromPrice(),
                mPrice.getPrice(),
                (isExchange, isNegotiable, isFreeStuff, isPriceChecked, price, currencyId, salaryRangeJob, salaryMinTyped, salaryMaxTyped) -> {
                    // Results that arrive after the activity began finishing are ignored.
                    if (isFinishing()) {
                        return;
                    }
                    mPrice.setExchange(isExchange);
                    mPrice.setCurrencyId(currencyId);
                    mPrice.setFreeStuffRubric(isFreeStuff);
                    mPrice.setFromPrice(isPriceChecked);
                    // Precedence: free stuff clears the price and the range. Next, a job salary
                    // range with the toggle on stores the typed min and max as raw strings and
                    // clears price and negotiable. A negotiable job clears the price. Anything
                    // else parses the typed price with parsePrice.
                    if (isFreeStuff) {
                        mPrice.setNegotiable(isNegotiable);
                        mPrice.setPrice(null);
                        mPrice.setSalaryRange(false);
                        mPrice.setSalaryMin(null);
                        mPrice.setSalaryMax(null);
                    } else if (isJobCategory && salaryRangeJob && salaryRangeForJobsEnabled) {
                        mPrice.setSalaryRange(true);
                        mPrice.setSalaryMin(salaryMinTyped);
                        mPrice.setSalaryMax(salaryMaxTyped);
                        mPrice.setPrice(null);
                        mPrice.setNegotiable(false);
                    } else if (isJobCategory && isNegotiable) {
                        mPrice.setNegotiable(true);
                        mPrice.setPrice(null);
                        mPrice.setSalaryRange(false);
                        mPrice.setSalaryMin(null);
                        mPrice.setSalaryMax(null);
                    } else {
                        mPrice.setNegotiable(isNegotiable);
                        mPrice.setSalaryRange(false);
                        mPrice.setSalaryMin(null);
                        mPrice.setSalaryMax(null);
                        mPrice.setPrice(parsePrice(price));
                    }
                    mPrice.setCategory(category);
                    binding.pnlSelectPrice.setValue(mPrice);
                }
        );
    }

    public final void setCategoryPanelState(@NonNull final AdItem aAdItem) {
        // New adverts can pick a category freely; existing ones only when isEditCanChangeRubric
        // allows it.
        if (aAdItem.isNewAd()) {
            binding.pnlSelectCategory.setEnabled(true);
        } else {
            binding.pnlSelectCategory.setEnabled(aAdItem.isEditCanChangeRubric());
        }
    }

    public final void processAutoTitle(Category aAdCategory, @NonNull AdItem aDraftItem) {
        // For auto-title categories a new advert hides the title, because bindDraftFromUI sends
        // the fixed "AutoTitle"; an existing advert shows its title read-only.
        if (aAdCategory != null && aAdCategory.isAutoTitle()) {
            if (aDraftItem.isNewAd()) {
                //we dont know yet final title
                binding.pnlAdTittle.setVisibility(View.GONE);
            } else {
                binding.pnlAdTittle.setVisibility(View.VISIBLE);
                //nobody cannot change this title
                binding.pnlAdTittle.setEnabled(false);
            }

        } else {
            binding.pnlAdTittle.setVisibility(View.VISIBLE);
            //allowed to change title
            binding.pnlAdTittle.setEnabled(true);
        }
    }

    public final void showError500RetryDialog() {
        // Retry runs sendAd again from the start, validation included. Dismiss is wrapped because
        // the dialog may already be gone.
        AlertDialogFactory.createDialog(
                this,
                getString(R.string.dialog_server_error_title, getString(R.string.app_name)),
                getString(R.string.dialog_server_error_description),
                this.getString(R.string.retry),
                (dialogInterface, i) -> {
                    sendAd();
                    try {
                        dialogInterface.dismiss();
                    } catch (Exception ignored) {
                    }
                },
                this.getString(R.string.cancel),
                (dialogInterface, i) -> {
                    // Cancel
                    try {
                        dialogInterface.dismiss();
                    } catch (Exception ignored) {
                    }
                },
                dialogInterface -> {
                    // Cancel
                });
    }

    public final void showRetryDialog(final String message) {
        // Same retry flow as the server-error dialog, but with the upload-error title and the
        // supplied message.
        AlertDialogFactory.createDialog(
                this,
                getString(R.string.imageUploadError),
                message,
                this.getString(R.string.retry),
                (dialogInterface, i) -> {
                    sendAd();
                    try {
                        dialogInterface.dismiss();
                    } catch (Exception ignored) {
                    }
                },
                this.getString(R.string.cancel),
                (dialogInterface, i) -> {
                    // Cancel
                    try {
                        dialogInterface.dismiss();
                    } catch (Exception ignored) {
                    }
                },
                dialogInterface -> {
                    // Cancel
                });
    }

    public final void clearAttributes() {
        // Views are removed before the map is emptied; both must be empty before
        // loadAttributesViews fills them again.
        removeAttributesViews();
        mAvailableAttributes.clear();
    }

    /**
     * Writes stored attribute values into the matching components by key; keys without a component
     * are skipped. Text editors get the raw value, single choices the available value for that
     * key. Multiple choices parse a JSON array such as ["1","4"] and look each key up in the
     * filter choices; unknown keys are dropped, and malformed JSON skips that attribute.
     */
    public final void fillAttributes(@NonNull final AdItem adItem) {
        final Map<String, String> attributesMap = AdItem.getAttributesMap(adItem.getAttributes());
        Editable geoEditable = findComponentGeo();
        // The geo picker is named by a reverse lookup of the draft's coordinates: the first
        // result's name, or the custom-location string when the list is empty or the lookup fails.
        // Null coordinates are still looked up, with a null point.
        if (geoEditable != null) {
            Coordinates coordinates = adItem.getCoordinates();
            if (coordinates != null) {
                geoPoint.setLatLng(new LatLng(coordinates.getLatitude(), coordinates.getLongitude()));
            } else {
                geoPoint.setLatLng(null);
            }
            disposeOnDestroy(cityInteractor.geoPointName(geoPoint.getLatLng())
                    .subscribe(cityRemotes -> {
                        if (!cityRemotes.isEmpty()) {
                            geoPoint.setTitle(cityRemotes.get(0).getName());
                        } else {
                            geoPoint.setTitle(getString(R.string.custom_location));
                        }
                        ((PickerComponent) geoEditable).setValue(geoPoint);
                    }, throwable -> {
                        geoPoint.setTitle(getString(R.string.custom_location));
                        ((PickerComponent) geoEditable).setValue(geoPoint);
                    }));
        }
        for (Map.Entry<String, String> pairs : attributesMap.entrySet()) {
            final Editable component = findComponent(pairs.getKey());

            if (component == null)
                continue;

            if (component instanceof EditTextComponent) {
                ((EditTextComponent) component).setValue(pairs.getValue());
            } else if (component instanceof PickerComponent) {
                AdAttributeDescription attrDescription = mAvailableAttributes.get(pairs.getKey());
                if (attrDescription == null) continue;

                switch (attrDescription.getValueType()) {
                    case SINGLE_CHOICE:
                    case SINGLE_INTEGER_CHOICE: {

                        final StringValue value = Views.getAvailableValuesByKey(attrDescription, pairs.getValue());

                        ((PickerComponent) component).setValue(value);
                        break;
                    }

                    case MULTIPLE_CHOICE:
                    case MULTIPLE_INTEGER_CHOICE: {

                        MultiChoice value = new MultiChoice();

                        Map<String, String> source = attrDescription.getFilterChoices();

                        try {

                            JSONArray jsonArray = new JSONArray(pairs.getValue());
                            String key, val;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                key = String.valueOf(jsonArray.get(i));
                                val = source.get(key);
                                if (!TextUtils.isEmpty(val))
                                    value.getValue().put(key, val);
                            }

                            ((PickerComponent) component).setValue(value);
                        } catch (JSONException e) {
                            Timber.d(e, "Attributes json array error");
                            continue;
                        }

                        break;
                    }
                }
            }
        }
    }

    /**
     * Sets the error, where null clears it, and scrolls only when there is a message; an empty
     * array gives "", which still scrolls.
     */
    public final void checkOnErrors(final JSONObject aErrorJson, final String aErrorKey, final EditTextComponent aTextComponent) {
        String errorStr = getErrorString(aErrorKey, aErrorJson);
        aTextComponent.setError(errorStr);
        if (errorStr != null) {
            binding.nsvAdvert.scrollTo(0, getPosition(aTextComponent));
        }
    }

    public final boolean validateData() {
        // Returns true when invalid. The email is checked first, and the city only when the email
        // passes, because of short-circuit evaluation.
        return validateEmail() || verifyCity();
    }

    public final boolean verifyCity() {
        // A missing location filter marks the city panel, scrolls to it, focuses it and reports
        // failure.
        if (draftItem.getLocationFilter() == null) {

            binding.pnlSelectCity.setError(getString(R.string.not_empy_field));
            binding.nsvAdvert.scrollTo(0, getPosition(binding.pnlSelectCity));
            binding.pnlSelectCity.requestFocus();

            return true;
        }

        return false;
    }

    /**
     * Rebuilds the uploaded image id list from scratch in a manual transaction: it is cleared,
     * then the id of every uploaded image of this draft is appended in localOrder.
     * processUploadedImage later appends the ids of images uploaded during updateAd.
     */
    public final void addAlreadyUploadedImages() {
        final RealmResults<AdImage> alreadyUploadedImages = mRealm.where(AdImage.class)
                .equalTo("mAdvertId", draftItem.getId())
                .equalTo("mUploaded", true)
                .sort("localOrder")
                .findAll();
        mRealm.beginTransaction();
        draftItem.setUpdloadedImages("");
        for (AdImage ad : alreadyUploadedImages) {
            draftItem.addUploadedImageId(ad.getImageId());
        }
        mRealm.commitTransaction();
    }

    public final Single<String> editAd(final AdItem adItem) {
        // Marks the advert as moderating, serializes it on the calling thread, and sends it to the
        // original id on an io thread. For HTTP errors processError shows the field errors and ""
        // is emitted, which updateAd filters out; other errors go downstream.
        adItem.setStatus(AdvertStatus.MODERATING_TAB.getStatus());
         return Single.just(adItem)
                .map(item -> Pair.create(AdItemHelper.toJsonObject(item, false, salaryRangeForJobsEnabled).toString(), item.getOriginalId()))
                .observeOn(Schedulers.io())
                .flatMap(idStringPair -> commonRepository.editAdvert(idStringPair.second, idStringPair.first))
                .map(ResponseBody::string)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> {
                    if (!(throwable instanceof retrofit2.HttpException)) {
                        return Single.<String>error(throwable);
                    }
                    processError(throwable);
                    return Single.just("");
                });
    }


    /**
     * Returns the first attribute view whose value type is GEO, or null when there is none.
     */
    public final Editable findComponentGeo() {
        Editable component;
        for (int i = 0; i < binding.attributesContainer.getChildCount(); i++) {
            View view = binding.attributesContainer.getChildAt(i);
            if (view instanceof Editable) {
                component = ((Editable) view);
                if (component.getValueType() == ValueType.GEO) return component;
            }
        }
        return null;
    }

    /**
     * Returns the first Editable child whose key equals aKey, or null; children that are not
     * Editable are skipped.
     */
    public final Editable findComponent(final String aKey) {
        Editable component;
        for (int i = 0; i < binding.attributesContainer.getChildCount(); i++) {
            View view = binding.attributesContainer.getChildAt(i);
            if (view instanceof Editable) {
                component = ((Editable) view);
                if (component.getKey().equals(aKey)) return component;
            }
        }
        return null;
    }

    private void showErrorDialog(final String aErrorMessage) {
        // Empty messages are ignored, and while a builder is held later messages are dropped, so
        // at most one such dialog is open.
        if (!TextUtils.isEmpty(aErrorMessage)) {

            if (dlgAlert == null) {
                dlgAlert = new AlertDialog.Builder(this);

                dlgAlert.setMessage(aErrorMessage);

                dlgAlert.setPositiveButton("OK", (dialog, which) -> {
                    if (dlgAlert != null) {
                        dlgAlert = null;
                    }
                });
                dlgAlert.setCancelable(true);
                dlgAlert.setOnCancelListener(dialog -> {
                    if (dlgAlert != null) {
                        dlgAlert = null;
                    }
                });
                dlgAlert.show();
            }
        }
    }

    public final void initFloorPlanImageAdapter() {
        // The floor-plan list starts with the add placeholder; taps go through the permission
        // check to the source chooser once editing is enabled.
        floorPlanAdapter.add(new AddImageItem());

        floorPlanAdapter.setOnItemClickListener((item, view) -> {
            if (!clickable.get()) return;
            checkImagePermissions();
        });
        binding.floorplanLayout.rvFloorPlanImages.setAdapter(floorPlanAdapter);
    }

    public final void initImageAdapter() {
        // Taps open the photo editing screen for this draft; its result reloads the list through
        // handleEditImagesResult.
        addAddImageButtonIfNeed();
        imageAdapter.setOnItemClickListener((item, view) -> {
            if (!clickable.get()) return;
            editImagesLauncher.launch(
                    EditAdImagesActivity.getIntent(EditAdActivity.this, draftItem.getId())
            );
        });
        binding.imageLayout.rvImages.setAdapter(imageAdapter);
    }


    public final void addAddImageButtonIfNeed(){
        // Adds the placeholder only while no real image is first in the list.
        if (isHaveImages()) return;
        imageAdapter.add(new AddImageItem());
    }

    public final boolean isHaveImages(){
        // True when the first item is a real image: [AddImageItem] gives false, [ImageItem, ...]
        // gives true, and an empty adapter gives false.
        return imageAdapter.getItemCount() >= 1 && !(imageAdapter.getItem(0) instanceof AddImageItem);
    }

    public final void invalidatePhotoIndicator(boolean fill) {
        binding.imageLayout.ivPhotoCheckMark.setImageResource(fill ? R.drawable.ic_check_circle_24dp_old : R.drawable.ic_circle_24dp_old);
    }

    public final void invalidateFloorPlanStatus() {
        // The floor-plan icon is filled when the first item is an ImageItem rather than the
        // placeholder.
        boolean fill = floorPlanAdapter.getItemCount() > 0 && (floorPlanAdapter.getItem(0) instanceof ImageItem);

        binding.floorplanLayout.iconStatus.setImageResource(fill ? R.drawable.ic_check_circle_24dp_old : R.drawable.ic_circle_24dp_old);
    }

    /**
     * Stores an image row for the advert in one transaction and adds it to the matching adapter. A
     * floor plan first clears the existing ones, so at most one is kept. The timestamp is set to
     * now; processUploadedImage later finds the row after upload by that timestamp and the advert
     * id.
     */
    public final void addImage(final int imageId, final int adId, final String path, final boolean local, final boolean uploaded, boolean floorPlanType) {
        mRealm.executeTransaction(realm -> {
            if (floorPlanType)
                clearFloorPlanImages();

            AdImage adImage = new AdImage(path, local, adId);
            adImage.setUploaded(uploaded);
            adImage.setImageId(imageId);
            adImage.setFloorPlan(floorPlanType);
            adImage.setTimestamp(System.currentTimeMillis());

            AdImage ad = realm.copyToRealm(adImage);

            if (floorPlanType) {
                addToFloorPlanAdapter(ad);
            } else {
                addToAdapter(ad);
            }
        });
    }

    /**
     * Must run inside a Realm transaction because deleteAllFromRealm writes; addImage calls it
     * inside one.
     */
    public final void clearFloorPlanImages() {
        floorPlanAdapter.clear();
        RealmResults<AdImage> images = getImages(true);
        images.deleteAllFromRealm();
    }


    public final void addToFloorPlanAdapter(final AdImage secondFloorPlan) {
        boolean canShowStar = true;
        // Floor-plan cards show a star and carry a remove callback that goes to
        // removeFloorPlanImage.
        floorPlanAdapter.add(new ImageItem(secondFloorPlan, canShowStar, image -> {
            removeFloorPlanImage(image);
            return null;
        }));
        bindFloorPlanDescription(floorPlanAdapter.getItemCount() > 0);
        invalidateFloorPlanStatus();
    }

    public final void removeFloorPlanImage(AdImage image) {
        // A local file is deleted right away; if that fails, it is scheduled with deleteOnExit
        // instead.
        if (image.isValid()) {
            if (image.isLocal()) {
                String path = image.getUrl();
                File file = new File(FileUtil.convertFilePathToPath(path));
                if (!file.delete()) {
                    file.deleteOnExit();
                }
            }
        }

        // The adapter is emptied and gets the placeholder back after the row is deleted, since
        // only one floor plan is kept.
        floorPlanAdapter.clear();

        mRealm.executeTransaction(realm -> {
            if (image.isValid()) {
                image.deleteFromRealm();
            }
        });

        bindFloorPlanDescription(false);
        floorPlanAdapter.add(new AddImageItem());
        invalidateFloorPlanStatus();
    }

    /**
     * Adds the photo card, then removes the first placeholder found, so [Add] becomes [Image].
     */
    public final void addToAdapter(final AdImage aImage) {
        boolean canShowStar;
        canShowStar = false;

        ImageItem catItem = new ImageItem(aImage, canShowStar, null);
        imageAdapter.add(catItem);

        for (int i = 0; i < imageAdapter.getItemCount(); i++) {
            if (imageAdapter.getItem(i) instanceof AddImageItem) {
                imageAdapter.remove(imageAdapter.getItem(i));
                break;
            }
        }
        invalidatePhotoIndicator(isHaveImages());
    }

    /**
     * Loads the profile and offers its phones in a list dialog. For WhatsApp the empty-choice
     * string is inserted at index 0, so which still indexes phhonesList; picking it stores the
     * placeholder, which bindDraftFromUI saves as "". Load errors are logged as warnings.
     */
    public final void showPhonePicker(PhoneType type) {
        disposeOnStop(profileInteractor
                .getProfile(false)
                .observeOn(schedulers.ui())
                .subscribe(
                        profile -> {
                            boolean whatsapp = type == PhoneType.WHATSAPP;
                            List<String> phhonesList = new ArrayList<String>(profile.getAllPhones());
                            if (whatsapp) {
                                phhonesList.add(
                                        0,
                                        getString(R.string.create_new_advert_whatsapp_empty)
                                );
                            }
                            final String[] phones = phhonesList.toArray(new String[0]);

                            AlertDialogFactory.createListDialog(
                                    EditAdActivity.this,
                                    getString(R.string.edit_ad_choose_phone_dialog_title),
                                    phones,
                                    (dialog, which) -> {
                                        String phone = phhonesList.get(which);

                                        switch (type) {
                                            case PHONE:
                                                mPhone.setPhone(phone);
                                                binding.pnlSelectPhone.setValue(mPhone);
                                                break;
                                            case WHATSAPP:
                                                binding.pickerWhatsApp.setValue(new StringValue(phone));
                                                break;
                                        }

                                        try {
                                            dialog.dismiss();
                                        } catch (Exception ignored) {
                                        }
                                    });
                        },
                        ErrorHandling::handleWarningException
                ));
    }

    private boolean isBusinessAccount() {
        // A null profile is treated as a non-business account.
        return profile != null && profile.isBusinessUser();
    }

    private boolean isNewCarsAccount() {
        // A null profile is treated as a non-new-cars account.
        return profile != null && profile.isNewCarsUser();
    }

    /**
     * Writes the form into the draft inside one manual transaction, stores it, reads the row back,
     * and returns a detached copy that also replaces draftItem. draftItem must be non-null. The
     * category is resolved again from mCategory, and new auto-title adverts get the fixed title
     * "AutoTitle".
     */
    @NonNull
    public final AdItem bindDraftFromUI() {

        // Reopens mRealm if it is missing or closed before the transaction begins.
        isRealmLive();

        mRealm.beginTransaction();

        draftItem.setCategory(mCategory.getRubricId());
        category = mCategoryInteractor.getCategory(mCategory.getRubricId()).blockingGet();

        if (category != null && draftItem.isNewAd() && category.isAutoTitle()) {
            draftItem.setTitle("AutoTitle");
        } else {
            draftItem.setTitle(binding.pnlAdTittle.getValue().trim());
        }
        draftItem.setDescription(binding.pnlDescription.getValue());
        LatLng latLng = geoPoint.getLatLng();
        if (latLng != null) {
            // Coordinates are copied into Realm as their own object before being linked; without a
            // point the draft's coordinates are cleared.
            Coordinates coordinates = new Coordinates();
            coordinates.setLatitude(latLng.latitude);
            coordinates.setLongitude(latLng.longitude);
            coordinates = mRealm.copyToRealm(coordinates);
            draftItem.setCoordinates(coordinates);
        } else {
            draftItem.setCoordinates(null);
        }
        draftItem.setExchange(mPrice.isExchange());
        draftItem.setFreeStuff(mPrice.isFreeStuffRubric());
        // A salary range is stored only for job categories with the range set and the toggle on;
        // otherwise min and max are cleared and the price is stored as its decimal string, or
        // null.
        if (category != null && category.isJobRubric() && mPrice.isSalaryRange() && salaryRangeForJobsEnabled) {
            draftItem.setSalaryMin(mPrice.getSalaryMin());
            draftItem.setSalaryMax(mPrice.getSalaryMax());
            draftItem.setPrice(null);
        } else {
            draftItem.setSalaryMin(null);
            draftItem.setSalaryMax(null);
            BigDecimal price = mPrice.getPrice();
            draftItem.setPrice(price == null ? null : price.toString());
        }
        draftItem.setCurrencyId(mPrice.getCurrencyId());
        draftItem.setNegotiablePrice(mPrice.isNegotiable());
        draftItem.realmSet$isPriceFrom(mPrice.isFromPrice());

        // Article and item link are written only for business and new-car accounts; other accounts
        // keep their previous values.
        if (isBusinessAccount()) {
            draftItem.setArticle(binding.pnlArticle.getValue());

            if (category != null && category.hasItemLinkRubric()) {
                draftItem.setItemLink(binding.pnlItemLink.getValue());
            }
        } else if (isNewCarsAccount()) {
            draftItem.setArticle(binding.pnlArticle.getValue());
            draftItem.setItemLink(binding.pnlItemLink.getValue());
        }
        draftItem.setVirtualTourLink(binding.pnlVirtualTour.getValue());

        if (category != null) {
            if (category.isImeiCheckEnabled()) {
                draftItem.setImei(binding.pnlImei.getValue());
            }
            // If no contact option is checked for a non-job advert, the hide and chat flags keep
            // their previous values.
            if (category.isJobRubric()) {
                draftItem.setHidePhone(binding.buttonOnlyEmail.isChecked());
            } else {
                if (binding.buttonPhoneChat.isChecked()) {
                    draftItem.setHidePhone(false);
                    draftItem.setDisallowChat(false);
                } else if (binding.buttonOnlyPhone.isChecked()) {
                    draftItem.setHidePhone(false);
                    draftItem.setDisallowChat(true);
                } else if (binding.buttonOnlyChat.isChecked()) {
                    draftItem.setHidePhone(true);
                    draftItem.setDisallowChat(false);
                }
            }
        } else {
            hideAllSwitcherBlock();
        }

        // WhatsApp is written only for non-job adverts with a category; job adverts keep their
        // stored number.
        if (category != null && !category.isJobRubric()) {
            if(isBusinessAccount()) {
                PickerComponent whatappPnl = binding.pickerWhatsApp;
                String whatsappValue = whatappPnl.getValue() == null ? null : ((StringValue) whatappPnl.getValue()).getValue();

                boolean whatsappIsHidden = getString(R.string.create_new_advert_whatsapp_empty).equals(whatsappValue);
                if (!whatsappIsHidden) {
                    draftItem.setWhatsapp(whatsappValue);
                } else {
                    draftItem.setWhatsapp("");
                }
            } else {
                draftItem.setWhatsapp(binding.cbWhatsapp.isChecked() ? mPhone.getPhone() : "");
            }
        }

        // The same phone goes into the advert and into its author.
        draftItem.setPhone(mPhone.getPhone());
        String email = binding.pnlEmail.getValue().trim();
        draftItem.setVideoLink(binding.pnlVideo.getValue());
        if (category != null && category.isVirtualTourRubric()) {
            draftItem.setVirtualTourLink(binding.pnlVirtualTour.getValue());
        }

        final Author updatedAuthor = draftItem.getAuthor();
        updatedAuthor.setEmail(email);
        updatedAuthor.setName(binding.pnlUserName.getValue());
        updatedAuthor.setPhone(mPhone.getPhone());

        addAttributes(draftItem);

        ErrorHandling.addBreadcrumb("bindDraftFromUI: (before save)" + draftItem.getId());
        // After copyToRealmOrUpdate the row is found by id and copied out, so the returned draft
        // is a detached snapshot of what was stored.
        mRealm.copyToRealmOrUpdate(draftItem);
        AdItem myAdItem = findAdItemById(draftItem.getId(), mRealm);
        String idInfo = (myAdItem == null) ? "Not found!!!" : Integer.toString(myAdItem.getId());
        ErrorHandling.addBreadcrumb("bindDraftFromUI (after ->found): " + idInfo);
        draftItem = mRealm.copyFromRealm(myAdItem);
        mRealm.commitTransaction();

        return draftItem;
    }

    public final void isRealmLive() {

        // Opens a fresh instance through SafeRealm when mRealm is null or closed; an open Realm is
        // kept.
        if (mRealm == null || mRealm.isClosed()) {
            Realm realm = SafeRealm.get().getRealm();
            mRealm = realm;
        }
    }

    /**
     * Builds the attribute JSON from the views, e.g.
     * {"rooms":"3","color":"12","features":["1","4"]}. Empty text and unselected pickers are left
     * out. Every child is cast to Editable. With no children the draft's existing attributes are
     * left unchanged, and a JSON error is logged without writing anything.
     */
    public final void addAttributes(final AdItem aMyAdItem) {
        try {
            final int cout = binding.attributesContainer.getChildCount();
            if (cout > 0) {
                final JSONObject jsonObject = new JSONObject();
                for (int i = 0; i < cout; i++) {
                    Editable editable = (Editable) binding.attributesContainer.getChildAt(i);
                    String key = editable.getKey();
                    AdAttributeDescription description = mAvailableAttributes.get(key);

                    if (editable instanceof EditTextComponent) {
                        EditTextComponent child = (EditTextComponent) editable;
                        final String val = child.getValue();
                        if (!TextUtils.isEmpty(val)) {
                            jsonObject.put(key, val);
                        }
                    } else if (editable instanceof PickerComponent) {
                        PickerComponent child = (PickerComponent) editable;
                        PickerComponent.EditableItem editableItem = child.getValue();

                        switch (description.getValueType()) {
                            case SINGLE_CHOICE:
                            case SINGLE_INTEGER_CHOICE:

                                if (editableItem != null && editableItem.isValid()) {
                                    jsonObject.put(key, ((StringValue) editableItem).getKey());
                                }
                                break;

                            case MULTIPLE_CHOICE:
                            case MULTIPLE_INTEGER_CHOICE:

                                if (editableItem != null && editableItem.isValid()) {
                                    MultiChoice choice = (MultiChoice) editableItem;
                                    jsonObject.put(key, new JSONArray(choice.getValue().keySet()));
                                }
                                break;
                        }

                    }
                }
                aMyAdItem.setAttributes(jsonObject.toString());
            }
        } catch (JSONException ex) {
            Timber.d("Create Ad Json exception %s", ex.getMessage());
        }
    }

    public final boolean validateEmail() {
        final String email = binding.pnlEmail.getValue();
        // The email counts as empty when it is null, blank, or does not match EMAIL_ADDRESS.
        // Sending is blocked only for a job category whose draft hides the phone, with an empty
        // email. The hide flag is read from draftItem, which the email-only listener updates.
        boolean isEmailEmpty = email == null || email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches();
        boolean isEmptyEmailAllowed = category == null || !category.isJobRubric() || !draftItem.isHidePhone() || !isEmailEmpty;

        if (!isEmptyEmailAllowed) {
            AlertDialogFactory.createDialog(this, getString(R.string.not_found_email), getString(R.string.alertOKButton), null);

            binding.pnlEmail.setError(getString(R.string.ad_contact_empty_email));
            binding.pnlEmail.requestFocus();
        }

        // True means the check failed, matching how validateData combines its results.
        return !isEmptyEmailAllowed;
    }

    public final void checkOnErrors(final JSONObject aErrorJson, final String aErrorKey, final PickerComponent aPnlSelect) {
        String errorStr = getErrorString(aErrorKey, aErrorJson);
        // An empty or null message clears the picker's error; a non-empty one sets it and scrolls
        // to the panel.
        if (!TextUtils.isEmpty(errorStr)) {

            aPnlSelect.setError(errorStr);
            binding.nsvAdvert.scrollTo(0, getPosition(aPnlSelect));
        } else {
            aPnlSelect.setError(null);
        }
    }

    /**
     * Joins a key's message array with newlines, so {"title": ["Too long", "Required"]} gives "Too
     * long\nRequired". A missing or null key, or a value that is not an array, gives null; an
     * empty array gives "".
     */
    public final String getErrorString(final String aErrorKey, final JSONObject aErrorJson) {
        StringBuilder stringBuilder = new StringBuilder();
        if (!aErrorJson.isNull(aErrorKey)) {
            try {
                final JSONArray jsonArray = aErrorJson.getJSONArray(aErrorKey);
                for (int i = 0; i < jsonArray.length(); i++) {
                    stringBuilder.append(jsonArray.getString(i));
                    stringBuilder.append(i != jsonArray.length() - 1 ? "\n" : "");
                }
                return stringBuilder.toString();
            } catch (JSONException e) {
                Timber.e(e);
            }
            return null;
        }
        return null;
    }

    public final void onCategoryClick() {
        // Request code 3 is the one onActivityResult checks for category results.
        startActivityForResult(SelectCategoryActivity.getStartIntent(this, true, false, true), 3);
    }

    public final void linkify(final TextView aTv, final int aResId) {
        // The resource text is parsed as HTML, then its links are styled with the link color.
        aTv.setText(Strings.fromHtml(getString(aResId)));
        Views.linkify(aTv, true, getColor(R.color.urlspan_color));

    }

    public final void createDraft(final Bundle savedInstanceState) {
        // A fresh start loads the draft through processAdvertise; a recreation restores it by the
        // id saved in onSaveInstanceState.
        if (savedInstanceState == null) {
            EditAdActivityExtKt.processAdvertise(this);
        } else {
            restoreState(savedInstanceState);
        }
    }

    private void restoreState(final Bundle savedInstanceState) {
        // getInt gives 0 when the key is missing, and restoreDraft then creates a new draft with
        // id 0.
        int mTempId = savedInstanceState.getInt("EXTRA_TEMP_ID");

        // Loads the profile with the loader shown. It then restores the draft, records its valid
        // VIN ids as the baseline for deletions, and refills photos and floor plans (the
        // placeholder when there are none). Editing is enabled before the form is filled.
        // fillAdData runs before fillUserData, so profile values override the author values.
        disposeOnDestroy(profileInteractor.getProfile()
                .observeOn(schedulers.ui())
                .doOnSubscribe(v -> showLoadingProgress())
                .doFinally(this::hideLoadingProgress)
                .subscribe(profile -> {
                    draftItem = restoreDraft(mRealm, mTempId, profile);
                    if (draftItem != null && draftItem.getVinDocumentIds() != null) {
                        initialVinDocumentIds = extractValidVinDocumentIds(draftItem);
                    }
                    ErrorHandling.addBreadcrumb("restoreState: Ad: " + (draftItem != null));

                    final RealmResults<AdImage> images = getImages(false);

                    for (AdImage item : images) {
                        addToAdapter(item);
                    }
                    final RealmResults<AdImage> floorPlanImages = getImages(true);
                    if (floorPlanImages.isEmpty()) {
                        floorPlanAdapter.add(new AddImageItem());
                    } else {
                        for (AdImage floorPlanImage : floorPlanImages) {
                            addToFloorPlanAdapter(floorPlanImage);
                        }
                    }
                    enableEditing();
                    fillAdData(draftItem);
                    fillUserData(profile, draftItem);
                    fillCityData();
                }, throwable -> {
                    showErrorDialog(throwable);
                })
        );
    }

    /**
     * Live results for the draft's images of one kind; with no draft the query uses advert id -1.
     */
    @NonNull
    public final RealmResults<AdImage> getImages(boolean aIsFloorPlan) {
        return mRealm.where(AdImage.class).equalTo("mAdvertId", draftItem == null ? -1 : draftItem.getId()).equalTo("isFloorPlan", aIsFloorPlan).findAll();
    }

    /**
     * Each image of the advert is stored as remote (local false, uploaded true) with its server
     * id. Floor plans go through addImage's replace rule, so only the last one is kept.
     */
    public void bindPhotos(AdItem ad) {
        final List<AdImage> images = ad.getImages();
        if (images != null) {
            for (AdImage image : images) {
                addImage(image.getImageId(), ad.getId(), image.getUrl(), false, true, image.isFloorPlan());
            }
        }
    }

    public final void bindVinDocuments(AdItem ad, Category category) {
        RealmList<Vin> vins = ad.getVinDocuments();

        // The VIN container is shown only for categories that collect VINs. Whether any VIN exists
        // picks the add button or the list and the status icon; null entries are left out of the
        // list.
        binding.vinLayout.getRoot().setOnClickListener(v -> openVinScreen());
        boolean isEnableVin = category != null && category.isCollectVinsEnabled();
        binding.vinLayout.containerVideo.setVisibility(isEnableVin ? View.VISIBLE : View.GONE);

        binding.vinLayout.addVideoView.setVisibility(vins.isEmpty() ? View.VISIBLE : View.GONE);
        binding.vinLayout.rvVins.setVisibility(!vins.isEmpty() ? View.VISIBLE : View.GONE);
        binding.vinLayout.iconVinStatus.setImageResource(vins.isEmpty() ? R.drawable.ic_circle_24dp_old : R.drawable.ic_check_circle_24dp_old);

        List<Item> vinItems = new ArrayList<>();
        for (int i = 0; i < vins.size(); i++) {
            Vin vin = vins.get(i);
            if(vin != null) {
                vinItems.add(new VinItem(vin));
            }
        }
        vinAdapter.update(vinItems);
    }

    public final void bindFloorPlanDescription(boolean isSetFloorPlan) {
        // The description text switches between the filled and the empty floor-plan wording.
        binding.floorplanLayout.textFloorPlanDescription.setText(isSetFloorPlan ? R.string.floor_plan_description : R.string.floor_plan_empty_description);
    }

    /**
     * Enables the main inputs and the image adapter clicks together.
     */
    public void enableEditing() {
        setEnabledViewCollections(true);
        clickable.set(true);
    }

    /**
     * Returns a detached copy when the row exists; otherwise a fresh draft with that id is built
     * from the profile and is not stored here.
     */
    public final AdItem restoreDraft(final Realm aRealm, int aLocalId, @NonNull Profile aProfile) {
        AdItem draft = findAdItemById(aLocalId, aRealm);

        if (draft == null) {
            AdItem suggestedDraftAdItem = EditAdActivityExtKt.createNewDraftAd(aLocalId, aProfile);
            ErrorHandling.addBreadcrumb("restoreDraft: createNew " + suggestedDraftAdItem);
            return suggestedDraftAdItem;
        }

        AdItem detachedDraft = aRealm.copyFromRealm(draft);
        ErrorHandling.addBreadcrumb("restoreDraft: detached " + detachedDraft);
        return detachedDraft;
    }

    /**
     * Returns the managed object or null; the result belongs to aRealm and its thread.
     */
    public final AdItem findAdItemById(final int aId, final Realm aRealm) {
        return aRealm.where(AdItem.class)
                .equalTo("id", aId)
                .findFirst();
    }

    public void proceedAdUpdateError(final int aErrorMessageResId) {
        // OK only dismisses; any dismissal then finishes the activity with RESULT_CANCELED.
        final DialogInterface.OnDismissListener dismListener = dialogInterface -> cancel();
        final DialogInterface.OnClickListener clickListener = (dialog, which) -> dialog.dismiss();
        AlertDialogFactory.createDialog(
                this,
                getString(aErrorMessageResId),
                getString(R.string.alertOKButton),
                clickListener, null, null, dismListener);
    }

    /**
     * Ends the activity as cancelled without deleting local rows.
     */
    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    public void fillUserData(@NonNull Profile pofile, AdItem aAdItem) {
        // Skipped once the activity is finishing or has not reached CREATED.
        if (isFinishing() || !getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            return;
        }

        binding.pnlUserName.setValue(pofile.getName());
        // When the profile's isBanned flag is set, the company name is shown read-only and the
        // logo is loaded if present; otherwise both are hidden.
        if (pofile.isBanned()) {
            binding.pnlCompanyName.setVisibility(View.VISIBLE);
            binding.pnlCompanyName.setValue(pofile.getCompanyName());
            binding.pnlCompanyName.setEnabled(false);
            if (TextUtils.isEmpty(pofile.getLogo())) {
                binding.ivLogo.setVisibility(View.GONE);
            } else {
                binding.ivLogo.setVisibility(View.VISIBLE);
                binding.ivLogo.setBackground(null);

                RequestOptions requestOptions = RequestOptions.centerInsideTransform();
                GlideSyverix.Companion.with(this)
                        .load(pofile.getLogo(), VigoCategory.IMAGE)
                        .apply(requestOptions)
                        .into(binding.ivLogo);
            }
        } else {
            binding.pnlCompanyName.setVisibility(View.GONE);
            binding.ivLogo.setVisibility(View.GONE);
        }
        binding.pnlEmail.setValue(pofile.getEmail());
        final String adItemPhone = aAdItem != null ? aAdItem.getPhone() : null;
        List<String> phones = pofile.getAllPhones() != null ? pofile.getAllPhones() : Collections.EMPTY_LIST;
        // The phone is changed only when the draft's phone is not among the profile's phones. The
        // fallback order is the author's phone, then the login phone, then the first profile
        // phone, so an advert phone missing from the profile is replaced by the author's phone. A
        // null phone list counts as empty.
        if (!phones.contains(adItemPhone)) {
            String loginPhone = AppSettings.getLoginPhone();
            if (aAdItem != null && !TextUtils.isEmpty(aAdItem.getAuthor().getPhone())) {
                mPhone.setPhone(aAdItem.getAuthor().getPhone());
            } else if (!TextUtils.isEmpty(loginPhone)) {
                mPhone.setPhone(loginPhone);
            } else if (phones.size() > 0) {
                mPhone.setPhone(phones.get(0));
            }
            binding.pnlSelectPhone.setValue(mPhone);
        }
    }

    /**
     * Finishes with RESULT_OK and adds the id extra only when it is not -1; updateAd passes -1
     * when no success screen is needed. The send button is made clickable again and finish runs
     * once.
     */
    public final void closeActivity(int idCreatedAd) {
        final Intent intent = new Intent();
        if (idCreatedAd != -1) {
            intent.putExtra("com.syverix.bazaraki.EXTRA_NEED_PUBLISH_AD_ID", idCreatedAd);
        }
        setResult(RESULT_OK, intent);

        if (binding != null) {
            binding.bottomLayout.btnSend.setClickable(true);
        }
        if (!isFinishing())
            finish();
    }

    /**
     * Clears the upload directory and deletes every AdImage row, not only this draft's, then the
     * draft row by id. It uses its own Realm instance, closed in finally, and leaves mRealm
     * untouched.
     */
    private void cleanUp() {
        FileUtil.clearUploadDir(this);
        Realm realm = SafeRealm.get().realm();
        try {
            RealmResults<AdImage> images = realm.where(AdImage.class).findAll();

            realm.executeTransaction(transactionRealm -> {
                images.deleteAllFromRealm();
            });

            if(draftItem != null) {
                final int id = draftItem.getId();
                realm.executeTransaction(transactionRealm -> {
                    AdItem realmItem = findAdItemById(id, transactionRealm);
                    if (realmItem != null) {
                        realmItem.deleteFromRealm();
                    }
                });
            }
        }finally {
            realm.close();
        }
    }

    public final int getPosition(final View aTextComponent) {
        if (aTextComponent == null) {
            return 0;
        }
        // Scroll target 40 pixels above the view's top within its parent: a top of 500 gives 460;
        // a null view gives 0.
        return aTextComponent.getTop() - 40;
    }

    /**
     * Only HTTP errors are handled. A JSON error body goes to checkErrors; if reading or parsing
     * fails, a dialog with the HTTP status message is shown unless the activity is finishing. An
     * empty body shows nothing.
     */
    private void processError(final Throwable aThrowable) {
        Timber.e(aThrowable);
        if (aThrowable instanceof retrofit2.HttpException) {
            try {
                final ResponseBody responseBody = ((retrofit2.HttpException) aThrowable).response().errorBody();
                final String jsonPayload = responseBody == null ? null : responseBody.string();
                if (jsonPayload != null) {
                    checkErrors(new JSONObject(jsonPayload));
                }
            } catch (Exception ex) {
                Timber.d("Json parse error");
                if (!isFinishing()) {
                    AlertDialogFactory.createDialog(this, ((retrofit2.HttpException) aThrowable).message(), "ok", null);
                }
            }
        }
    }

    /**
     * Lists fields in the order price, title, description, category, currency. Price uses
     * compareTo, so 100 and 100.00 count as equal, while null against a value counts as a change:
     * a changed title alone gives ["title"].
     */
    @NonNull
    public final List<String> computeEditChangedFields(@NonNull AdItem aDraft) {
        List<String> fields = new ArrayList<>();
        BigDecimal pNew = aDraft.getPrice();
        if ((editBaselinePrice == null) != (pNew == null)
                || (editBaselinePrice != null && pNew != null
                && editBaselinePrice.compareTo(pNew) != 0)) {
            fields.add("price");
        }
        if (!Objects.equals(editBaselineTitle, aDraft.getTitle())) {
            fields.add("title");
        }
        if (!Objects.equals(editBaselineDescription, aDraft.getDescription())) {
            fields.add("description");
        }
        if (editBaselineCategory != aDraft.getCategory()) {
            fields.add("category");
        }
        if (editBaselineCurrencyId != aDraft.getCurrencyId()) {
            fields.add("currency");
        }
        return fields;
    }

    public final void updateAd(final AdItem myAdItem) {
        showLoadingProgress();

        // concatMap uploads the pending images one at a time, oldest first, and each result marks
        // its row uploaded on the main thread. toList waits for all of them before the edit
        // request, so any upload failure stops the chain before editing.
        disposeOnStop(Observable.fromIterable(getDetachedImages())
                .concatMap(image -> uploadImage(AppSettings.getToken(), image,
                        new File(FileUtil.convertFilePathToPath((image.getUrl()))))
                        .toObservable())
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::processUploadedImage)
                .toList()
                .ignoreElement()
                .andThen(editAd(myAdItem))
                .filter(response -> !TextUtils.isEmpty(response))
                .map(Advertises::createOrUpdateAd)
                .flatMapSingle(item -> {
                    // Reactivation happens only when the launching intent asked for it and the
                    // server returned the hidden status; its response is parsed like the edit
                    // response.
                    if (getIntent().getBooleanExtra("com.syverix.bazaraki.EXTRA_ACTIVATE_AD", false) &&
                            item.getStatus() == AdvertStatus.HIDDEN_TAB.getStatus()) {
                        return commonRepository.activateRx(item.getId(), null, null)
                                .map(ResponseBody::string)
                                .map(Advertises::createOrUpdateAd);
                    }
                    return Single.just(item);
                })
                .doOnSuccess(item -> {
                    ErrorHandling.addBreadcrumb("sendAd: " + getClass().getSimpleName());
                    // After success the local draft and every image row are deleted, so a later
                    // recreation cannot restore this draft.
                    cleanUp();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on success, on error and on dispose, so the button and loader are
                    // always reset.
                    binding.bottomLayout.btnSend.setClickable(true);
                    hideLoadingProgress();
                })
                .subscribe(createdAd -> {
                    // Events are logged once the parent categories arrive, and closing happens
                    // inside that callback; a failed lookup gives an empty list, so the activity
                    // still closes.
                    getParentCategories(createdAd.getCategory(), parents -> {
                        int originalId = draftItem.getOriginalId();
                        // Slugs are joined in the order returned, e.g. parents with slugs
                        // "transport" and "cars" give "transport/cars"; no parents give null.
                        String trackedCategoryPath = parents.isEmpty() ? null :
                                TextUtils.join("/", parents.stream().map(Category::getSlug).collect(Collectors.toList()));
                        BigDecimal priceNew = createdAd.getPrice();
                        // Track price change if baseline was stored for edit flow
                        if (editBaselinePrice != null && priceNew != null
                                && editBaselinePrice.compareTo(priceNew) != 0) {
                            // A price-change event is sent only when both prices exist and differ
                            // by compareTo.
                            eventTracker.logEvent(new Event.PriceChanged(originalId,
                                            editBaselinePrice.toPlainString(), priceNew.toPlainString(),
                                            createdAd.getCurrency(), "edit_ad"),
                                    AnalyticsType.ANALYTICS3);
                        }
                        eventTracker.logEvent(new Event.EditAdSuccess(originalId,
                                        computeEditChangedFields(createdAd), trackedCategoryPath),
                                AnalyticsType.ANALYTICS3);
                        // The id is passed only when the server asks for the success screen;
                        // otherwise -1 closes without it.
                        closeActivity(createdAd.isNeedShowSuccess() ? createdAd.getId() : -1);
                    });
                }, e -> {
                    // An empty edit response, already shown by processError, is filtered away, and
                    // flatMapSingle on the empty Maybe then fails with NoSuchElementException,
                    // which is ignored here. A missing local image file is also ignored. A 500
                    // error offers the server-error retry, a 504 shows nothing, and any other
                    // error offers the connection retry.
                    if (e instanceof NoSuchElementException) return;
                    if (e instanceof FileNotFoundException) return;
                    ErrorHandling.handleWarningException(e);
                    if (ErrorHandling.isHttpError500(e)) {
                        showError500RetryDialog();
                    } else if (!ErrorHandling.isHttpError504(e)) {
                        showRetryDialog(getString(R.string.unable_connect_error));
                    }
                }));
    }

    /**
     * Returns the draft's not-yet-uploaded images, oldest first, as detached copies that are not
     * tied to mRealm or its thread during the upload chain.
     */
    @NonNull
    public final List<AdImage> getDetachedImages() {
        RealmResults<AdImage> results = mRealm.where(AdImage.class)
                .equalTo("mAdvertId", draftItem.getId())
                .equalTo("mUploaded", false)
                .sort("timestamp")
                .findAll();

        return mRealm.copyFromRealm(results);
    }

    /**
     * The pair holds a detached copy, so the stored row is found by timestamp, advert id and
     * not-uploaded state, then given the server id and marked uploaded; a missing row is only
     * logged. The id is also appended to the draft's list that addAlreadyUploadedImages started.
     */
    @NonNull
    public final Pair<AdImage, UploadedImage> processUploadedImage(final Pair<AdImage, UploadedImage> uploadedImagePair) {
        // Mark image as uploaded asap for the ability process all process of advertise preparations
        final int imageId = uploadedImagePair.second.getId();
        final AdImage imageToStore = uploadedImagePair.first;
        final long timestamp = imageToStore.getTimestamp();
        mRealm.executeTransaction(realm -> {
            final AdImage image = mRealm.where(AdImage.class)
                    .equalTo("timestamp", timestamp)
                    .equalTo("mAdvertId", draftItem.getId())
                    .equalTo("mUploaded", false)
                    .findFirst();
            if (image != null) {
                image.setImageId(imageId);
                image.setUploaded(true);
            } else {
                Timber.wtf("processUploadedImage: Missing stored image!!! %s, timestamp %s, id %s ", imageToStore.getUrl(), timestamp, imageId);
            }
        });

        draftItem.addUploadedImageId(imageId);

        Timber.v("processUploadedImage: %s, timestamp %s, id %s ", imageToStore.getUrl(), timestamp, imageId);

        return uploadedImagePair;
    }

    @NonNull
    public final Single<Pair<AdImage, UploadedImage>> uploadImage(final String aToken,
                                                             final AdImage aAdImage,
                                                             final File aBitmapData) {
        // The raw file bytes are sent as a text/plain body; floor plans go to their own endpoint.
        final RequestBody reqFile = RequestBody.create(MediaType.parse("text/plain"), aBitmapData);
        final Single<UploadedImage> uploadImageSingle;
        if (aAdImage.isFloorPlan()) {
            uploadImageSingle = commonRepository.uploadFloorPlanImage(reqFile, true);
        } else {
            uploadImageSingle = commonRepository.uploadImageRx(reqFile);
        }
        // Zipping with the local image yields (local, uploaded) pairs in the order
        // processUploadedImage expects.
        return uploadImageSingle
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .zipWith(Single.just(aAdImage), (uploadedImage, localImage) -> Pair.create(localImage, uploadedImage));
    }

    /**
     * Shows the general loader used by sending, VIN deletion, video removal and restore.
     */
    public void showLoadingProgress() {
        binding.loader.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Shows the video loader with the upload percentage reported by uploadVideo.
     */
    private void showLoadingProgress(int progress) {
        binding.videoLoader.getRoot().setVisibility(View.VISIBLE);
        binding.videoLoader.progressBar.setProgress(progress);
        binding.videoLoader.text.setText(getString(R.string.uploading_video));
    }

    /**
     * Hides both loaders, unless the activity is finishing.
     */
    public void hideLoadingProgress() {
        if (!isFinishing()) {
            binding.loader.getRoot().setVisibility(View.INVISIBLE);
        }
        if (!isFinishing()) {
            binding.videoLoader.getRoot().setVisibility(View.INVISIBLE);
        }
    }

    public final void updateEditorsInputType() {
        // Gives every text editor in both containers the Next action, so the keyboard moves
        // through the fields in order.
        for (int i = 0; i < binding.llEditors.getChildCount(); i++) {
            final View view = binding.llEditors.getChildAt(i);
            if (view instanceof EditTextComponent)
                ((EditTextComponent) view).setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }
        for (int i = 0; i < binding.pnlEditAd.getChildCount(); i++) {
            final View view = binding.pnlEditAd.getChildAt(i);
            if (view instanceof EditTextComponent)
                ((EditTextComponent) view).setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }
    }

    public final void checkVideoPermissions() {
        // Requests only the permissions not yet granted; when all are granted the chooser opens
        // directly. Video passes true to getCameraPermissions and images pass false.
        String[] permissions = Environment.getCameraPermissions(true);
        String[] deny = Environment.getNotGrantedPermissions(this, permissions);
        if (deny.length == 0) {
            pickSource(SourceType.VIDEO);
        } else {
            videoPermissionLauncher.launch(deny);
        }
    }

    public final void pickSource(SourceType type) {
        // The choice comes back through photoSourceSelected with the same type.
        SourceChooserFragment.Companion
                .newInstance(
                        type,
                        Arrays.asList(SourceItem.CAMERA, SourceItem.GALLERY)
                )
                .show(getSupportFragmentManager());
    }

    @Override
    public void photoSourceSelected(@NotNull SourceType type, @NotNull SourceItem item) {
        switch (item) {
            case CAMERA:
                startCamera(type);
                break;
            case GALLERY:
                openGallery(type);
                break;
        }
    }

    public final void checkImagePermissions() {
        String[] permissions = Environment.getCameraPermissions(false);
        String[] deny = Environment.getNotGrantedPermissions(this, permissions);
        if (deny.length == 0) {
            pickSource(SourceType.IMAGE);
        } else {
            imagePermissionLauncher.launch(deny);
        }
    }

    public final void startCamera(SourceType type) {
        // The URI is derived from the draft id and type and stored before launch, so the result
        // callbacks and onSaveInstanceState can read it.
        selectedMediaUri = getUriForFile(draftItem.getId(), type);
        switch (type) {
            case IMAGE:
                imageCaptureLauncher.launch(selectedMediaUri);
                break;
            case VIDEO:
                videoCaptureLauncher.launch(selectedMediaUri);
                break;
        }
    }

    public final void openGallery(SourceType type) {
        // The MIME filters limit the gallery to images or videos.
        switch (type) {
            case IMAGE:
                imageLauncher.launch("image/*");
                break;
            case VIDEO:
                videoLauncher.launch("video/*");
                break;
        }
    }

    public final void handleCropResult(CropImageView.CropResult cropResult) {
        // Results that are not successful are dropped without a message.
        if (cropResult.isSuccessful()) {
            handleCropSuccessResult(cropResult);
        }
    }

    public final void handleCropError(Exception error) {
        // Falls back to the generic pick-image error when no exception is given.
        Toast.makeText(this, error != null ? error.getMessage() : getString(R.string.create_ad_pick_image_error), Toast.LENGTH_LONG).show();
    }

    public final void handleCropSuccessResult(CropImageView.CropResult cropResult) {
        // Copies the cropped content into a temporary jpeg named from the draft id and stores it
        // as a local, not-uploaded floor-plan image with id -1, which updateAd uploads later. A
        // copy failure or a null URI shows a toast.
        Uri uri = cropResult.getUriContent();
        if (uri != null) {
            try {
                File file = FileUtil.createTmpFile(this, draftItem.getId(), ".jpeg");
                final String imagePath = FileUtil.copy(this, uri, file);
                addImage(-1, draftItem.getId(), imagePath, true, false, true);
            } catch (IOException e) {
                e.printStackTrace();
                handleCropError(e);
            }
        } else {
            handleCropError(cropResult.getError());
        }
    }

    public final void handleDeleteVideo() {
        // Deletes the remote video first; only on success is it cleared from the draft and the
        // block rebound, so a failure keeps the video. The draft must have a video.
        compositeDisposable.add(advertInteractor.removeCloudinaryVideo(draftItem.getCloudinaryVideo().getId())
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe(disposable -> showLoadingProgress())
                .doFinally(this::hideLoadingProgress)
                .subscribe(
                        unit -> {
                            draftItem.setCloudinaryVideo(null);
                            bindVideoBlock(category, null);
                        },
                        e -> showErrorDialog(e)
                )
        );
    }

    /**
     * ts is in seconds and forms the public id "<profile id>-<ts>", so profile 15 with ts 1234
     * gives "15-1234". The chain checks the size, loads and stores the profile, reads the
     * settings, then uploads with the API key. Emissions with progress -1 mean done; any other
     * value updates the progress bar.
     */
    public final void uploadVideo(Uri videoUri) {
        long ts = System.currentTimeMillis() / 1000;

        compositeDisposable.add(getCheckSizeSingle(videoUri)
                .subscribeOn(schedulers.io())
                .flatMap(ignored -> profileInteractor.getProfile()
                        .doOnSuccess(loadedProfile -> profile = loadedProfile))
                .flatMap(profile -> settingsInteractor.settings())
                .observeOn(schedulers.io())
                .toObservable()
                .flatMap(setting -> {
                    final String publicId = String.format(
                            Locale.getDefault(),
                            "%s-%d", profile.getId(), ts);

                    return advertInteractor.uploadVideoToCloudinary(videoUri,
                            setting.getCloudinaryApiKey(), publicId, ts);
                })
                .observeOn(schedulers.ui())
                .doOnSubscribe(disposable -> showLoadingProgress(0))
                .subscribe(
                        cloudinaryVideo -> {
                            if (cloudinaryVideo.getProgress() == -1) {
                                draftItem.setCloudinaryVideo(cloudinaryVideo);
                                bindVideoBlock(category, cloudinaryVideo);
                                hideLoadingProgress();
                            } else {
                                showLoadingProgress(cloudinaryVideo.getProgress());
                            }
                        }, e -> {
                            showErrorDialog(e);
                            hideLoadingProgress();
                        }
                )
        );
    }

    /**
     * Divides the stream's available() byte count by 1048576 with integer division; above 500 it
     * throws TooLargeSizeException. For example, 524,288,000 bytes give 500 and pass, while
     * 525,336,576 give 501 and fail.
     */
    public final Single<Boolean> getCheckSizeSingle(Uri videoUri) {
        return Single.fromCallable(() -> {
            InputStream fis = getContentResolver().openInputStream(videoUri);

            long sizeInMb = fis.available() / (1024 * 1024);
            fis.close();
            if (sizeInMb > 500)
                throw new TooLargeSizeException();
            return true;
        });
    }

    /**
     * Connection errors get the timeout message and oversized videos the too-large message;
     * everything else gets a generic error string. Nothing is shown while finishing.
     */
    public final void showErrorDialog(Throwable throwable) {
        if (!isFinishing()) {
            String message = Networks.isConnectionException(throwable) ?
                    getString(R.string.error_message_socket_timeout) :
                    throwable instanceof TooLargeSizeException ?
                            getString(R.string.ad_video_too_large_error) :
                            getString(R.string.activity_remove_account_error);

            AlertDialogFactory.createDialog(this, message, "ok", null);
        }
    }

    public final void initCompositeDisposableIfDispose() {
        // Replaces the container only when it was disposed, so live work is kept.
        if (compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
    }

    /**
     * Set enabled property for views collection
     *
     * @param on if true enable views else disable it
     */
    public final void setEnabledViewCollections(boolean on) {
        // Only these six views are toggled; the other fields stay enabled throughout.
        binding.bottomLayout.btnSend.setEnabled(on);

        binding.pnlSelectPhone.setEnabled(on);
        binding.pnlSelectCategory.setEnabled(on);
        binding.pnlSelectPrice.setEnabled(on);
        binding.pnlSelectCity.setEnabled(on);

        binding.imageLayout.rvImages.setEnabled(on);
    }

    /**
     * A failed lookup still calls back with an empty list, so callers always get an answer.
     */
    public void getParentCategories(int categoryId, OnParentCategories onParentCategories) {
        disposeOnDestroy(mCategoryInteractor.getParents(categoryId)
                .subscribe(onParentCategories::retrieveParents,
                        throwable -> onParentCategories.retrieveParents(Collections.EMPTY_LIST)));
    }
}
