/*
 * Fetches advert data from ApiService and reshapes it for the domain layer. The recommendation
 * feed is flattened from a page into single Advert emissions, with prices, images, dates and
 * author converted along the way. Image suggestions are mapped to domain objects. Text suggestions
 * and rubric types are returned exactly as the API gives them.
 */
package tj.somon.somontj.domain.advert.repository;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import tj.somon.somontj.domain.MappersKt;
import tj.somon.somontj.domain.entity.Advert;
import tj.somon.somontj.domain.remote.ImagesModel;
import tj.somon.somontj.domain.remote.RecommendationPage;
import tj.somon.somontj.helper.ApiConverter;
import tj.somon.somontj.model.AppCustomization;
import tj.somon.somontj.model.Suggested;
import tj.somon.somontj.model.advert.AdType;
import tj.somon.somontj.model.advert.AdTypeInfo;
import tj.somon.somontj.model.data.server.response.SuggestCategoryRemote;
import tj.somon.somontj.model.interactor.ExtensionsKt;
import tj.somon.somontj.retrofit.ApiService;

@Deprecated
public class AdRepositoryImpl implements AdRepository {

    private final ApiService mApiService;

    @Inject
    public AdRepositoryImpl(ApiService apiService) {
        mApiService = apiService;
    }

    @Override
    public Observable<Advert> recommendations(int page) {

        // One API page becomes a stream of individual adverts. subscribeOn(io) runs both the
        // request and the per-item mapping on the IO scheduler.
        return mApiService.recommendations(page)
                .map(RecommendationPage::getResults)
                .toObservable()
                .flatMapIterable(items -> items)
                .map(item -> {
                    Advert ad = new Advert();

                    ad.setAdId(item.getId());
                    // A null or empty price becomes null. A non-numeric string makes the
                    // BigDecimal constructor throw, which ends the stream with an error.
                    ad.setPrice(TextUtils.isEmpty(item.getPrice()) ? null : new BigDecimal(item.getPrice()));
                    ad.setCategory(item.getRubric());
                    ad.setTitle(item.getTitle());
                    ad.setInPremium(item.isInPremium());
                    ad.setInTop(item.isInTop());
                    ad.setPriceDescription(item.getPriceDescription());

                    List<ImagesModel> images = item.getImages();
                    // Only the first image's original URL is used. With no images, the ad image
                    // stays unset.
                    if (images != null && images.size() > 0) {
                        ImagesModel first = images.get(0);
                        ad.setAdImage(first.getOrig());
                    }

                    ApiConverter apiConverter = AppCustomization.getApiConverter();
                    // The raise date is preferred. If it is missing or unparseable, the created
                    // date is used instead, so the publication date is null only when both fail.
                    Date publishDate = parseDate(apiConverter, item.getRaiseDate());
                    if (publishDate == null) {
                        ad.setPublicationDate(parseDate(apiConverter, item.getCreatedDate()));
                    } else {
                        ad.setPublicationDate(publishDate);
                    }
                    // Creation time always comes from the created date, even when the publication
                    // date was taken from the raise date.
                    ad.setCreateAt(parseDate(apiConverter, item.getCreatedDate()));

                    ad.setHitCount(item.getHitCount());
                    ad.setPhoneHitCount(item.getPhoneHitcount());

                    ad.setAuthor(ExtensionsKt.toViewModel(item.getUser()));

                    return ad;
                })
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<List<Suggested>> suggestedByImage(final int adId, final int rubricId) {
        // -1 is the "no rubric" sentinel: the query map stays empty and no rubric_type parameter
        // is sent. Rubric 5 sends rubric_type=5.
        Map<String, String> map = new HashMap<>();
        if (rubricId != -1) {
            map.put("rubric_type", String.valueOf(rubricId));
        }
        return mApiService.suggestedByImage(adId, map)
                .map(list -> list.stream().map(MappersKt::toDomain).collect(Collectors.toList()));
    }

    /**
     * Returns null for a null or empty string and for any ParseException. Otherwise it wraps the
     * epoch milliseconds that the app-wide converter parses from the text.
     */
    private Date parseDate(ApiConverter converter, String s) {
        if (TextUtils.isEmpty(s)) return null;
        try {
            return new Date(converter.parseDateAsEpoch(s));
        } catch (ParseException ignored) {
            return null;
        }
    }

    @Override
    public Single<SuggestCategoryRemote> suggestedByText(String refText, int rubric) {
        return mApiService.suggestedByText(refText, rubric);
    }

    @Override
    public Single<List<AdType>> rubricTypes() {
        return mApiService.rubricTypes();
    }

    @Override
    public Single<AdTypeInfo> rubricTypeInfo(int id) {
        return mApiService.rubricTypeInfo(id);
    }
}
