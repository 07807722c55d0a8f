/*
 * Turns the repository's recommendation feed into LiteAd list items and passes suggestion and
 * rubric-type queries straight through to the repository. Each recommended Advert is copied field
 * by field into a LiteAd and its legacy User. The favorite flag comes from Favorites and the
 * viewed flag from a local Realm lookup. The repository is received as its concrete implementation
 * and kept behind the AdRepository interface.
 */
package tj.somon.somontj.domain.advert.interactor;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

import tj.somon.somontj.domain.advert.repository.AdRepository;
import tj.somon.somontj.domain.advert.repository.AdRepositoryImpl;
import tj.somon.somontj.domain.entity.UserViewModel;
import tj.somon.somontj.favorite.Favorites;
import tj.somon.somontj.model.LiteAd;
import tj.somon.somontj.model.Suggested;
import tj.somon.somontj.model.Viewed;
import tj.somon.somontj.model.advert.AdType;
import tj.somon.somontj.model.advert.AdTypeInfo;
import tj.somon.somontj.model.data.server.response.SuggestCategoryRemote;
import tj.somon.somontj.realm.SafeRealm;

@Deprecated
public class AdvertInteractor {

    private final AdRepository mAdRepository;

    @Inject
    public AdvertInteractor(AdRepositoryImpl adRepositoryImpl) {
        mAdRepository = adRepositoryImpl;
    }

    /**
     * Maps each Advert emitted by the repository to one LiteAd, in order. Favorite and viewed
     * flags are read when each item is mapped, so changes made later do not reach items already
     * emitted.
     */
    public Observable<LiteAd> recommendationsLiteAd(int page) {
        return mAdRepository.recommendations(page)
                .map(ad -> {
                    LiteAd lite = new LiteAd();

                    final int adId = ad.getAdId();
                    lite.setId(adId);
                    lite.setCategory(ad.getCategory());
                    // Key example: for ad 42 this yields "recommendation.1.42." with a trailing
                    // dot, because a non-premium key ends in an empty suffix.
                    lite.setInternalKey(buildInternalKey("recommendation", 1, false, adId));
                    lite.setTitle(ad.getTitle());
                    // A missing price stays missing instead of failing the stream.
                    lite.setPrice(ad.getPrice() == null ? null : ad.getPrice().toPlainString());
                    lite.setPremium(ad.isInPremium());
                    lite.setTop(ad.isInTop());

                    // Copy the domain author into the legacy user model. The feed's author carries
                    // no social links, so those stay unset.
                    UserViewModel author = ad.getAuthor();
                    // The author must be non-null: a null author throws here and ends the whole
                    // stream with an error.
                    tj.somon.somontj.model.User user = new tj.somon.somontj.model.User();
                    user.setId(author.getId());
                    user.setAccountType(author.getAccountType());
                    user.setCompanyName(author.getCompanyName());
                    user.setContactPhone(author.getContactPhone());
                    user.setHasEmail(author.getHasEmail());
                    user.setJoined(author.getJoined());
                    user.setLegalName(author.getLegalName());
                    user.setLogo(author.getLogo());
                    user.setName(author.getName());
                    user.setPhone(author.getPhone());
                    user.setWebsite(author.getWebsite());
                    user.setVerified(author.isVerified());
                    lite.setUser(user);

                    lite.setThumbUrl(ad.getAdImage());
                    // Favorite state is read from the shared Favorites store and not from the
                    // server item.
                    lite.setFavorite(Favorites.isFavorite(adId));
                    // A Realm instance is opened for each ad on the thread running this map and
                    // closed by try-with-resources. The ad counts as viewed when any Viewed row
                    // has the same id.
                    try (Realm realm = SafeRealm.get().getRealm()) {
                        lite.setViewed(realm.where(Viewed.class).equalTo("id", adId).findFirst() != null);
                    }
                    return lite;
                });
    }

    /**
     * Passing -1 as rubricId makes the repository leave out the rubric_type filter.
     */
    public Single<List<Suggested>> suggestedByImage(int adId, int rubricId) {
        return mAdRepository.suggestedByImage(adId, rubricId);
    }

    public Single<SuggestCategoryRemote> suggestedByText(final String refText, int rubric) {
        return mAdRepository.suggestedByText(refText, rubric);
    }

    public Single<List<AdType>> rubricTypes() {
        return mAdRepository.rubricTypes();
    }

    public Single<AdTypeInfo> rubricTypeInfo(int id) {
        return mAdRepository.rubricTypeInfo(id);
    }

    /**
     * Builds a key as prefix.mode.adId.suffix, where the suffix is "top" for premium and empty
     * otherwise. For example, ("recommendation", 1, true, 7) gives "recommendation.1.7.top".
     */
    private static String buildInternalKey(String prefix, int mode, boolean premium, int adId) {
        String premiumStr = premium ? "top" : "";
        return prefix + "." + mode + "." + adId + "." + premiumStr;
    }
}
