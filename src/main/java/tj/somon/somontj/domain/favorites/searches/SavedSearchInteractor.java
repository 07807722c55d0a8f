/*
 * Turns saved searches into filters and back, and wraps the search repository calls for listing,
 * saving, deleting and switching notifications. buildRawQuery writes an AdFilter as a sorted query
 * string, and toFilter parses that string back into an AdFilter. getSavedSearch depends on this
 * round trip: it matches each stored raw query against a given filter after both are rebuilt with
 * the order set to "relevant". Save and delete log an analytics event only once the repository
 * call completes, then reload the list with favoriteSearch(false). clearSavedSearch empties the
 * local Realm copy.
 */
package tj.somon.somontj.domain.favorites.searches;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.google.common.collect.HashMultimap;
import com.google.common.primitives.Ints;
import com.google.common.primitives.Longs;
import com.syverix.domain.LocationFilter;
import com.syverix.presentation.locationfilter.LocationFilterTable;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.realm.Realm;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

import okhttp3.HttpUrl;

import org.jetbrains.annotations.NotNull;

import tj.somon.somontj.favorite.SavedSearchWorker;
import tj.somon.somontj.model.City;
import tj.somon.somontj.model.SavedSearchRealmModel;
import tj.somon.somontj.realm.Cities;
import tj.somon.somontj.realm.SafeRealm;
import tj.somon.somontj.retrofit.response.LocationArea;
import tj.somon.somontj.retrofit.response.MapPolygon;
import tj.somon.somontj.statistic.AnalyticsType;
import tj.somon.somontj.statistic.Event;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.ui.filter.AdCity;
import tj.somon.somontj.ui.filter.AdFilter;
import tj.somon.somontj.ui.filter.MapRegion;

/**
 * Holds no state beyond its two injected collaborators; only the district lookup in toFilter and
 * clearSavedSearch touch Realm.
 */
public class SavedSearchInteractor {

    public final SearchRepository mSearchRepository;
    public final EventTracker eventTracker;

    @Inject
    public SavedSearchInteractor(SearchRepository aSearchRepository, EventTracker eventTracker) {
        mSearchRepository = aSearchRepository;
        this.eventTracker = eventTracker;
    }

    /**
     * Passes aIsCache straight to the repository and keeps only the searches whose parsed raw
     * query equals the given filter. Both sides are rebuilt with order "relevant", so a different
     * sort order never blocks a match. The result may be an empty list, and a district parameter
     * costs a Realm lookup for each stored search.
     */
    public Single<List<SavedSearchModel>> getSavedSearch(AdFilter filter, boolean aIsCache) {
        return mSearchRepository.favoriteSearch(aIsCache)
                .toObservable()
                .flatMapIterable(it -> it)
                .filter(savedSearchModel -> new AdFilter.Builder().withFilter(toFilter(savedSearchModel.getRawQuery())).withOrder("relevant").build()
                        .equals(new AdFilter.Builder().withFilter(filter).withOrder("relevant").build()))
                .toList();
    }

    /**
     * Converting to Observable and back with firstOrError keeps the single value, and a failed
     * repository call passes through as an error.
     */
    public Single<SavedSearchModel> switchNotification(int aSavedSearch, boolean aIsActive) {
        return mSearchRepository.switchNotification(aSavedSearch, aIsActive)
                .toObservable()
                .firstOrError();
    }

    /**
     * buildRawQuery runs as soon as this method is called, not when the result is subscribed, so a
     * bad filter fails here. Once the save completes, the addition is logged and the list is
     * reloaded with aIsCache false, filtered down to the searches matching aAdFilter.
     */
    public Single<List<SavedSearchModel>> storeSearch(AdFilter aAdFilter) {
        String rawQuery = buildRawQuery(aAdFilter);
        return mSearchRepository.saveSearch(rawQuery)
                .doOnComplete(() -> eventTracker.logEvent(Event.AddSearchToFavourites.INSTANCE, AnalyticsType.DEFAULT))
                .andThen(getSavedSearch(aAdFilter, false));
    }

