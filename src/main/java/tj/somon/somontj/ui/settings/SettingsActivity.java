/*
 * Builds a settings screen that loads the user's notification settings and profile together, fills
 * editable fields and notification switches from them, and sends the edits back in one save
 * request. onCreate binds the views, injects dependencies from a Toothpick scope that onDestroy
 * closes, and then zips the two requests, passing the profile to processUserData and the settings
 * to processUserSettings. Each generated switch carries its setting id in its tag, and
 * onSaveClicked reads these back to list the disabled notifications. A picked logo is copied to a
 * temporary file whose path is kept until save, and server validation errors are mapped back onto
 * the matching fields.
 */
package tj.somon.somontj.ui.settings;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.common.base.Joiner;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import com.github.terrakok.cicerone.Router;

import timber.log.Timber;

import tj.somon.somontj.R;
import tj.somon.somontj.Screens;
import tj.somon.somontj.domain.entity.Profile;
import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.profile.ProfileRepositoryImpl;
import tj.somon.somontj.model.AppState;
import tj.somon.somontj.model.advert.StringValue;
import tj.somon.somontj.model.interactor.ExtensionsKt;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.retrofit.Requests;
import tj.somon.somontj.retrofit.request.Settings;
import tj.somon.somontj.retrofit.response.NotificationSettings;
import tj.somon.somontj.retrofit.response.SettingItem;
import tj.somon.somontj.retrofit.response.UserSettings;
import tj.somon.somontj.statistic.EventLogger;
import tj.somon.somontj.toothpick.module.ServerModule;
import tj.somon.somontj.ui.BaseActivity;
import tj.somon.somontj.ui.chat.banned.BannedChatUsersActivity;
import tj.somon.somontj.utils.AppSettings;
import tj.somon.somontj.utils.FileUtil;
import tj.somon.somontj.view.EditTextComponent;
import tj.somon.somontj.view.PickerComponent;

import toothpick.Scope;
import toothpick.Toothpick;

public class SettingsActivity extends BaseActivity {

    /**
     * MIME filter for the picker intent, so only image content is offered.
     */
    private static final String IMAGE_DATA_TYPE = "image/*";

    /**
     * Request code shared by startActivityForResult in loadImageFromStorage and the check in
     * onActivityResult.
     */
    private static int PICK_IMAGE = 1;

    @Inject
    ProfileInteractor mProfileInteractor;
    @Inject
    SavedSearchInteractor savedSearchInteractor;
    @Inject
    Router flowRouter;

    @BindView(R.id.pnlOk)
    EditTextComponent mPnlOk;
    @BindView(R.id.ivLogo)
    ImageView mIvLogo;
    @BindView(R.id.pnlPhoto)
    View mPnlLogo;
    @BindView(R.id.pnlWhatsapp)
    EditTextComponent mPnlWhatsapp;
    @BindView(R.id.pnlInstagram)
    EditTextComponent mPnlInstagram;
    @BindView(R.id.pnlPushSettings)
    LinearLayout mPnlPushSettings;
    @BindView(R.id.pnlViber)
    EditTextComponent mPnlViber;
    @BindView(R.id.pnlSelectCity)
    PickerComponent mPnlSelectCity;
    @BindView(R.id.pnlMessengerSettings)
    LinearLayout mPnlMessengerSettings;
    @BindView(R.id.pnlLegalName)
    EditTextComponent mPnlLegalName;
    @BindView(R.id.pnlFacebook)
    EditTextComponent mPnlFacebook;
    @BindView(R.id.pnlName)
    EditTextComponent mPnlName;
    @BindView(R.id.pnlSelectPhone)
    EditTextComponent mPnlSelectPhone;
    @BindView(R.id.pnlWebsite)
    EditTextComponent mPnlWebsite;
    @BindView(R.id.pnlTelegram)
    EditTextComponent mPnlTelegram;
    @BindView(R.id.pnlContactPhone)
    EditTextComponent mPnlContactPhone;
    @BindView(R.id.pnlEmail)
    EditTextComponent mPnlEmail;
    @BindView(R.id.btnSave)
    Button mBtnSave;
    @BindView(R.id.nsvAdvert)
    NestedScrollView mNsvAdvert;
    @BindView(R.id.pnlCompanyName)
    EditTextComponent mPnlCompanyName;
    @BindView(R.id.pnlEmailSettings)
    LinearLayout mPnlEmailSettings;
    @BindView(R.id.tvToolbarTitle)
    TextView mTvToolbarTitle;
    @BindView(R.id.tvDeleteAccount)
    TextView mTvDeleteAccount;
    @BindView(R.id.tvLeaveAccount)
    TextView mTvLeaveAccount;
    @BindView(com.syverix.bazaraki.R.id.loader)
    View mLoader;
    @BindView(R.id.pnlPhones)
    LinearLayout mPnlPhones;
    @BindView(R.id.pnlBlockedChatUsers)
    PickerComponent<StringValue> mPnlBlockedChatUsers;
    /**
     * Path of the scaled temporary copy of the picked logo; it stays null until a pick succeeds,
     * and onSaveClicked attaches a file only when it is non-empty.
     */
    String mCurrentPhotoPath;
    private RxPermissions mRxPermissions;
    /**
     * Every phone from the profile, or an empty list when the profile has none; set in
     * processUserData.
     */
    private List<String> mPhones;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        enableToolbarWithHomeAsUp();
        ButterKnife.bind(this);
        EventLogger.logEvent("MySettingsScreenView");
        mRxPermissions = new RxPermissions(this);
        mTvToolbarTitle.setText(R.string.settings_activity_title);
        // The primary phone is shown read-only, and no setter in onSaveClicked sends it.
        mPnlSelectPhone.setClearButtonEnabled(false);
        mPnlSelectPhone.setEnabled(false);

