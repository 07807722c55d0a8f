/*
 * Loads one author's ads page by page from ApiService, stamps each ad with this list's id, a key
 * and a rising order, and stores them through Advertises. Screens do not get pages directly:
 * adChanges runs a Realm query on listId sorted by order, and its change listener pushes AdChanges
 * into a PublishSubject. Load progress goes out on a BehaviorSubject of ModelState, which
 * canLoadMoreAds reads to block a second request while one runs and to stop after the last page.
 * initialize must run before adChanges, loadAds, refresh or destroy, because they use the Realm
 * and subject it creates. refresh cancels requests, advances a generation counter so late pages
 * are dropped, deletes this list's rows and starts again at page 1.
 */
package tj.somon.somontj.ui.listing;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicLong;

import timber.log.Timber;

import tj.somon.somontj.model.ChildCategory;
import tj.somon.somontj.model.LiteAd;
import tj.somon.somontj.model.LiteAdsPage;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.presentation.categoies.Category;
import tj.somon.somontj.realm.Advertises;
import tj.somon.somontj.realm.SafeRealm;
import tj.somon.somontj.retrofit.ApiService;
import tj.somon.somontj.ui.base.AdChanges;
import tj.somon.somontj.ui.base.ModelState;
import tj.somon.somontj.ui.filter.AdFilter;
import tj.somon.somontj.utils.AppSettings;

public class AuthorListingModel implements AdListMVP.Model {

    private static final String KEY_ADS_PAGE = "ads_page";

    /**
     * Being a BehaviorSubject, it holds the latest state, so canLoadMoreAds can read it
     * synchronously and new subscribers get the current state first.
     */
    public final BehaviorSubject<ModelState> mModelStateSubject = BehaviorSubject.create();
    public final ApiService mApiService;
    public final AuthorData mAuthorData;
    public final CategoryInteractor mCategoryInteractor;
    public final String mListingIdentifier;
    /**
     * Next page to request, starting at 1; it only moves forward after a page that reports a next
     * page.
     */
    public int mAdsPage = 1;
    /**
     * Total reported by the last stored page and sent back with each request; null before the
     * first page and after refresh, which getAdsCount turns into 0.
     */
    public Integer mCachedAdsCount;
    public final CompositeDisposable mRequests = new CompositeDisposable();
    /**
     * Feeds the order field so rows sorted by order keep arrival order across pages; since
     * incrementAndGet runs first, the first ad gets 2, and a 20-ad page covers 2 to 21.
     */
    public final AtomicLong mInsertionOrder = new AtomicLong(1);
    /**
     * Advanced by refresh(). A page is stored only while it still matches the value read when
     * its request started; this object also guards that check and the store.
     */
    private final AtomicLong mRequestGeneration = new AtomicLong();

    public PublishSubject<AdChanges> mAdChangesSubject;
    public RealmResults<LiteAd> mAllAsync;
    public Realm mRealm;

    public AuthorListingModel(@NonNull ApiService aApiService,
                              @NonNull AuthorData aAuthorData,
                              @NonNull final String aListingIdentifier,
                              CategoryInteractor aCategoryInteractor)  {
        mApiService = aApiService;
        mAuthorData = aAuthorData;
        mListingIdentifier = aListingIdentifier;
        mCategoryInteractor = aCategoryInteractor;

    }


    /**
     * aFilter is not read; each call replaces the changes subject and Realm and emits STARTED.
     */
    public void initialize(final AdFilter aFilter) {
        mAdChangesSubject = PublishSubject.create();
        mRealm = SafeRealm.get().realm();
        mModelStateSubject.onNext(ModelState.STARTED);

    }

    /**
     * Same as initialize(aFilter), with the ad count kept from a saved state.
     */
    public void initialize(final AdFilter aFilter, final Integer aAdsCount) {
        mCachedAdsCount = aAdsCount;
        initialize(aFilter);
    }

    /**
     * Sends the ads already stored for this list once more, as one change without ranges.
     */
    public void loadAds() {
        // copyFromRealm returns detached objects, so subscribers can keep them after destroy
        // closes the Realm.
        mAdChangesSubject.onNext(new AdChanges(mRealm.copyFromRealm(mRealm.where(LiteAd.class)
                .equalTo("listId", mListingIdentifier)
                .sort("order")
                .findAll())));
    }

    public void saveState(Bundle aState) {
        aState.putInt(KEY_ADS_PAGE, mAdsPage);
    }

    public void restoreState(Bundle aState) {
        // When the key is missing, the current page number is kept.
        mAdsPage = aState.getInt(KEY_ADS_PAGE, mAdsPage);
    }

    public void destroy() {
        // Disposes pending requests first, so no late success or error runs after the subject
        // below is set to null.
        mRequests.clear();

        mAdChangesSubject.onComplete();
        mAdChangesSubject = null;

        if (mRealm != null) {
            mRealm.close();
            mRealm = null;
        }
    }

    public boolean canLoadMoreAds() {
        ModelState value = mModelStateSubject.getValue();
        // STARTED, NETWORK_LOADING_ENDED and NETWORK_ERROR all allow a load; after an error the
        // page number has not moved, so the same page is asked for again.
        boolean canLoad = !ModelState.ALL_LOADED_MAIN.equals(value) && !ModelState.NETWORK_LOADING_STARTED.equals(value);
        Timber.v("canLoadMoreAds=%s, modelState=%s", canLoad, value);
        return canLoad;
    }