    public Completable resetNewAdCount(int aId) {
        // Runs the moment this method is called, before the returned Completable is subscribed and
        // even if it never is.
        SavedSearchWorker.startNow();
        return mSearchRepository.resetNewAdsCount(aId);
    }

    public Single<List<SavedSearchModel>> loadFavoriteSearch() {
        return mSearchRepository.favoriteSearch(false);
    }

    public Completable delete(int aId) {
        // The Completable finishes only after the reload with aIsCache false has also succeeded;
        // the reloaded list itself is discarded.
        return mSearchRepository.delete(aId)
                .doOnComplete(() -> eventTracker.logEvent(Event.RemoveSearchFromFavourites.INSTANCE, AnalyticsType.DEFAULT))
                .andThen(mSearchRepository.favoriteSearch(false)
                        .ignoreElement()
                );
    }

    /**
     * Drops the locally cached saved searches (on logout), so the next cached load goes to the
     * network.
     */
    public void clearSavedSearch() {
        // try-with-resources closes this Realm instance, and executeTransaction commits the delete
        // of every SavedSearchRealmModel row or rolls it back if it throws.
        try (Realm realm = SafeRealm.get().getRealm()) {
            realm.executeTransaction(r -> r.delete(SavedSearchRealmModel.class));
        }
    }

    @NonNull
    public AdFilter getFilterByRawQuery(String rawQuery) {
        return toFilter(rawQuery);
    }

    /**
     * Reads only the first value. An empty list gives null, meaning no bound, and a non-numeric
     * string makes BigDecimal throw NumberFormatException; for example ["1500.50"] gives 1500.50.
     */
    public final BigDecimal parsePrice(List<String> aValues) {
        BigDecimal price = null;
        if (!aValues.isEmpty()) {
            String s = aValues.get(0);
            price = new BigDecimal(s);
        }
        return price;
    }