        // The blocked-users picker shows a fixed label instead of a chosen value and opens the
        // blocked users list when tapped.
        mPnlBlockedChatUsers.setHint(null);
        mPnlBlockedChatUsers.setValue(new StringValue(getString(R.string.settings_blocked_chat_users)));
        mPnlBlockedChatUsers.setActionListener(() -> {
            startActivity(BannedChatUsersActivity.getStartIntent(this));
        });

        mPnlName.setInputType(InputType.TYPE_CLASS_TEXT);
        mPnlName.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        mPnlName.setClearButtonEnabled(false);

        mPnlEmail.setInputType(InputType.TYPE_CLASS_TEXT);
        mPnlEmail.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        mPnlEmail.setClearButtonEnabled(false);

        // Injection has to run here, before the zip below uses mProfileInteractor; the
        // settings_scope opened under app_scope is closed again in onDestroy.
        Scope scope = Toothpick.openScopes("app_scope", "settings_scope");
        scope.installModules(new ServerModule(new PrefManager(this, new Gson())));
        Toothpick.inject(this, scope);
        // Both results arrive together as one Pair, first the settings and second the profile; if
        // either request fails, nothing is filled in and the error is only logged.
        disposeOnDestroy(
                Single.zip(Requests.userSettings(),
                        mProfileInteractor.getProfile(true),
                        Pair::create
                )
                        .doOnSubscribe(disposable -> showProgress())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(this::hideProgress)
                        .subscribe(
                                response -> {
                                    // Profile fields are filled first, then notification switches
                                    // are appended under each settings panel.
                                    processUserData(response.second);
                                    processUserSettings(response.first);
                                },
                                t -> Timber.e(t, "SettingsActivity")
                        ));

        // The listener type expects a return value, so each lambda returns null.
        ExtensionsKt.setSingleOnClickListener(mBtnSave, view -> {
            onSaveClicked();
            return null;
        });

        ExtensionsKt.setSingleOnClickListener(mTvDeleteAccount, view -> {
            onDeleteAccountClicked();
            return null;
        });

        ExtensionsKt.setSingleOnClickListener(mTvLeaveAccount, v -> {
            onViewClicked();
            return null;
        });