    public void loadMoreAds() {
        // Set before the request starts, so canLoadMoreAds refuses an overlapping call at once.
        mModelStateSubject.onNext(ModelState.NETWORK_LOADING_STARTED);
        Timber.v("loadMoreAds");
        // Asks for page mAdsPage with 20 ads in the "light" form, passing the last known total.
        Single<LiteAdsPage> source = mApiService.advertByUserRx(mAuthorData.getAuthorId(), mAdsPage, 20, "light", mCachedAdsCount);
        // Read when the request starts; refresh advances the counter, making this page stale.
        final long generation = mRequestGeneration.get();

        final Disposable disposable = source
            .flatMap((Function<LiteAdsPage, SingleSource<Boolean>>) page -> {

                //Preprocess ads before saving them to Realm
                List<LiteAd> liteAds = page.getResults();

                // refresh takes the same lock to advance the counter, so it cannot slip between
                // the check and the store below.
                synchronized (mRequestGeneration) {
                    // A refresh started after this request; its page is not stored.
                    if (mRequestGeneration.get() != generation) {
                        return Single.just(false);
                    }

                    for (LiteAd ad : liteAds) {
                        // For list "L", page 2 and ad id 7, buildInternalKey gives "L.2.7." with
                        // an empty last part, since the top flag is false.
                        ad.setInternalKey(buildInternalKey(ad, mListingIdentifier, mAdsPage, false));
                        ad.setListId(mListingIdentifier);
                        ad.setOrder(mInsertionOrder.incrementAndGet());
                    }

                    mCachedAdsCount = page.getCount();

                    boolean adsLoaded = !liteAds.isEmpty();

                    // An empty page stores nothing but still updates the total above.
                    if (adsLoaded) {
                        Advertises.liteUpdateAds(liteAds, false, mCategoryInteractor);
                    }
                }

                // true only when the server names a next page; a stale page has already returned
                // false.
                return Single.just(page.getNext() != null);

            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(aLoadMore -> {
                // After the last page mAdsPage stays on it, and ALL_LOADED_MAIN below blocks
                // further loads.
                if (aLoadMore) mAdsPage++;
            })
            .subscribe(
                aLoadMore -> mModelStateSubject.onNext(aLoadMore ? ModelState.NETWORK_LOADING_ENDED : ModelState.ALL_LOADED_MAIN)
                ,
                throwable -> mModelStateSubject.onNext(ModelState.NETWORK_ERROR)
            );
        // Kept so refresh and destroy can cancel it.
        mRequests.add(disposable);
    }

    @NonNull
    public Observable<AdChanges> adChanges() {
        // defer builds the query only when a subscriber arrives, after initialize has opened the
        // Realm; each new subscription makes another query and listener and replaces mAllAsync.
        return Observable.defer((Callable<ObservableSource<AdChanges>>)  () -> {
            mAllAsync = mRealm.where(LiteAd.class)
                    .equalTo("listId", mListingIdentifier)
                    .sort("order")
                    .findAllAsync();

            // Each delivery carries the whole sorted list plus the deletion, insertion and change
            // ranges since the last one.
            mAllAsync.addChangeListener((objects, changeSet) -> {
                //Ignore changes delivered after the Realm has been closed
                if (mRealm != null && !mRealm.isClosed()) {
                    AdChanges changes = new AdChanges(mRealm.copyFromRealm(objects), changeSet.getDeletionRanges(), changeSet.getInsertionRanges(),
                            changeSet.getChangeRanges());
                    mAdChangesSubject.onNext(changes);
                }

            });

            // As a PublishSubject it gives subscribers only what is emitted after they subscribe;
            // loadAds can resend the stored list.
            return mAdChangesSubject;
        });

    }

    public Observable<ModelState> states() {
        return mModelStateSubject;
    }

    public void refresh() {
        // Cancels the running request before the counter moves, so its page is neither delivered
        // nor stored.
        mRequests.clear();
        synchronized (mRequestGeneration) {
            mRequestGeneration.incrementAndGet();
        }
        mCachedAdsCount = null;
        // Deletes this list's ads and child categories in one transaction; the query listener then
        // reports the deletions.
        mRealm.executeTransaction(aRealm -> {
            aRealm.where(LiteAd.class).equalTo("listId", mListingIdentifier).findAll().deleteAllFromRealm();
            aRealm.where(ChildCategory.class).equalTo("listId", mListingIdentifier).findAll().deleteAllFromRealm();
        });
        mModelStateSubject.onNext(ModelState.STARTED);
        // Reset before loadMoreAds so the new first request asks for page 1.
        mAdsPage = 1;
        loadMoreAds();
    }

    public int getAdsCount() {
        return mCachedAdsCount == null ? 0 : mCachedAdsCount;
    }

    public Optional<Category> getCategory() {
        // Author listings have no category, so this is always absent.
        return Optional.absent();
    }

    public String getTimeZone() {
        return AppSettings.getTimezone();
    }

    @NonNull
    public static String buildInternalKey(final LiteAd aAd, final String aListIdentifier, final int aAdsPage, boolean aTop) {
        // Joins list id, page, ad id and "top" or an empty string with dots, so the same ad on two
        // pages or lists gets distinct keys.
        return aListIdentifier + "." + aAdsPage + "." + aAd.getId() + "." + (aTop ? "top" : "") ;
    }
}
