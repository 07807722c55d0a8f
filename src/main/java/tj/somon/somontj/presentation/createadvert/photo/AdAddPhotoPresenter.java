/*
 * Drives the photo step of posting an ad: it loads the draft's photos from Realm, adds images
 * picked from the gallery, taken by camera or cropped, keeps their order, and uploads new ones
 * before moving on. Each change is written to Realm inside a transaction and mirrored in the
 * in-memory images list, after which the view is re-bound and the add block, button title and
 * empty state are refreshed against maxPhotoCount. onAttach must run first, since it loads the
 * category and photo limit that later steps read. onNextActionClicked uploads every
 * not-yet-uploaded image in order, records the server ids, validates the draft with the server and
 * then chooses the next screen.
 */
package tj.somon.somontj.presentation.createadvert.photo;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.syverix.bazaraki.R;
import com.syverix.featuretoggles.FeatureToggleProvider;
import com.aldenex.ResourcesProvider;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import moxy.InjectViewState;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import timber.log.Timber;

import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.AdImage;
import tj.somon.somontj.model.AdItem;
import tj.somon.somontj.model.advert.Slug;
import tj.somon.somontj.model.helpers.AdItemHelper;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.presentation.categoies.Category;
import tj.somon.somontj.presentation.categoies.CategoryKt;
import tj.somon.somontj.presentation.createadvert.base.BaseAdPresenter;
import tj.somon.somontj.presentation.createadvert.base.PostAdStepKey;
import tj.somon.somontj.retrofit.response.UploadedImage;
import tj.somon.somontj.statistic.AnalyticsType;
import tj.somon.somontj.statistic.Event;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.utils.FileUtil;

@InjectViewState
public class AdAddPhotoPresenter extends BaseAdPresenter<AdAddPhotoContract.View> implements AdAddPhotoContract.Presenter {

    public final AdvertInteractor adInteractor;
    public final SettingsInteractor settingsInteractor;
    public final ResourcesProvider resources;

    /**
     * Upper bound on photos; onAttach replaces it with the user-settings value unless that value
     * is 0, in which case it stays 8.
     */
    public int maxPhotoCount = 8;
    public boolean isFromAllCategories;
    /**
     * Image chosen by onPhotoClicked and read by cropIsGranted and retrievedCroppedImage; it is
     * cleared once a cropped replacement has been stored.
     */
    public AdImage selectedImage; // for crop
    public Category category;
    /**
     * In-memory copy of the draft's photos, detached from Realm by getImages;
     * updateImagesLocalOrder sets each image's localOrder to its index in this list.
     */
    public volatile List<AdImage> images = new ArrayList<>();
    /**
     * File path of the pending camera shot, kept across recreation through the saved-instance
     * Bundle so retrievedCameraResult can still find it.
     */
    public String currentPhotoPath;

    @Override
    public PostAdStepKey currentPostAdStepKey() {
        return PostAdStepKey.PHOTO;
    }

    @Inject
    public AdAddPhotoPresenter(AdvertInteractor adInteractor,
                               ProfileInteractor interactor,
                               CategoryInteractor categoryInteractor,
                               SettingsInteractor settingsInteractor,
                               SchedulersProvider schedulers,
                               ResourcesProvider resources,
                               CommonRepository commonRepository,
                               EventTracker eventTracker,
                               FeatureToggleProvider featureToggleProvider) {
        super(interactor, categoryInteractor, schedulers, commonRepository, eventTracker, featureToggleProvider);
        this.adInteractor = adInteractor;
        this.settingsInteractor = settingsInteractor;
        this.resources = resources;
    }

    public void setIsFromAllCategories(boolean isFromAllCategories) {
        this.isFromAllCategories = isFromAllCategories;
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // Looks up the draft's category (EMPTY_CATEGORY if none), then the user settings, then
        // reads all of the draft's photos; the spinner is shown on subscribe and hidden by
        // doFinally whatever the outcome. Example: a settings count of 10 with 3 stored photos
        // keeps the add block visible, since 3 < 10.
        addToDisposable(
                getCategoryInteractor()
                        .getCategory(draftItem.getCategory())
                        .defaultIfEmpty(CategoryKt.EMPTY_CATEGORY)
                        .doOnSuccess(category -> this.category = category)
                        .flatMapSingle(category -> settingsInteractor.userSettings())
                        .observeOn(getSchedulers().ui())
                        .doOnSubscribe(disposable -> getViewState().showLoadingProgress(true))
                        .doFinally(() -> getViewState().showLoadingProgress(false))
                        .doOnSuccess(settings -> maxPhotoCount = settings.getAdvertImagesCount() != 0 ? settings.getAdvertImagesCount() : 8)
                        .map(settings -> getImages(true))
                        .subscribe(images -> {
                            this.images = images;
                            getViewState().showAddPhotoBlock(images.size() < maxPhotoCount);
                            getViewState().bindImages(images);
                            getViewState().changeBtnTitle(!images.isEmpty());
                            getViewState().showEmptyState(images.isEmpty());
                        }, this::processError)
        );
    }