    /**
     * Reverses buildRawQuery. The raw query, which starts with "?", is appended to a fixed base
     * URL so that HttpUrl can split and decode it. Known keys fill the builder, or the local
     * holders that are applied after the loop, while every other key goes into queryParams with
     * all its values. Because queryParams is a HashMultimap, repeated key/value pairs collapse to
     * one.
     */
    public final AdFilter toFilter(@NonNull String aRawQuery) {
        AdFilter.Builder builder = new AdFilter.Builder();
        HashMultimap<String, String> queryParams = HashMultimap.create();
        HttpUrl url = HttpUrl.parse("https://www.marketplace.example" + aRawQuery);
        Set<String> parameterNames = url.queryParameterNames();

        List<AdCity> cities = new ArrayList<>();
        // These collect values spread over several parameters (lat, lng and radius, or the four
        // map corners) and reach the builder once, after the loop.
        LocationFilterTable sLocationFilter = new LocationFilterTable();
        LocationArea location = new LocationArea();
        MapRegion mapRegion = new MapRegion(null, null, null, null);
        MapPolygon polygon = null;

        for (String name : parameterNames) {
            List<String> values = url.queryParameterValues(name);
            switch (name) {
                // Only the first q value is used, and a search string also sets the order to
                // "relevant".
                case "q":
                    if (!values.isEmpty()) {
                        builder.withSearchString(values.get(0));
                        builder.withOrder("relevant");
                    }
                    break;
                case "cities":
                    // Each value may hold a comma-separated list; for example cities=3,7 adds
                    // AdCity 3 and AdCity 7.
                    for (int id : parseInts(values)) {
                        cities.add(new AdCity(id));
                    }
                    break;
                case "city_districts":
                    // District ids arrive without their city, so each one is looked up in Realm to
                    // find the City that owns it. Districts of the same city are grouped into one
                    // AdCity keyed by city id, and ids with no matching City are dropped.
                    int[] districtsIds = parseInts(values);
                    SparseArray<AdCity> savedCities = new SparseArray<>();
                    try (Realm realm = SafeRealm.get().getRealm()) {
                        for (int id : districtsIds) {
                            City city = realm.where(City.class).equalTo("city_districts.id", id).findFirst();
                            if (city != null) {
                                int cityId = city.getId();
                                AdCity adCity = savedCities.get(cityId);
                                if (adCity == null) {
                                    adCity = new AdCity(cityId);
                                    savedCities.put(cityId, adCity);
                                }
                                adCity.addDistrict(id);
                            }
                        }
                    }
                    // SparseArray yields its values in ascending key order, so these cities are
                    // appended in ascending city id order.
                    for (int i = 0; i < savedCities.size(); i++) {
                        cities.add(savedCities.valueAt(i));
                    }
                    break;
                // Each single-valued coordinate parameter reads its first value; an empty list
                // throws IndexOutOfBoundsException and a non-numeric string throws
                // NumberFormatException.
                case "lat":
                    location.setLatitude(Double.parseDouble(values.get(0)));
                    break;
                case "lng":
                    location.setLongitude(Double.parseDouble(values.get(0)));
                    break;
                case "radius":
                    location.setRadius(Integer.parseInt(values.get(0)));
                    break;
                case "sw_lat":
                    // The four corners fill mapRegion one by one; the region is applied only if
                    // sw_lat was present.
                    mapRegion.setSouthWestLatitude(Double.parseDouble(values.get(0)));
                    break;
                case "sw_lon":
                    mapRegion.setSouthWestLongitude(Double.parseDouble(values.get(0)));
                    break;
                case "ne_lat":
                    mapRegion.setNorthEastLatitude(Double.parseDouble(values.get(0)));
                    break;
                case "ne_lon":
                    mapRegion.setNorthEastLongitude(Double.parseDouble(values.get(0)));
                    break;
                case "location":
                    // Decoded a second time because buildRawQuery URL-encodes the ids before the
                    // builder adds its own encoding.
                    List<String> locationValues = new ArrayList<>();
                    for (String item : values) {
                        locationValues.add(URLDecoder.decode(item));
                    }
                    // Each id becomes a LocationFilter that carries only the id, with empty
                    // strings, -1L, false, 0 and null in its other fields.
                    for (long id : parseLongs(locationValues)) {
                        sLocationFilter.add(new LocationFilter(id, "", "", -1L, false, 0, "", null));
                    }
                    break;
                case "price_min":
                    builder.withMinPrice(parsePrice(values));
                    break;
                case "price_max":
                    builder.withMaxPrice(parsePrice(values));
                    break;
                case "only_exchange":
                    if (!values.isEmpty()) {
                        String exchange = values.get(0);
                        // Only the exact string "1" turns exchange-only on; any other value sets
                        // it to false.
                        builder.withOnlyExchange("1".equals(exchange));
                    }
                    break;
                case "rubric":
                    if (!values.isEmpty()) {
                        String rubric = values.get(0);
                        // A non-numeric rubric throws NumberFormatException.
                        builder.withCategory(Integer.parseInt(rubric));
                    }
                    break;
                case "polygon":
                    // Decoded a second time because buildRawQuery URL-encodes the polygon before
                    // the builder adds its own encoding.
                    polygon = new MapPolygon(URLDecoder.decode(values.get(0)));
                    break;
                case "ordering":
                    // ordering is not restored from the saved query
                    break;
                default:
                    // Keys not handled above are kept as they are, so buildRawQuery writes them
                    // back out unchanged.
                    for (String item : values) {
                        queryParams.put(name, item);
                    }
            }
        }

        // Only sw_lat decides whether the region is applied, so a region missing other corners
        // still reaches the builder with those fields null.
        if (mapRegion.getSouthWestLatitude() != null) {
            builder.withCoordinate(mapRegion);
        }
        // The location is applied only when its radius is positive; lat and lng without a radius
        // are ignored.
        if (location.getRadius() > 0) {
            builder.withLocation(location);
        }
        if (polygon != null) {
            builder.withMapPolygon(polygon);
        }
        // Cities, extra parameters and the location filter are always set, possibly empty.
        return builder.withCities(cities)
                .withQueryParams(queryParams)
                .withLocationFilter(sLocationFilter)
                .build();
    }

