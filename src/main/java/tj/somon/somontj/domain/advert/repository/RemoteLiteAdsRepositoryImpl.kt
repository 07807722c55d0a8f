/*
 * Turns an ad filter into server query parameters and uses them to fetch listing pages and the
 * total advert count through the API service; it also passes gallery and recommendation requests
 * straight through. Every filtered request goes through createQueryMap, which collects the
 * parameters in a multimap. allTypeAdverts uses that map only when there is no nextPage, because a
 * non-empty nextPage is followed as a path instead. Both count methods read the total from a
 * response header, not the body. createMultiselectContextParams reuses the same map without the
 * category, mode and paging keys.
 */
package tj.somon.somontj.domain.advert.repository

import com.google.common.collect.HashMultimap
import io.reactivex.Single
import java.math.BigDecimal
import javax.inject.Inject
import tj.somon.somontj.model.AllTypeLiteAdsPage
import tj.somon.somontj.model.data.server.response.CustomGalleryRemote
import tj.somon.somontj.model.data.server.response.RecommendationRemote
import tj.somon.somontj.model.interactor.ads.PageInfo
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.ui.filter.AdFilter
import tj.somon.somontj.utils.WrappedMultiMap

class RemoteLiteAdsRepositoryImpl @Inject constructor(
    private val apiService: ApiService
) : RemoteLiteAdsRepository {

    /**
     * Emits the integer from the "count" response header, so "42" gives 42. An unsuccessful
     * response or an unparsable header makes the Single fail with a generic exception. A missing
     * header turns into the text "null" through toString, which also fails to parse.
     */
    fun advertCount(filter: AdFilter): Single<Int> {
        return apiService.countAdverts(createQueryMap(filter))
            .map { response ->
                if (response.isSuccessful) {
                    try {
                        return@map response.headers().get("count")
                            .toString().toInt()
                    } catch (ignore: NumberFormatException) {
                    }
                }
                throw Exception("server error")
            }
    }

    /**
     * Same header parsing as advertCount, but it suspends and throws directly instead of failing a
     * Single.
     */
    suspend fun advCount(filter: AdFilter): Int {
        val response = apiService.advertsCount(createQueryMap(filter))
        if (response.isSuccessful) {
            try {
                return response.headers().get("count")
                    .toString().toInt()
            } catch (ignore: NumberFormatException) {
            }
        }

        throw Exception("server error")
    }

    fun allTypeAdverts(filter: AdFilter, pageInfo: PageInfo): Single<AllTypeLiteAdsPage> {
        // A non-empty nextPage is appended to the listing path and the filter is ignored.
        // Otherwise the filter and page info are sent as query parameters.
        return when (pageInfo.nextPage.length > 0) {
            true -> apiService.allTypeAdverts("items/listing/" + pageInfo.nextPage)
            else -> apiService.allTypeAdverts(createQueryMap(filter, pageInfo))
        }
    }

    fun customGallery(): Single<List<CustomGalleryRemote>> = apiService.customGallery()

    fun recommendations(): Single<List<RecommendationRemote>> = apiService.recommendations()

    companion object {

        fun createQueryMap(filter: AdFilter, pageInfo: PageInfo? = null): Map<String, String> {
            // A HashMultimap keeps several values per key but stores an identical key and value
            // pair only once.
            val queryParams = HashMultimap.create<String, String>()

            val regions = filter.cities
            val cityIds = mutableListOf<Int>()
            val districts = mutableListOf<Int>()

            // Cities with selected districts are sent as districts only
            regions?.forEach {
                // A city that has districts contributes only its districts. For example, city 2
                // with no districts plus a city with districts 5 and 7 gives cities "2" and
                // city_districts "5,7".
                when (it.districts.isNotEmpty()) {
                    true -> districts.addAll(it.districts.toList())
                    else -> cityIds.add(it.cityId)
                }
            }

            if (filter.locationFilter.isNotEmpty()) {
                queryParams.put(
                    "location",
                    filter.locationFilter.selectedLocationFilters.map { it.id }.joinToString(",")
                )
            }

            // Zero or negative bounds send no price key.
            val minPrice = filter.minPrice?.takeIf { it > BigDecimal.ZERO }
            val maxPrice = filter.maxPrice?.takeIf { it > BigDecimal.ZERO }
            val isOnlyExchange = if (filter.isOnlyExchange) "1" else "0"
            val mapRegion = filter.mapRegion
            val selectedCategory = filter.category
            val selectedCarCategories = filter.carsMultiselect

            // A category of -1 adds no rubric key.
            if (selectedCategory != -1) {
                queryParams.put("rubric", selectedCategory.toString())
            }

            if (selectedCarCategories.isNotEmpty()) {
                queryParams.put("category_ids", selectedCarCategories.joinToString(",") { it.id.toString() })
            }

            if (cityIds.isNotEmpty()) {
                queryParams.put("cities", cityIds.joinToString(","))
            }

            if (districts.isNotEmpty()) {
                queryParams.put("city_districts", districts.joinToString(","))
            }

            queryParams.put("ordering", filter.order)

            if (minPrice != null) {
                // toPlainString avoids exponent notation, so 1E+3 is sent as "1000".
                queryParams.put("price_min", minPrice.toPlainString())
            }

            if (maxPrice != null) {
                queryParams.put("price_max", maxPrice.toPlainString())
            }

            filter.searchString?.let { queryParams.put("q", it) }

            queryParams.put("only_exchange", isOnlyExchange)

            // other_regions is set to 1 only when there is no map region, so it never collides
            // with the 0 set in the map region block below.
            if (filter.isOtherRegion && mapRegion == null) {
                queryParams.put("other_regions", "1")
            }
            // On a multimap, put adds a value rather than replacing one. The default light mode is
            // therefore added only when the filter's own parameters, merged at the end, have no
            // mode.
            if ("mode" !in filter.queryParams.keys()) {
                queryParams.put("mode", "light")
            }

            filter.location?.let {
                queryParams.put("lat", it.latitude.toString())
                queryParams.put("lng", it.longitude.toString())
                queryParams.put("radius", it.radius.toString())
            }

            filter.mapPolygon?.let {
                queryParams.put("polygon", it.polygon)
            }

            mapRegion?.let {
                it.southWestLatitude?.let { value -> queryParams.put("sw_lat", value.toString()) }
                it.southWestLongitude?.let { value -> queryParams.put("sw_lon", value.toString()) }
                it.northEastLatitude?.let { value -> queryParams.put("ne_lat", value.toString()) }
                it.northEastLongitude?.let { value -> queryParams.put("ne_lon", value.toString()) }
                // A map region always forces other_regions to 0, whatever isOtherRegion says.
                queryParams.put("other_regions", "0")
            }

            // c, page_size and page are sent only when page info is given, as in a first-page
            // listing request.
            pageInfo?.let {
                if (it.loadedItemsCount != null) {
                    queryParams.put(
                        "c",
                        it.loadedItemsCount.toInt().toString()
                    )
                }
            }
            queryParams.put("no_limit", "1")
            pageInfo?.let { queryParams.put("page_size", it.pageSize.toString()) }
            pageInfo?.let {
                if (it.page != null) {
                    queryParams.put("page", it.page.toInt().toString())
                }
            }

            // The filter's extra parameters come last and sit beside any values already stored
            // under the same key; they do not overwrite them.
            for (entry: Map.Entry<String, String> in filter.queryParams.entries()) {
                queryParams.put(entry.key, entry.value)
            }

            return WrappedMultiMap(queryParams)
        }

        fun createMultiselectContextParams(filter: AdFilter): Map<String, String> {
            val excludeKeys = setOf(
                "rubric",
                "category_ids",
                "mode",
                "no_limit",
                "page",
                "page_size",
                "c"
            )

            // Built without page info, so page, page_size and c never appear here. The exclusion
            // list still strips the fixed no_limit and mode as well as the category keys.
            val fullQueryParams = createQueryMap(filter)

            return fullQueryParams
                .filterKeys { it !in excludeKeys }
        }
    }
}