    @Override
    public void addLocalImages(@Nullable Context context, @NotNull List<? extends Uri> imgUri) {
        // Each picked Uri is copied into a temp file tied to the draft id before being stored.
        convertToAdImage(context, (List<Uri>) imgUri,
                draftItem.getId());
    }

    public final void convertToAdImage(Context context, List<Uri> adImages, int id) {
        // Copies each Uri to a temp file on the computation scheduler, gathers the resulting paths
        // into one list, then on the UI thread stores one AdImage per path in a single Realm
        // transaction.
        addToDisposable(Observable.just(adImages)
                .subscribeOn(getSchedulers().computation())
                .flatMapIterable(imgList -> imgList)
                .flatMap(uri -> createTempFileSingle(context, uri, id).toObservable())
                .toList()
                .observeOn(getSchedulers().ui())
                .map(items -> {
                    List<AdImage> res = new ArrayList<>();
                    realm.beginTransaction();

                    for (int i = 0; i < items.size(); i++) {
                        String url = items.get(i);

                        // New images are local, not uploaded and carry imageId -1, the value
                        // nextActionAfterHandleImages skips. Adding i to the clock keeps
                        // timestamps distinct within one batch, which matters because timestamp is
                        // the key later lookups use; localOrder continues after the current list,
                        // e.g. 3 existing and 2 new give orders 3 and 4.
                        AdImage temp = new AdImage(url, true, draftItem.getId());
                        temp.setUploaded(false);
                        temp.setImageId(-1);
                        temp.setTimestamp(System.currentTimeMillis() + i);
                        temp.setLocalOrder(images.size() + i);

                        res.add(realm.copyToRealm(temp));
                    }
                    realm.commitTransaction();
                    return res;
                })
                .doOnSubscribe(disposable -> getViewState().showLoadingProgress(true))
                .doOnSuccess(adImagesIds -> images.addAll(adImagesIds))
                .subscribe(res -> {

                            getViewState().bindImages(images);
                            getViewState().changeBtnTitle(!images.isEmpty());
                            getViewState().showAddPhotoBlock(images.size() < maxPhotoCount);
                            getViewState().showEmptyState(images.isEmpty());
                            getViewState().showLoadingProgress(false);
                        }
                        , error -> {
                            // An error thrown inside the map leaves the transaction open;
                            // cancelling it discards the partly written batch.
                            if (realm.isInTransaction()) {
                                realm.cancelTransaction();
                            }
                            getViewState().showLoadingProgress(false);
                            processError(error);
                        })
        );
    }

    /**
     * Single-image counterpart of convertToAdImage used for camera shots: one temp file, one
     * AdImage appended at the end with the current time as its timestamp.
     */
    private void addLocalImage(Context context, Uri resultUri) {
        addToDisposable(
                createTempFileSingle(context, resultUri, draftItem.getId())
                        .subscribeOn(getSchedulers().computation())
                        .observeOn(getSchedulers().ui())
                        .subscribe(path -> {

                            realm.beginTransaction();
                            AdImage temp = new AdImage(path, true, draftItem.getId());
                            temp.setUploaded(false);
                            temp.setImageId(-1);
                            temp.setTimestamp(System.currentTimeMillis());
                            temp.setLocalOrder(images.size());

                            images.add(realm.copyToRealm(temp));

                            getViewState().bindImages(images);
                            getViewState().changeBtnTitle(!images.isEmpty());
                            getViewState().showAddPhotoBlock(images.size() < maxPhotoCount);
                            getViewState().showEmptyState(images.isEmpty());
                            realm.commitTransaction();
                        }, error -> {
                            processError(error);
                        })
        );
    }

    @Override
    public void loadFromCameraClicked(boolean isGalleryPermissionGranted) {
        getViewState().loadFromCamera(draftItem.getId(), isGalleryPermissionGranted);
    }