    @NotNull
    public final int[] parseInts(List<String> aValues) {
        // Each id grows the array by one through Ints.concat. For example ["1,2", "5"] gives [1,
        // 2, 5], and an empty list gives an empty array. An empty string or non-numeric piece
        // throws NumberFormatException.
        int[] districtsIds = new int[0];
        for (String ids : aValues) {
            String[] splitted = ids.split(",");
            for (String idStr : splitted) {
                districtsIds = Ints.concat(districtsIds, new int[]{ Integer.parseInt(idStr)});
            }
        }
        return districtsIds;
    }

    @NotNull
    public final long[] parseLongs(List<String> aValues) {
        // Same splitting as parseInts, into longs for location ids.
        long[] locationIds = new long[0];
        for (String ids : aValues) {
            String[] splittedIds = ids.split(",");
            for (String idStr : splittedIds) {
                locationIds = Longs.concat(locationIds, new long[]{ Long.parseLong(idStr)});
            }
        }
        return locationIds;
    }

    @NonNull
    public final String buildRawQuery(AdFilter aAdFilter) {
        HttpUrl.Builder builder = HttpUrl.parse("https://www.marketplace.example").newBuilder();

        // Cities with no district chosen are written by city id and chosen districts by district
        // id alone; toFilter regroups the districts under their cities through Realm.
        final int[] cityIds = Cities.toIdCitiesWithoutDistricts(aAdFilter.getCities());
        final int[] districtIds = Cities.toIdDistricts(aAdFilter.getCities());

        List<QueryParam> queryParams = new ArrayList<>();

        if (cityIds != null) {
            for (int id : cityIds) {
                queryParams.add(new QueryParam("cities", String.valueOf(id)));
            }
        }

        if (districtIds != null) {
            for (int id : districtIds) {
                queryParams.add(new QueryParam("city_districts", String.valueOf(id)));
            }
        }

        // lat, lng and radius are written together whenever a location exists, even with a zero
        // radius, which toFilter then drops.
        if (aAdFilter.getLocation() != null) {
            queryParams.add(new QueryParam("lat", String.valueOf(aAdFilter.getLocation().getLatitude())));
            queryParams.add(new QueryParam("lng", String.valueOf(aAdFilter.getLocation().getLongitude())));
            queryParams.add(new QueryParam("radius", String.valueOf(aAdFilter.getLocation().getRadius())));
        }

        if (aAdFilter.getMapPolygon() != null) {
            // URLEncoder encodes the polygon here and addQueryParameter encodes it again, which is
            // why toFilter decodes it a second time.
            queryParams.add(new QueryParam("polygon", URLEncoder.encode(aAdFilter.getMapPolygon().getPolygon())));
        }

        if (aAdFilter.getLocationFilter().isNotEmpty()) {
            // Ids are joined with commas; for example ids 12 and 40 give "12,40", which is then
            // URL-encoded before the builder adds its own encoding.
            String ids = "";
            List<LocationFilter> filters = aAdFilter.getLocationFilter().getSelectedLocationFilters();
            for (int i = 0; i < filters.size(); i++) {
                ids += filters.get(i).getId();
                if (i < filters.size() - 1) {
                    ids = ids.concat(",");
                }
            }
            queryParams.add(new QueryParam("location", URLEncoder.encode(ids)));
        }

        // A zero or negative bound is treated as no bound and left out, so toFilter leaves that
        // price unset.
        BigDecimal minPrice = aAdFilter.getMinPrice() != null
                && aAdFilter.getMinPrice().compareTo(BigDecimal.ZERO) > 0
                ? aAdFilter.getMinPrice() : null;
        BigDecimal maxPrice = aAdFilter.getMaxPrice() != null
                && aAdFilter.getMaxPrice().compareTo(BigDecimal.ZERO) > 0
                ? aAdFilter.getMaxPrice() : null;
        // Exchange-only is written only when true, as "1"; false is shown by the parameter being
        // absent.
        Integer onlyExchange = aAdFilter.isOnlyExchange() ? 1 : null;

        if (onlyExchange != null) {
            queryParams.add(new QueryParam("only_exchange", String.valueOf(onlyExchange)));
        }
        if (minPrice != null) {
            queryParams.add(new QueryParam("price_min", minPrice.toString()));
        }
        if (maxPrice != null) {
            queryParams.add(new QueryParam("price_max", maxPrice.toString()));
        }

        int category = aAdFilter.getCategory();
        // A category of -1 is left out of the query.
        if (category != -1) {
            queryParams.add(new QueryParam("rubric", String.valueOf(category)));
        }

        // The four corners are written as a set when the map filter is on, and toFilter reads them
        // back into one MapRegion.
        if (aAdFilter.isMapFilter()) {
            MapRegion mapRegion = aAdFilter.getMapRegion();
            Double[] doubles = {
                    mapRegion == null ? null : mapRegion.getSouthWestLatitude(),
                    mapRegion == null ? null : mapRegion.getSouthWestLongitude(),
                    mapRegion == null ? null : mapRegion.getNorthEastLatitude(),
                    mapRegion == null ? null : mapRegion.getNorthEastLongitude()
            };

            queryParams.add(new QueryParam("sw_lat", String.valueOf(doubles[0])));
            queryParams.add(new QueryParam("sw_lon", String.valueOf(doubles[1])));
            queryParams.add(new QueryParam("ne_lat", String.valueOf(doubles[2])));
            queryParams.add(new QueryParam("ne_lon", String.valueOf(doubles[3])));
        }

        // Extra parameters kept by toFilter are written back here with every value.
        for (Map.Entry<String, String> entry : aAdFilter.getQueryParams().entries()) {
            String key = entry.getKey();
            String value = entry.getValue();
            queryParams.add(new QueryParam(key, value));
        }

        String searchQuery = aAdFilter.getSearchString();
        if (!TextUtils.isEmpty(searchQuery)) {
            queryParams.add(new QueryParam("q", searchQuery));
        }

        // Sorting is by key, then by value: (rubric,5), (cities,9) and (cities,3) become cities=3,
        // cities=9, rubric=5.
        Collections.sort(queryParams);
        for (QueryParam queryParam : queryParams) {
            builder.addQueryParameter(queryParam.key, queryParam.value);
        }
        // The result holds only the query, prefixed with "?", which is the form toFilter appends
        // to its base URL.
        return "?" + builder.build().query();
    }

    /**
     * Key/value pair that buildRawQuery sorts before adding to the URL; compareTo orders by key,
     * then by value.
     */
    public class QueryParam implements Comparable<QueryParam> {
        public final String key;
        public final String value;

        public QueryParam(String aKey, String aValue) {
            key = aKey;
            value = aValue;
        }

        @Override
        public int compareTo(QueryParam o) {
            int compareValue = this.key.compareTo(o.key);
            if (compareValue == 0) {
                return this.value.compareTo(o.value);
            }
            return compareValue;
        }

        /**
         * hashCode and equals look at the key alone, so two parameters with the same key but
         * different values are equal.
         */
        @Override
        public int hashCode() {
            return key != null ? key.hashCode() : 0;
        }

        @Override
        public boolean equals(Object aO) {
            if (this == aO) return true;

            if (aO == null || getClass() != aO.getClass()) return false;

            QueryParam that = (QueryParam) aO;

            return Objects.equals(key, that.key);
        }
    }
}
