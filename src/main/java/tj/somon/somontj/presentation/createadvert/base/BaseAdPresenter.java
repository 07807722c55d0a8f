/*
 * Base presenter for the steps of posting or editing an advert. It holds the draft AdItem loaded
 * from Realm, the user's Profile and the ad type, and sends the draft to a server for validation
 * or creation. validateAdvert saves the draft in Realm, turns it into JSON and posts it on the io
 * scheduler, then passes the JSON reply to the view's checkErrors or sends failures to
 * processError. Analytics for continue, skip, input and button actions are built from the draft's
 * category and its parent categories. Every Rx subscription goes into one CompositeDisposable,
 * which onDetach clears.
 */
package tj.somon.somontj.presentation.createadvert.base;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syverix.bazaraki.R;
import com.syverix.featuretoggles.FeatureToggle;
import com.syverix.featuretoggles.FeatureToggleProvider;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import moxy.MvpPresenter;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import timber.log.Timber;

import tj.somon.somontj.domain.entity.Profile;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.model.AdItem;
import tj.somon.somontj.model.Author;
import tj.somon.somontj.model.PriceAttributeType;
import tj.somon.somontj.model.advert.AdType;
import tj.somon.somontj.model.advert.Slug;
import tj.somon.somontj.model.helpers.AdItemHelper;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.presentation.categoies.Category;
import tj.somon.somontj.realm.Advertises;
import tj.somon.somontj.realm.SafeRealm;
import tj.somon.somontj.retrofit.response.UserSettings;
import tj.somon.somontj.statistic.AnalyticsType;
import tj.somon.somontj.statistic.Event;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.util.CustomFormats;
import tj.somon.somontj.utils.ImageUtil;
import tj.somon.somontj.utils.Networks;

public abstract class BaseAdPresenter<VIEW extends IBaseAdView> extends MvpPresenter<VIEW> implements IAdBasePresenter {
    public ProfileInteractor profileInteractor;
    public CategoryInteractor categoryInteractor;
    public Realm realm;
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Null until setDraftId finds a matching row. trackPostAdSpec returns early while it is null,
     * but the price attribute and validation methods read it without a check, so setDraftId must
     * run first.
     */
    public AdItem draftItem;

    public SchedulersProvider schedulers;
    public boolean isEditMode;
    public AdType type;
    public Profile profile;

    public UserSettings userSettings = null;
    public CommonRepository commonRepository;
    public EventTracker eventTracker;
    public final FeatureToggleProvider featureToggleProvider;

    public enum PostAdSpecKind { CONTINUE, SKIP, INPUT, BUTTON }

    public final PostAdAnalyticsHelper postAdAnalyticsHelper = new PostAdAnalyticsHelper();

    public boolean postAdInputSent = false;

    /**
     * With this constructor the profile and category interactors and the schedulers stay null
     * until set, and loadProfile and getProfileSingle need the schedulers.
     */
    public BaseAdPresenter(CommonRepository commonRepo, EventTracker eventTracker, FeatureToggleProvider featureToggleProvider) {
        commonRepository = commonRepo;
        this.eventTracker = eventTracker;
        // Fails at construction with NullPointerException rather than at the first toggle check.
        this.featureToggleProvider = Objects.requireNonNull(featureToggleProvider);
        initRealm();
    }

    public BaseAdPresenter(ProfileInteractor profileInteractor, CategoryInteractor categoryInteractor,
                           SchedulersProvider schedulers, CommonRepository commonRepo, EventTracker eventTracker,
                           FeatureToggleProvider featureToggleProvider) {
        this(commonRepo, eventTracker, featureToggleProvider);
        this.profileInteractor = profileInteractor;
        this.categoryInteractor = categoryInteractor;
        setSchedulers(schedulers);
    }

    public final boolean isSalaryRangeForJobsEnabled() {
        return featureToggleProvider.isEnabled(FeatureToggle.PostHog.SalaryRangeForJobs.INSTANCE);
    }

    public final void initRealm() {
        realm = SafeRealm.get().realm();
    }

    public void setSchedulers(SchedulersProvider schedulers) {
        this.schedulers = schedulers;
    }

    public SchedulersProvider getSchedulers() {
        return schedulers;
    }