    @Override
    public void loadImageFromCustomClicked(boolean isGalleryPermissionGranted) {
        // Passes the number of free slots, e.g. a limit of 8 with 5 photos lets the picker take 3
        // more.
        getViewState().loadImageFromStorage(isGalleryPermissionGranted, maxPhotoCount - images.size());
    }

    @Override
    public void savePhotoPath(String path) {
        currentPhotoPath = path;
    }

    @Override
    public void onSaveInstanceStateCalled(Bundle outState) {
        // The same key is read back in onViewStateRestoredCalled.
        outState.putString("tj.somon.somontj.photo_path", currentPhotoPath);
    }

    @Override
    public void onViewStateRestoredCalled(Bundle savedInstanceState) {
        currentPhotoPath = savedInstanceState.getString("tj.somon.somontj.photo_path");
    }

    @Override
    public void retrievedCameraResult(@NonNull Context context) {
        // Relies on currentPhotoPath having been set by savePhotoPath or restored from the Bundle.
        addLocalImage(context, Uri.parse(currentPhotoPath));
    }

    @Override
    public void onNextActionClicked() {
        // With ignoreUploadedFlag false, getImages returns only photos not yet uploaded.
        List<AdImage> allImages = getImages(false);
        // With nothing to upload, a draft with no photos at all goes straight to the common next
        // screen, while one whose photos are all uploaded still has their ids written into the
        // draft first.
        if (allImages == null || allImages.isEmpty()) {

            if (getImages(true).isEmpty()) {
                openCommonNextScreen();
            } else {
                nextActionAfterHandleImages();
            }

            return;
        }

        // Copies the draft into Realm, then uploads pending images strictly one after another
        // through concatMap, records each server id with processUploadedImage on the main thread
        // and, after the last one, validates the draft; any failure goes to handleError.
        realm.executeTransaction(realm -> {
            draftItem = realm.copyToRealm(draftItem);
            addToDisposable(
                    Observable.fromIterable(allImages)
                            .doOnSubscribe(disposable -> getViewState().showLoadingProgress(true))
                            // Upload one by one, keeping the order
                            .concatMap(image -> uploadImage(image, createFile(image)))
                            .observeOn(AndroidSchedulers.mainThread())
                            .map(this::processUploadedImage)
                            .toList()
                            .flatMap(pairs -> validateAd(draftItem))
                            .subscribe(res -> nextActionAfterHandleImages(), this::handleError)
            );
        });

    }

