/*
 * Drives the floor-plan step of a draft advert, with the floor plan kept as an AdImage record in
 * the inherited Realm instance and keyed by draft id, floor-plan flag and timestamp. On attach the
 * newest such record is loaded into planImage and shown. Gallery and camera picks are copied to a
 * temp file and stored as a new local, not-uploaded record; a crop rewrites that record's path,
 * and removal deletes the newest record. On next, a pending plan is uploaded, its record is marked
 * uploaded with the server id, and the id is added to the draft. The draft is then validated and
 * saved before the next screen opens. planImage, currentPhotoPath and the inherited draftItem are
 * shared across these calls, so onFloorPlanClick and retrievedCroppedImage expect planImage to be
 * set first.
 */
package tj.somon.somontj.presentation.createadvert.floorplan;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syverix.featuretoggles.FeatureToggleProvider;
import com.aldenex.ResourcesProvider;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import moxy.InjectViewState;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.model.AdImage;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.presentation.createadvert.base.BaseAdPresenter;
import tj.somon.somontj.presentation.createadvert.base.PostAdStepKey;
import tj.somon.somontj.retrofit.response.UploadedImage;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.utils.FileUtil;

@InjectViewState
public class AdFloorPlanPresenter extends BaseAdPresenter<AdFloorPlanContract.View> implements AdFloorPlanContract.Presenter {

    /**
     * Path of the camera capture file, set by savePhotoPath, kept across recreation through the
     * Bundle, and parsed by retrievedCameraResult.
     */
    @Nullable public String currentPhotoPath;
    /**
     * Realm record from getFloorPlanImage or copyToRealm, or null after removal.
     */
    public AdImage planImage;

    @NonNull
    @Override
    public PostAdStepKey currentPostAdStepKey() {
        return PostAdStepKey.FLOORPLAN;
    }

    @Inject
    public AdFloorPlanPresenter(ProfileInteractor profileInteractor,
                                CategoryInteractor categoryInteractor, SchedulersProvider schedulers,
                                ResourcesProvider resources, CommonRepository commonRepository, EventTracker eventTracker, FeatureToggleProvider featureToggleProvider) {
        super(profileInteractor, categoryInteractor, schedulers, commonRepository, eventTracker, featureToggleProvider);
    }

    @Override
    public void onAttach() {
        super.onAttach();

        // false means any floor plan, uploaded or not, so a plan sent earlier still shows when the
        // step is reopened.
        planImage = getFloorPlanImage(false);
        boolean isAddFloorPlan = planImage != null;

        getViewState().bindFloorPlanIconBlock(isAddFloorPlan);
        getViewState().changeBtnTitle(isAddFloorPlan);

        if(isAddFloorPlan){
            getViewState().addImage(planImage);
        }

    }

    public void addLocalImage(@NonNull Context context, @NonNull Uri imageUri) {
        getViewState().showLoadingProgress(true);

        // Emissions move to the UI scheduler before the temp-file copy and the Realm write; the
        // computation scheduler only applies to subscribing to just().
        addToDisposable(Observable.just(imageUri)
                .subscribeOn(getSchedulers().computation())
                .observeOn(getSchedulers().ui())
                .flatMap(uri -> createTempFileSingle(context, uri, draftItem.getId()).toObservable())
                .map(filePath -> {
                    realm.beginTransaction();
                    // imageId -1 marks a record with no server id yet; the timestamp is the key
                    // that getStoredImage and processUploadedImage later use to find this record.
                    AdImage item = new AdImage(filePath, true, draftItem.getId(), true);
                    item.setUploaded(false);
                    item.setImageId(-1);
                    item.setFloorPlan(true);
                    item.setTimestamp(System.currentTimeMillis());
                    // The managed copy is returned, so later setters on planImage write to the
                    // database inside a transaction.
                    item = realm.copyToRealm(item);
                    realm.commitTransaction();
                    return item;
                })
                .subscribe(item -> {
                    planImage = item;
                    getViewState().changeBtnTitle(true);
                    getViewState().bindFloorPlanIconBlock(true);
                    getViewState().addImage(planImage);
                    getViewState().showLoadingProgress(false);
                }, throwable -> {
                    // A failed copy or write only hides the progress; nothing is shown to the
                    // user.
                    getViewState().showLoadingProgress(false);
                }));
    }

