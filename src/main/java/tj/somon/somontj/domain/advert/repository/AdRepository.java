package tj.somon.somontj.domain.advert.repository;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import tj.somon.somontj.domain.entity.Advert;
import tj.somon.somontj.model.Suggested;
import tj.somon.somontj.model.advert.AdType;
import tj.somon.somontj.model.advert.AdTypeInfo;
import tj.somon.somontj.model.data.server.response.SuggestCategoryRemote;

/**
 * Legacy advert look-ups behind the deprecated domain.advert AdvertInteractor.
 */
@Deprecated
public interface AdRepository {

    /** One emission per recommended advert of the given page. */
    Observable<Advert> recommendations(int page);

    /** rubricId -1 means no rubric filter. */
    Single<List<Suggested>> suggestedByImage(int adId, int rubricId);

    Single<SuggestCategoryRemote> suggestedByText(String refText, int rubric);

    Single<List<AdType>> rubricTypes();

    Single<AdTypeInfo> rubricTypeInfo(int id);
}