    @Override
    public Single<String> validateAd(final AdItem adItem) {
        // Serialises the draft to JSON (honouring the salary-range toggle), posts it for
        // validation on the io scheduler and yields the response body as a string back on the main
        // thread.
        return Single.just(adItem)
                .map(item -> AdItemHelper.toJsonObject(item, true, isSalaryRangeForJobsEnabled()))
                .map(JSONObject::toString)
                .observeOn(Schedulers.io())
                .flatMap(commonRepository::validateAdItem)
                .map(ResponseBody::string)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getViewState().showLoadingProgress(true));
    }

    public final void openCommonNextScreen() {
        // Routing order: the all-categories flow wins, then THINGS ads go to category selection,
        // and every other type uses the base presenter's next step.
        if (isFromAllCategories) {
            getViewState().openNextScreenFromAllCategories(draftItem.getId(), type, category, isEditMode);
        } else if (type.getSlug() == Slug.THINGS) {
            getViewState().openCategoryScreen(type.getId(), draftItem.getId(), type, isEditMode);
        } else {
            super.onNextActionClicked();
        }
    }

    /**
     * Reports the error, hides progress and logs a validation-failure event tagged with the photo
     * screen title.
     */
    private void handleError(Throwable throwable) {
        processError(throwable);
        getViewState().showLoadingProgress(false);

        eventTracker.logEvent(new Event.PostAdValidationError(
                type,
                resources.getString(R.string.ad_photo_screen_title)), AnalyticsType.YANDEX);
    }

    /**
     * Rebuilds the draft's uploaded-image id list from scratch in one transaction, skipping images
     * still at -1, so ids of removed photos drop out. In edit mode it then goes straight on;
     * otherwise it logs success and, for THINGS ads outside the all-categories flow, asks for a
     * category suggested from the first photo.
     */
    public final void nextActionAfterHandleImages() {
        getViewState().showLoadingProgress(true);

        realm.beginTransaction();
        List<AdImage> imageList = getImages(true);
        draftItem.setUpdloadedImages("");
        for (AdImage image : imageList) {
            if (image.getImageId() != -1) {
                draftItem.addUploadedImageId(image.getImageId());
            }
        }
        realm.copyToRealmOrUpdate(draftItem);

        realm.commitTransaction();

        if (isEditMode) {
            openNextScreen();
        } else {
            eventTracker.logEvent(new Event.PostAdValidationSuccess(
                    type,
                    resources.getString(R.string.ad_photo_screen_title)), AnalyticsType.YANDEX);

            if (type.getSlug() == Slug.THINGS) {
                if (isFromAllCategories) {
                    getViewState().openNextScreenFromAllCategories(draftItem.getId(), type, category, isEditMode);
                } else {
                    loadSuggestedCategoryByPhoto();
                }
            } else {
                openNextScreen();
                getViewState().showLoadingProgress(false);
            }
        }
    }

    @Override
    public void openNextScreen() {
        // category is set in onAttach, so this must not run before that load has finished.
        getViewState().openNextScreen(draftItem.getId(), type, category, isBusinessAccount(), isEditMode,
                category.isFloorPlanEnable());
    }

    public final void loadSuggestedCategoryByPhoto() {
        // Only the first uploaded id is used; with no ids nothing happens and the spinner set
        // earlier stays on.
        List<String> imageIds = Arrays.asList(draftItem.getUploadedImageId());
        if (imageIds.isEmpty()) {
            return;
        }
        // The id is parsed as an int; an empty suggestion list or any error falls back to
        // openCommonNextScreen.
        addToDisposable(adInteractor.suggestedByImage(Integer.parseInt(imageIds.get(0)), type.getId())
                .doOnSubscribe(disposable -> getViewState().showLoadingProgress(true))
                .subscribe(categories -> {
                    if (categories.isEmpty()) {
                        openCommonNextScreen();
                    } else {
                        getViewState().openSuggestedScreen(draftItem.getId(), type, categories);
                    }
                }, error -> openCommonNextScreen()));

    }

    @Override
    public void removeImageClicked(AdImage item) {
        realm.beginTransaction();

        // isValid is false for a managed object that has already been deleted, in which case only
        // the reload and renumbering run.
        if (item.isValid()) {
            AdImage temp = realm
                    .where(AdImage.class)
                    .equalTo("timestamp", item.getTimestamp())
                    .findFirst();
            if (temp != null) temp.deleteFromRealm();
        }

        images = getImages(true);
        updateImagesLocalOrder(images);

        getViewState().changeBtnTitle(!images.isEmpty());
        getViewState().showAddPhotoBlock(images.size() < maxPhotoCount);
        getViewState().showEmptyState(images.isEmpty());
        getViewState().bindImages(images);
        realm.commitTransaction();
    }

    /**
     * Must run inside an open transaction: it writes each index as localOrder both to the given
     * object and to the stored copy found by timestamp; an image with no stored copy is changed
     * only in memory.
     */
    private void updateImagesLocalOrder(List<? extends AdImage> imageList) {
        for (int i = 0; i < imageList.size(); i++) {
            AdImage image = imageList.get(i);
            image.setLocalOrder(i);

            AdImage temp = getStoredImage(image.getTimestamp());
            if (temp != null) {
                temp.setLocalOrder(i);
                realm.copyToRealm(temp);
            }
        }
    }

    @Override
    public void itemMoved(@NotNull List<? extends AdImage> imageList) {
        // Persists the order the user dragged to, then takes the given list as the new in-memory
        // list.
        realm.beginTransaction();
        updateImagesLocalOrder(imageList);
        this.images = (List<AdImage>) imageList;
        realm.commitTransaction();
    }

    @Override
    public void onPhotoClicked(AdImage topAdImage) {
        // findImageFromList returns the given image only if some listed image shares its
        // timestamp, otherwise null, which makes cropIsGranted do nothing.
        selectedImage = findImageFromList(topAdImage);
        getViewState().checkCropPermissions();
    }

    @Override
    public void cropIsGranted() {
        if (selectedImage == null || selectedImage.getUrl() == null) return;

        // The image url is treated as a local file path for the crop screen.
        File file = new File(selectedImage.getUrl());
        getViewState().startCropScreen(Uri.fromFile(file));
    }

    public final AdImage findImageFromList(AdImage adImage) {
        for (AdImage image : images) {
            if (image.getTimestamp() == adImage.getTimestamp()) {
                return adImage;
            }
        }
        return null;
    }

    @Override
    public void retrievedCroppedImage(@NotNull Context context, @NotNull Uri uri) {
        // Copies the cropped result to a new temp file and points the matching image, in memory
        // and in Realm, at it, marking it local and not uploaded so the next upload sends it
        // again.
        if (selectedImage == null) return;
        File file = FileUtil.createTmpFile(context, draftItem.getId(), ".jpeg");
        try {
            String url = FileUtil.copy(context, uri, file);

            realm.beginTransaction();
            // find image to replace
            for (int i = 0; i < images.size(); i++) {
                AdImage image = images.get(i);
                if (selectedImage.getTimestamp() == image.getTimestamp()) {
                    image.setUrl(url);
                    image.setLocal(true);
                    image.setUploaded(false);

                    images.set(i, image);
                    getViewState().bindImages(images);

                    // When no stored copy exists, the in-memory image is inserted instead.
                    AdImage temp = getStoredImage(image.getTimestamp());
                    if (temp != null) {
                        temp.setUrl(url);
                        temp.setLocal(true);
                        temp.setUploaded(false);
                    } else {
                        realm.copyToRealm(image);
                    }

                    clearSelectedImage();
                    break;
                }
            }
            realm.commitTransaction();
        } catch (IOException ignored) {
        }
    }

    public void clearSelectedImage() {
        selectedImage = null;
    }


    @NotNull
    private File createFile(AdImage adImage) {
        // Converts the stored url to a filesystem path for the upload body.
        String path = FileUtil.convertFilePathToPath(adImage.getUrl());
        return new File(path);
    }

    /**
     * Queries the draft's images that are not floor plans, sorted by localOrder; with
     * ignoreUploadedFlag false only those not yet uploaded are kept. copyFromRealm returns
     * detached objects, so edits to them are not saved until written back.
     */
    public final List<AdImage> getImages(boolean ignoreUploadedFlag) {
        RealmQuery<AdImage> query = realm.where(AdImage.class)
                .equalTo("mAdvertId", draftItem.getId())
                .equalTo("isFloorPlan", false);
        if (!ignoreUploadedFlag) {
            query.equalTo("mUploaded", false);
        }
        query.sort("localOrder");
        RealmResults<AdImage> images = query.findAll();
        return realm.copyFromRealm(images);
    }

    @NonNull
    private Observable<Pair<AdImage, UploadedImage>> uploadImage(final AdImage adImage, final File file) {
        // The whole file is sent as the request body with a text/plain media type.
        RequestBody reqBody = RequestBody.create(file, MediaType.parse("text/plain"));
        return commonRepository.uploadImageRx(reqBody)
                .subscribeOn(Schedulers.io())
                .zipWith(Single.just(adImage), (uploadedImage, localImage) -> Pair.create(localImage, uploadedImage))
                .toObservable();
    }

    @NonNull
    private Pair<AdImage, UploadedImage> processUploadedImage(final Pair<AdImage, UploadedImage> pair) {
        final int id = pair.second.getId();
        AdImage adImage = pair.first;
        final long timestamp = adImage.getTimestamp();
        // Marks the matching not-yet-uploaded stored image as uploaded with the server id and adds
        // that id to the draft; a missing record is logged, but the id is still added.
        realm.executeTransaction(transactionRealm -> {
            AdImage storedImage = transactionRealm.where(AdImage.class)
                    .equalTo("timestamp", timestamp)
                    .equalTo("mAdvertId", draftItem.getId())
                    .equalTo("mUploaded", false)
                    .findFirst();
            if (storedImage != null) {
                storedImage.setImageId(id);
                storedImage.setUploaded(true);
            } else {
                Timber.wtf("processUploadedImage: Missing stored image!!! %s, timestamp %s, id %s ", adImage.getUrl(), timestamp, id);
            }
            draftItem.addUploadedImageId(id);
        });
        Timber.v("processUploadedImage: %s, timestamp %s, id %s ", adImage.getUrl(), timestamp, id);
        return pair;
    }

    private AdImage getStoredImage(long timestamp) {
        // Timestamp plus draft id identify a stored image; null when none matches.
        return realm.where(AdImage.class)
                .equalTo("timestamp", timestamp)
                .equalTo("mAdvertId", draftItem.getId())
                .findFirst();
    }

}