    public void loadFromCameraClicked() {
        getViewState().loadFromCamera(draftItem.getId());
    }

    public void savePhotoPath(String photoPath) {
        // Kept so the camera result can be located once it returns.
        this.currentPhotoPath = photoPath;
    }

    public void onSaveInstanceStateCalled(@Nullable Bundle outState) {
        if (outState != null) {
            // The key must match the one read in onViewStateRestoredCalled.
            outState.putString("tj.somon.somontj.photo_path", currentPhotoPath);
        }
    }

    public void onViewStateRestoredCalled(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            currentPhotoPath = savedInstanceState.getString("tj.somon.somontj.photo_path");
        }
    }

    public void retrievedCameraResult(@NonNull Context context) {
        // The camera result goes through the gallery path, with the saved file path parsed as a
        // Uri.
        addLocalImage(context, Uri.parse(currentPhotoPath));
    }

    @Override
    public void onNextActionClicked() {
       // true filters to a plan not yet uploaded, so an already uploaded plan goes straight to the
       // base next action without being sent again.
       AdImage image = getFloorPlanImage(true);

        if(image != null){
            realm.executeTransaction(transactionRealm -> {
                // The draft is replaced by its managed copy, so addUploadedImageId in
                // processUploadedImage is stored.
                draftItem = transactionRealm.copyToRealm(draftItem);

                // The chain shows progress, uploads on the io scheduler, and returns to the main
                // thread for the Realm update. firstOrError takes the single pair (an empty stream
                // becomes an error), then the draft is validated, and the chain ends in
                // handleResult or handleError.
                addToDisposable(Observable.just(image)
                        .doOnSubscribe(disposable -> getViewState().showLoadingProgress(true))
                        .concatMap(item -> uploadImage(item, createFile(item)))
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(this::processUploadedImage)
                        .firstOrError()
                        .flatMap(pair -> validateAd(draftItem))
                        .subscribe(advert -> handleResult(), this::handleError));
            });

        }else {
            // No pending floor plan, so the step continues as the base class defines.
            super.onNextActionClicked();
        }
    }

    private void handleError(Throwable throwable) {
        processError(throwable);
        // The progress is hidden after processError so the screen is not left blocked.
        getViewState().showLoadingProgress(false);
    }

    public final void handleResult() {
        realm.beginTransaction();
        // The draft, including any uploaded image id, is written before navigating away.
        realm.copyToRealmOrUpdate(draftItem);
        realm.commitTransaction();
        getViewState().showLoadingProgress(false);
        openNextScreen();
    }

    public void onFloorPlanClick() {
        // planImage must be non-null; its url is a local file path handed to the crop screen.
        getViewState().startCropScreen(Uri.fromFile(new File(planImage.getUrl())));
    }

    public void removeImageClicked() {
        realm.executeTransaction(transactionRealm -> {
            // isValid skips the delete when the record is already gone; the record deleted is the
            // newest floor plan for the draft.
            if (planImage.isValid()) {
                AdImage itemToDelete = getFloorPlanImage(false);
                if (itemToDelete != null) {
                    itemToDelete.deleteFromRealm();
                }
            }
        });

        // Only the button and icon block are reset here; the view is not told to drop the shown
        // image.
        planImage = null;

        getViewState().changeBtnTitle(false);
        getViewState().bindFloorPlanIconBlock(false);
    }

    public void retrievedCroppedImage(@Nullable Context context, @Nullable Uri resultUri) {
        // Each crop is copied to a new .jpeg temp file for this draft.
        File file = FileUtil.createTmpFile(context, draftItem.getId(), ".jpeg");
        try {
            String filePath = FileUtil.copy(context, resultUri, file);
            // The transaction must be open before planImage's setters run, since it is a managed
            // record.
            realm.beginTransaction();

            planImage.setUrl(filePath);
            planImage.setLocal(true);
            planImage.setUploaded(false);
            planImage.setFloorPlan(true);

            getViewState().addImage(planImage);

            // The record is matched by planImage's timestamp; if none exists, planImage itself is
            // inserted.
            AdImage storedImage = getStoredImage(planImage.getTimestamp());
            if (storedImage != null) {
                storedImage.setUrl(filePath);
                storedImage.setLocal(true);
                storedImage.setUploaded(false);
                storedImage.setFloorPlan(true);

            } else {
                realm.copyToRealm(planImage);
            }

            realm.commitTransaction();
        } catch (IOException e) {
            // The error is logged and then passed to processError.
            Timber.e(e, "retrievedCroppedImage: failed to copy cropped image");
            processError(e);
        }
    }

    @NotNull
    public final File createFile(AdImage item) {
        // The stored url is turned into a file-system path before the upload reads the file.
        return new File(FileUtil.convertFilePathToPath(item.getUrl()));
    }

    @NonNull
    public final Observable<Pair<AdImage, UploadedImage>> uploadImage(AdImage item, File file) {
        RequestBody plainText = RequestBody.create(MediaType.parse("text/plain"), file);

        // zipWith pairs the server result with the original item, so processUploadedImage knows
        // which stored record to update.
        return commonRepository.uploadFloorPlanImage(plainText, true)
                .subscribeOn(Schedulers.io())
                .zipWith(Single.just(item), (advertUploadResult, originalAdItem) -> Pair.create(originalAdItem, advertUploadResult))
                .toObservable();
    }

    @NonNull
    private Pair<AdImage, UploadedImage> processUploadedImage(Pair<AdImage, UploadedImage> pair) {
        UploadedImage result = pair.second;
        int imageId = result.getId();

        AdImage originalItem = pair.first;
        long timestamp = originalItem.getTimestamp();

        realm.executeTransaction(transactionRealm -> {
            // The not-uploaded filter picks the pending record with this timestamp, so an earlier
            // uploaded copy is never overwritten.
            AdImage storedImage = transactionRealm.where(AdImage.class)
                    .equalTo("timestamp", timestamp)
                    .equalTo("mAdvertId", this.draftItem.getId())
                    .equalTo("mUploaded", Boolean.FALSE)
                    .equalTo("isFloorPlan", Boolean.TRUE)
                    .findFirst();

            if (storedImage != null) {
                storedImage.setImageId(imageId);
                storedImage.setUploaded(true);
            } else {
                // A missing record is only logged; the server id is still added to the draft
                // below.
                Timber.wtf("processUploadedImage: Missing stored image!!! %s, timestamp %s, id %s ", originalItem.getUrl(),
                        timestamp, imageId);
            }
            draftItem.addUploadedImageId(imageId);
        });

        Timber.v("processUploadedImage: %s, timestamp %s, id %s ", originalItem.getUrl(), timestamp, imageId);

        // The pair is passed on unchanged for firstOrError and validation.
        return pair;
    }
    
    // When the flag is set, only floor plans that are not uploaded yet are returned
    public final AdImage getFloorPlanImage(boolean uploaded){
        // Newest record first by timestamp, so findFirst gives the latest floor plan or null when
        // the draft has none.
        RealmQuery<AdImage> query = realm.where(AdImage.class)
                .equalTo("mAdvertId", draftItem.getId())
                .equalTo("isFloorPlan", Boolean.TRUE)
                .sort("timestamp", Sort.DESCENDING);

        if(uploaded){
            query.equalTo("mUploaded", Boolean.FALSE);
        }
        return query.findFirst();
    }

    public final AdImage getStoredImage(long timestamp){
        // Like getFloorPlanImage, but tied to one timestamp and ignoring upload state.
        return realm.where(AdImage.class)
                .equalTo("timestamp", timestamp)
                .equalTo("mAdvertId", this.draftItem.getId())
                .equalTo("isFloorPlan", Boolean.TRUE)
                .sort("timestamp", Sort.DESCENDING)
                .findFirst();
    }

}
