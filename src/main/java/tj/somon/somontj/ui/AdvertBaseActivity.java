/*
 * Base for screens that show one of the user's own adverts, chosen by an integer id in the
 * launching intent. loadAd asks the repository for that advert with retries, parses and stores the
 * returned JSON, and passes on only the id. It then reads the stored AdItem back through loadItem
 * and the Realm opened by BaseActivity. getAd maps that item to an Advertise.
 */
package tj.somon.somontj.ui;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import tj.somon.somontj.model.AdItem;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.presentation.advertise.Advertise;
import tj.somon.somontj.realm.Advertises;
import tj.somon.somontj.utils.RxUtils;

public abstract class AdvertBaseActivity extends Hilt_AdvertBaseActivity{

    @Inject
    CommonRepository commonRepository;

    /**
     * Returns null when no stored AdItem has this id. The result comes from mRealm, so it is read
     * on the main thread below.
     */
    public AdItem loadItem(final Integer aAdItem) {
        return mRealm.where(AdItem.class).equalTo("id", aAdItem).findFirst();
    }

    public Single<Advertise> getAd(){
        return loadAd()
                .map(item -> new Advertise(item.getId(),item.getTitle(),item.getCategory(),item.getDescription(),item.getFollowingLifting()));
    }

    public Single<AdItem> loadAd() {
       // Retrying goes through RxUtils.retryCount with 3 and 200 milliseconds; singleOrError turns
       // the stream back into a Single after that stage.
       return commonRepository.myAdvertiseRx(getAdId())
               .subscribeOn(Schedulers.io())
               .toObservable()
               .retryWhen(observable -> RxUtils.retryCount(observable, 3, 200, TimeUnit.MILLISECONDS))
               .singleOrError()
                .flatMap(body -> {
                    // Stores the parsed advert and emits only its id, so the AdItem is re-read
                    // from mRealm afterwards; a null result fails the Single with "No data".
                    String json = body.string();
                    AdItem ad = Advertises.createOrUpdateAd(json);
                    if (ad == null) return Single.error(new Exception("No data"));
                    int id = ad.getId();
                    return Single.just(id);
                })
               .subscribeOn(AndroidSchedulers.mainThread())
               .observeOn(AndroidSchedulers.mainThread())
               .flatMap(integer -> Single.just(loadItem(integer)));
    }

    /**
     * Yields -1 when the intent has no id extra, and loadAd then sends that -1 to the repository
     * as it stands.
     */
    public int getAdId() {
        return getIntent().getIntExtra("com.syverix.bazaraki.EXTRA_AD_ITEM_ID", -1);
    }

}