    /**
     * Errors are swallowed, so on failure profile stays null and isBusinessAccount and
     * isNewCarsAccount both return false.
     */
    public void loadProfile() {
        addToDisposable(getProfileSingle()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(profile -> this.profile = profile, throwable -> {
                }));
    }

    @Override
    public void setDraftId(int draftId) {
        // findFirst gives null when no AdItem has this id, leaving draftItem null.
        draftItem = realm.where(AdItem.class).equalTo("id", draftId).findFirst();
    }

    @Override
    public void setAdType(AdType type) {
        this.type = type;
    }

    @Override
    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
    }

    public void onNextActionClicked() {
        trackPostAdContinue();
        validateAdvert();
    }

    /**
     * Subclasses can override this to report their own step; the base reports FINAL.
     */
    public PostAdStepKey currentPostAdStepKey() {
        return PostAdStepKey.FINAL;
    }

    public void trackPostAdContinue() {
        trackPostAdSpec(PostAdSpecKind.CONTINUE);
    }

    public void trackPostAdSkip() {
        trackPostAdSpec(PostAdSpecKind.SKIP);
    }

    // The input event is sent only once per presenter
    public void trackPostAdInput() {
        if (postAdInputSent) return;
        postAdInputSent = true;
        trackPostAdSpec(PostAdSpecKind.INPUT);
    }

    public void trackPostAdButton() {
        trackPostAdSpec(PostAdSpecKind.BUTTON);
    }

    /**
     * With no draft nothing is logged. Without a category interactor the event is logged at once
     * with no parents and an empty parent slug. Otherwise the parents are fetched on io and the
     * event is logged on ui when they arrive, and a failed fetch drops the event.
     */
    public final void trackPostAdSpec(PostAdSpecKind kind) {
        if (draftItem == null) return;

        CategoryInteractor interactor = getCategoryInteractor();
        int categoryId = draftItem.getCategory();
        // Empty when the type or its slug has not been set.
        String adTypeSlug = (type != null && type.getSlug() != null) ? type.getSlug().getSlug() : "";
        PostAdStepKey stepKey = currentPostAdStepKey();

        if (interactor == null) {
            logPostAdSpec(kind, categoryId,
                    postAdAnalyticsHelper.buildParametres(Collections.emptyList(), "", adTypeSlug, stepKey));
            return;
        }

        addToDisposable(interactor.getParents(categoryId)
                .subscribeOn(getSchedulers().io())
                .observeOn(getSchedulers().ui())
                .subscribe(parents -> {
                    String parentSlug = "";
                    // Keeps the slug of the last parent whose id equals the draft's own category
                    // id, and stays empty if none matches. For example, parents with ids 10 and 25
                    // and a draft in category 25 give the slug of category 25.
                    for (Category parent : parents) {
                        if (parent.getId() == categoryId) {
                            parentSlug = parent.getSlug();
                        }
                    }
                    logPostAdSpec(kind, categoryId,
                            postAdAnalyticsHelper.buildParametres(parents, parentSlug, adTypeSlug, stepKey));
                }, throwable -> {
                }));
    }

    public final void logPostAdSpec(PostAdSpecKind kind, int categoryId, Event.PostAdEventParametres ep) {
        Event.PostAdSpecEvent event;
        // CONTINUE and SKIP take a boxed category id, while INPUT and BUTTON take the plain int.
        // The default branch logs nothing.
        switch (kind) {
            case CONTINUE:
                event = new Event.PostAdContinue(Integer.valueOf(categoryId), ep);
                break;
            case SKIP:
                event = new Event.PostAdSkip(Integer.valueOf(categoryId), ep);
                break;
            case INPUT:
                event = new Event.PostAdInput(categoryId, ep);
                break;
            case BUTTON:
                event = new Event.PostAdButton(categoryId, ep);
                break;
            default:
                return;
        }
        // All four kinds go to ANALYTICS3, while sendPostAdStepEvent uses ANALYTICS4.
        eventTracker.logEvent(event, AnalyticsType.ANALYTICS3);
    }

    public void validateAdvert() {
        // copyToRealmOrUpdate saves the draft and hands back the managed copy. Subscribing inside
        // the transaction runs the JSON mapping in validateAd on this thread, before observeOn
        // switches to io, so the managed object is read on the thread that owns it.
        realm.executeTransaction(realm -> {
            addToDisposable(
                    validateAd(realm.copyToRealmOrUpdate(draftItem))
                            .subscribe(
                                    this::processValidation,
                                    this::processError
                            ));
        });
    }

    public CategoryInteractor getCategoryInteractor() {
        return categoryInteractor;
    }

    public ProfileInteractor getProfileInteractor() {
        return profileInteractor;
    }

    public void openNextScreen() {
        getViewState().openNextScreen(draftItem, type, isEditMode);
    }

    /**
     * A cached profile is returned without a network call. Otherwise the profile comes from
     * getProfile(true) on io, and callers choose the thread that observes it.
     */
    public Single<Profile> getProfileSingle() {
        if (profile != null) {
            return Single.fromCallable(() -> profile);
        }
        return profileInteractor.getProfile(true).subscribeOn(schedulers.io());
    }

    /**
     * Pairs a new local id with the loaded profile, and the id becomes both id and originalId of
     * the new draft.
     */
    public Single<AdItem> createDraftSingle(Single<Profile> userSingle) {
        return Single.just(generateLocalId())
                .zipWith(userSingle, Pair::create)
                .map(pair -> createNewDraftAd(pair.first, pair.second));
    }

    public final int generateLocalId() {
        // Always zero or negative: 123 gives -123, -45 stays -45, and Integer.MIN_VALUE stays
        // MIN_VALUE because both abs and negation overflow back to it.
        return Math.abs(new SecureRandom().nextInt()) * -1;
    }

    public final AdItem createNewDraftAd(int id, @NonNull Profile profile) {
        AdItem draftAd = new AdItem(id);
        draftAd.setOriginalId(id);
        Author author = new Author();
        author.setId(profile.getId());
        author.setName(profile.getName());
        author.setEmail(profile.getEmail());
        author.setPhone(profile.getPhone());
        draftAd.setAuthor(author);
        return draftAd;
    }

    /**
     * Builds the list in a fixed order: Free if the category allows free items, then Negotiable,
     * Exchange (only if the category allows it) and From (only for new-car accounts), and each of
     * the last three appears only when the draft is not free. A free draft in a category that
     * allows free items yields only Free.
     */
    public List<PriceAttributeType> getPriceAttributes(@Nullable Category category, boolean isJobScreen) {
        List<PriceAttributeType> attrs = new ArrayList<>();

        if (category != null && category.getAllowFreeStuff()) {
            attrs.add(new PriceAttributeType.Free(draftItem.isFreeStuff()));
        }
        if (!draftItem.isFreeStuff()) {
            // Job screens use the shorter Negotiable label.
            int titleRes = isJobScreen ? R.string.Negotiable : R.string.priceNegotiatingIsPossible;
            attrs.add(new PriceAttributeType.Negotiable(draftItem.isNegotiablePrice(), titleRes));
        }
        if (category != null && category.isExchangePossible() && !draftItem.isFreeStuff()) {
            attrs.add(new PriceAttributeType.Exchange(draftItem.isExchange()));
        }
        if (isNewCarsAccount() && !draftItem.isFreeStuff()) {
            attrs.add(new PriceAttributeType.From(draftItem.isPriceFrom));
        }
        return attrs;
    }

    /**
     * Free is always first whatever the category, and From follows only for new-car accounts with
     * a non-free draft.
     */
    public List<PriceAttributeType> getFreePriceAttributes(boolean isJobScreen) {
        List<PriceAttributeType> attrs = new ArrayList<>();
        attrs.add(new PriceAttributeType.Free(draftItem.isFreeStuff()));

        if (isNewCarsAccount() && !draftItem.isFreeStuff()) {
            attrs.add(new PriceAttributeType.From(draftItem.isPriceFrom));
        }
        return attrs;
    }

    /**
     * clear disposes current subscriptions but leaves the container usable, so later
     * addToDisposable calls still work.
     */
    public void onDetach() {
        dispose();
    }

    public void onAttach() {
    }

    @Override
    public void sendPostAdStepEvent(AdType categoryType, String sectionName) {
        eventTracker.logEvent(new Event.PostAdStep(categoryType, sectionName), AnalyticsType.ANALYTICS4);
    }

    public void sendPostAdValidationErrorEvent(String errorName) {
    }

    public boolean isBusinessAccount() {
        return profile != null && profile.isBusinessUser();
    }

    public boolean isNewCarsAccount() {
        return profile != null && profile.isNewCarsUser();
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    /**
     * Empty or null input, or any parse failure, gives null. One trailing decimal separator is
     * removed, the value is rounded to two places with HALF_EVEN and trailing zeros are stripped.
     * With '.' as separator, "12." gives 12, "3.456" gives 3.46 and "2.50" gives 2.5.
     * toPlainString keeps 100 from turning into 1E+2.
     */
    @Nullable
    public BigDecimal parsePrice(String price) {
        try {
            if (!TextUtils.isEmpty(price)) {
                String fixedPrice = price.endsWith(Character.toString(CustomFormats.getDecimalSeparator()))
                        ? price.substring(0, price.length() - 1)
                        : price;
                final BigDecimal parsedPrice = new BigDecimal(CustomFormats.parse(fixedPrice));
                String updatedPrice = parsedPrice.setScale(2, RoundingMode.HALF_EVEN)
                        .stripTrailingZeros()
                        .toPlainString();
                return new BigDecimal(updatedPrice);
            }
            return null;
        } catch (Exception ignore) {
            return null;
        }
    }

    /**
     * Serialises with false where validateAd passes true, posts on io and returns to the main
     * thread. doAfterSuccess fires only after the downstream map to Advertises.createOrUpdateAd
     * and the subscriber have received the value. It updates draftItem, not the adItem argument.
     */
    public Single<AdItem> createAdItem(final AdItem adItem) {
        return Single.just(adItem)
                .map(ad -> AdItemHelper.toJsonObject(ad, false, isSalaryRangeForJobsEnabled()))
                .map(JSONObject::toString)
                .observeOn(Schedulers.io())
                .flatMap(commonRepository::createAdRx)
                .map(ResponseBody::string)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterSuccess(s -> {
                    realm.beginTransaction();
                    draftItem.setOriginalId(draftItem.getId());
                    realm.commitTransaction();
                })
                .map(Advertises::createOrUpdateAd);
    }

    public Single<String> validateAd(final AdItem adItem) {
        return Single.just(adItem)
                .map(ad -> AdItemHelper.toJsonObject(ad, true, isSalaryRangeForJobsEnabled()))
                .map(JSONObject::toString)
                .observeOn(Schedulers.io())
                .flatMap(commonRepository::validateAdItem)
                .map(ResponseBody::string)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> getViewState().showLoadingProgress(false))
                .doOnSubscribe(disposable -> getViewState().showLoadingProgress(true));
    }

    /**
     * A reply that is not valid JSON is dropped and the view is not told.
     */
    public final void processValidation(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            getViewState().checkErrors(jsonObject);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Connection failures show the no-connection message. HTTP errors with a JSON body go to
     * checkErrors like a validation reply, and a body that cannot be read or parsed shows the HTTP
     * message in a dialog. An HTTP error with no body and any other throwable are only logged.
     */
    public void processError(Throwable throwable) {
        Timber.e(throwable);
        if (Networks.isConnectionException(throwable)) {
            getViewState().showNoConnectionError();
        } else if (throwable instanceof HttpException) {
            HttpException httpThrowable = (HttpException) throwable;
            try {
                String responseBody = null;
                ResponseBody errorBody = httpThrowable.response().errorBody();
                if (errorBody != null) {
                    responseBody = errorBody.string();
                }
                if (responseBody != null) {
                    JSONObject jsonObject = new JSONObject(responseBody);
                    getViewState().checkErrors(jsonObject);
                }
            } catch (Exception ignored) {
                Timber.d("Json parse error");
                getViewState().showErrorDialog(httpThrowable.message());
            }
        }
    }

    public Single<String> createTempFileSingle(Context context, Uri imageUri, int index) {
        return ImageUtil.createTempFileSingle(context, imageUri, index).map(File::getAbsolutePath);
    }

    public boolean isJobStep() {
        // Throws NullPointerException if setAdType has not been called.
        return type.getSlug() == Slug.JOBS;
    }

    /**
     * errorEventName is ignored here, and subclasses can override to use it.
     */
    public void goToNextScreen(String errorEventName) {
        openNextScreen();
    }

    public void addToDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public void dispose() {
        compositeDisposable.clear();
    }
}