        ExtensionsKt.setSingleOnClickListener(findViewById(R.id.btnLogo), view -> {
            loadImageFromStorage();
            return null;
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Toothpick.closeScope("settings_scope");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that returns data is handled; a cancelled pick or another request
        // code is ignored, and an IOException from copying is only logged.
        if (requestCode == PICK_IMAGE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    try {
                        Uri uri = data.getData();
                        String picturePath = null;
                        if (uri != null) {
                            // The chosen content is copied and scaled into a temporary jpg file,
                            // so the kept path points at a local file rather than at the content
                            // Uri.
                            picturePath = FileUtil.copyAndScaleToTmpFile(this, uri, 666, "jpg");
                        }

                        // Reached when the Uri is missing or the copy returns no path; the
                        // previous logo and mCurrentPhotoPath stay as they were.
                        if (picturePath == null) {
                            Timber.d("Image data is null");

                            Toast.makeText(
                                    this,
                                    getString(R.string.create_ad_pick_image_error),
                                    Toast.LENGTH_LONG
                            ).show();
                        } else {
                            loadLogo(picturePath);
                            mCurrentPhotoPath = picturePath;
                        }
                    } catch (IOException e) {
                        Timber.e(e);
                    }
                }
            }
        }
    }

    /**
     * Gathers every field into a Settings object and sends it with the optional logo file; on
     * success it refetches the profile and closes the screen.
     */
    private void onSaveClicked() {
        ProfileInteractor interactor = mProfileInteractor;
        EventLogger.logEvent("SettingsChangeRequest");
        Settings settings = new Settings();
        settings.setEmail(mPnlEmail.getValue());
        settings.setName(mPnlName.getValue());
        settings.setWhatsapp(mPnlWhatsapp.getValue());
        settings.setInstagram(mPnlInstagram.getValue());
        settings.setLegal_name(mPnlLegalName.getValue());
        settings.setViber(mPnlViber.getValue());
        settings.setFacebook(mPnlFacebook.getValue());
        settings.setCompany_name(mPnlCompanyName.getValue());
        settings.setOk(mPnlOk.getValue());
        settings.setWebsite(mPnlWebsite.getValue());
        settings.setTelegram(mPnlTelegram.getValue());
        settings.setContact_phone(mPnlContactPhone.getValue());
        // No file is attached unless a new logo was picked on this screen.
        File file = TextUtils.isEmpty(mCurrentPhotoPath) ? null : new File(mCurrentPhotoPath);

        // Starts empty and grows by one for each unchecked switch across the email, messenger and
        // push panels, in that order.
        int[] array = new int[0];
        array = addDisabledNotification(array, mPnlEmailSettings);
        array = addDisabledNotification(array, mPnlMessengerSettings);
        array = addDisabledNotification(array, mPnlPushSettings);
        settings.setDisabled_notifications(array);

        // A non-successful response is turned into an HttpException, so transport failures and
        // validation failures reach the same error handler; the profile is refetched only after a
        // successful save.
        disposeOnStop(Requests.saveSettings(settings, file)
                .subscribeOn(Schedulers.io())
                .flatMap(response -> {
                    if (response.isSuccessful()) {
                        return interactor.getProfile(true);
                    } else {
                        return Single.error(new HttpException(response));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showProgress())
                .doFinally(this::hideProgress)
                .subscribe(
                        profile -> {
                            Toast.makeText(this, R.string.settings_activity_save_success, Toast.LENGTH_SHORT).show();
                            EventLogger.logEvent("SettingsChangeSuccess");
                            // After finish, doFinally still calls hideProgress, which then leaves
                            // the loader alone because isFinishing is true.
                            finish();
                        },
                        t -> {
                            EventLogger.logEvent("SettingsChangeFail");
                            if (t instanceof HttpException) {
                                // The error body is parsed as a JSON object mapping field names to
                                // message lists; a missing body, an unreadable body or a parse
                                // failure falls back to the generic save error toast.
                                ResponseBody response = ((HttpException) t).response().errorBody();
                                if (response != null) {
                                    try {
                                        checkErrors(new Gson().fromJson(response.string(), HashMap.class));
                                    } catch (Exception e) {
                                        Timber.e(e);
                                        Toast.makeText(this, R.string.activity_settings_save_error, Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(this, R.string.activity_settings_save_error, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(this, R.string.activity_settings_save_error, Toast.LENGTH_SHORT).show();
                            }
                        }
                ));
    }

    private void onViewClicked() {
        clearPrefAndLogout();
        finish();
    }

    private void onDeleteAccountClicked() {
        startActivity(RemoveAccountActivity.getStartIntent(this));
    }

    /**
     * runOnUiThread lets this be called from any thread; on the main thread it runs at once.
     */
    void showProgress() {
        runOnUiThread(() -> mLoader.setVisibility(View.VISIBLE));
    }

    /**
     * Skipped once the activity is finishing, as it is after a successful save.
     */
    void hideProgress() {
        if (!isFinishing()) {
            mLoader.setVisibility(View.GONE);
        }
    }

    // Appends the tag ids of unchecked switches; child 0 of the layout is skipped
    private int[] addDisabledNotification(int[] array, LinearLayout layout) {
        int count = layout.getChildCount();
        for (int i = 1; i < count; i++) {
            View v = layout.getChildAt(i);
            if (v instanceof Switch) {
                Switch s = (Switch) v;
                if (!s.isChecked()) {
                    Integer id = (Integer) s.getTag();
                    // The array is copied one slot larger for each hit; for example, switches
                    // tagged 5 and 7 with only 7 unchecked turn [] into [7], and the next panel
                    // appends after that.
                    array = Arrays.copyOf(array, array.length + 1);
                    array[array.length - 1] = id;
                }
            }
        }
        return array;
    }

    /**
     * Each of the three panels gets its own switches, filled by addSettings in the order email,
     * push, messenger.
     */
    private void processUserSettings(UserSettings value) {
        NotificationSettings settings = value.getNotificationSettings();
        addSettings(settings.mail, mPnlEmailSettings);
        addSettings(settings.push, mPnlPushSettings);
        addSettings(settings.messenger, mPnlMessengerSettings);
    }

    private void addSettings(java.util.List<SettingItem> mail, LinearLayout layout) {
        // A null list hides the whole panel instead of leaving it empty; an empty list keeps it
        // visible with no switches added.
        if (mail != null) {
            layout.setVisibility(View.VISIBLE);
            for (SettingItem item : mail) {
                addSwitcher(item, layout);
            }
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    private void addSwitcher(SettingItem item, LinearLayout layout) {
        Switch aSwitch = new Switch(this);
        aSwitch.setText(item.title);
        // A switch is checked when its setting is enabled, so on save an unchecked switch means
        // disabled; the id in the tag links it back to its setting.
        aSwitch.setChecked(!item.isDisabled);
        aSwitch.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.size_12x));
        aSwitch.setTag(item.id);
        layout.addView(aSwitch);
    }

    /**
     * Fills the fields from the profile; the business-only fields get their values either way but
     * are shown only for business users.
     */
    private void processUserData(Profile value) {
        mPnlName.setValue(value.getName());
        mPnlEmail.setValue(value.getEmail());
        // For example, phones ["A","B"] with primary "A" put A in the read-only mPnlSelectPhone
        // and add B as an extra disabled row; only entries equal to the primary are skipped.
        mPhones = (value.getAllPhones() != null) ? value.getAllPhones() : Collections.emptyList();
        String primaryPhone = value.getPhone();
        mPnlSelectPhone.setValue(primaryPhone);
        for (String phone : mPhones) {
            if (phone.equals(primaryPhone)) {
                continue;
            }
            EditTextComponent editTextComponent = new EditTextComponent(this, null);
            editTextComponent.setClearButtonEnabled(false);
            editTextComponent.setStatusViewEnabled(true);
            editTextComponent.setStatusViewVisible(false);
            editTextComponent.setHint(getString(R.string.yourPhone));
            editTextComponent.setValue(phone);
            editTextComponent.setEnabled(false);
            mPnlPhones.addView(editTextComponent);
        }
        loadLogo(value.getLogo());
        mPnlLogo.setVisibility((value.isBusinessUser()) ? View.VISIBLE : View.GONE);
        mPnlWhatsapp.setValue(value.mWhatsapp);

        mPnlWhatsapp.setVisibility((value.isBusinessUser()) ? View.VISIBLE : View.GONE);

        mPnlInstagram.setValue(value.mInstagram);
        mPnlInstagram.setVisibility((value.isBusinessUser()) ? View.VISIBLE : View.GONE);

        mPnlLegalName.setValue(value.getLegalName());
        mPnlLegalName.setVisibility((value.isBusinessUser()) ? View.VISIBLE : View.GONE);

        mPnlViber.setValue(value.mViber);
        mPnlViber.setVisibility((value.isBusinessUser()) ? View.VISIBLE : View.GONE);

        mPnlFacebook.setValue(value.mFacebook);
        mPnlFacebook.setVisibility((value.isBusinessUser()) ? View.VISIBLE : View.GONE);

        mPnlCompanyName.setValue(value.getCompanyName());
        mPnlCompanyName.setVisibility((value.isBusinessUser()) ? View.VISIBLE : View.GONE);

        // The ok field is always hidden, although onSaveClicked still sends its value.
        mPnlOk.setVisibility(View.GONE);

        mPnlWebsite.setValue(value.getWebsite());
        mPnlWebsite.setVisibility((value.isBusinessUser()) ? View.VISIBLE : View.GONE);

        mPnlTelegram.setValue(value.mTelegram);
        mPnlTelegram.setVisibility((value.isBusinessUser()) ? View.VISIBLE : View.GONE);

        mPnlContactPhone.setValue(value.getContactPhone());
        mPnlContactPhone.setVisibility((value.isBusinessUser()) ? View.VISIBLE : View.GONE);
    }

    @SuppressWarnings("ConstantConditions")
    private void loadLogo(String path) {
        // A null or empty path leaves the current image in place.
        if (!TextUtils.isEmpty(path)) {
            RequestOptions options = RequestOptions.centerCropTransform();
            // Memory and disk caching are both turned off, so each call loads the path again.
            options = options.skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);

            Glide.with(SettingsActivity.this)
                    .load(path)
                    .apply(options)
                    .into(mIvLogo);
        }
    }

    /**
     * Asks for storage read permission first, and nothing opens if it is denied; the picked image
     * comes back through onActivityResult under PICK_IMAGE.
     */
    private void loadImageFromStorage() {
        disposeOnDestroy(mRxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType(IMAGE_DATA_TYPE);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);

                        startActivityForResult(intent, PICK_IMAGE);
                    }
                }));
    }

    /**
     * The token deletion request is built from the current push token before AppState.logout runs;
     * then saved searches are cleared and navigation restarts with the splash screen as the new
     * root.
     */
    private void clearPrefAndLogout() {
        requestDeletePushToken(AppSettings.getPushToken());
        AppState.logout(this);
        savedSearchInteractor.clearSavedSearch();
        flowRouter.newRootScreen(new Screens.SplashScreen());
        finish();
    }

    /**
     * The outcome is ignored apart from logging a failure, so logout goes ahead whatever the
     * result.
     */
    private void requestDeletePushToken(String token) {
        Requests.deleteToken(token)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                        response -> { },
                        t -> Timber.e(t)
                );
    }

    /**
     * Each known key puts its messages, joined with newlines, on the matching field; for example
     * {"email":["a","b"]} shows "a\nb" on the email field and scrolls to it. A logo error shows
     * only its first message as a toast, and unknown keys are ignored. With several errors, the
     * scroll ends at whichever field the map order handles last.
     */
    private void checkErrors(HashMap<String, List<String>> errors) {
        for (Map.Entry<String, List<String>> error : errors.entrySet()) {
            if ("name".equalsIgnoreCase(error.getKey())) {
                checkOnErrors(Joiner.on("\n").join(error.getValue()), mPnlName);
            } else if ("email".equalsIgnoreCase(error.getKey())) {
                checkOnErrors(Joiner.on("\n").join(error.getValue()), mPnlEmail);
            } else if ("whatsapp".equalsIgnoreCase(error.getKey())) {
                checkOnErrors(Joiner.on("\n").join(error.getValue()), mPnlWhatsapp);
            } else if ("instagram".equalsIgnoreCase(error.getKey())) {
                checkOnErrors(Joiner.on("\n").join(error.getValue()), mPnlInstagram);
            } else if ("legal_name".equalsIgnoreCase(error.getKey())) {
                checkOnErrors(Joiner.on("\n").join(error.getValue()), mPnlLegalName);
            } else if ("viber".equalsIgnoreCase(error.getKey())) {
                checkOnErrors(Joiner.on("\n").join(error.getValue()), mPnlViber);
            } else if ("logo".equalsIgnoreCase(error.getKey())) {
                if (!error.getValue().isEmpty()) {
                    Toast.makeText(this, error.getValue().get(0), Toast.LENGTH_LONG).show();
                }
            } else if ("facebook".equalsIgnoreCase(error.getKey())) {
                checkOnErrors(Joiner.on("\n").join(error.getValue()), mPnlFacebook);
            } else if ("ok".equalsIgnoreCase(error.getKey())) {
                checkOnErrors(Joiner.on("\n").join(error.getValue()), mPnlOk);
            } else if ("website".equalsIgnoreCase(error.getKey())) {
                checkOnErrors(Joiner.on("\n").join(error.getValue()), mPnlWebsite);
            } else if ("telegram".equalsIgnoreCase(error.getKey())) {
                checkOnErrors(Joiner.on("\n").join(error.getValue()), mPnlTelegram);
            } else if ("company_name".equalsIgnoreCase(error.getKey())) {
                checkOnErrors(Joiner.on("\n").join(error.getValue()), mPnlCompanyName);
            }
        }
    }

    private void checkOnErrors(String error, EditTextComponent component) {
        component.setError(error);
        // The scroll happens only when there is an error text to show.
        if (error != null) {
            mNsvAdvert.scrollTo(0, getPosition(component));
        }
    }

    private int getPosition(View view) {
        if (view == null) return 0;
        // For example, a view whose top is 300 gives a scroll target of 260, leaving 40 above the
        // field.
        return view.getTop() - 40;
    }
}
