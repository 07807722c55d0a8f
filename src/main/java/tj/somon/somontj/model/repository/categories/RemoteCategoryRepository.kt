/*
 * Forwards each category request to ApiService. The Rx sources are not moved back to another
 * thread here, so callers choose where to observe them. liteTree() suspends and keeps whatever
 * threading the api call has. liteTree and fullTree are getters, so each read builds a new Single.
 */
package tj.somon.somontj.model.repository.categories

import io.reactivex.Single
import javax.inject.Inject
import retrofit2.Response
import tj.somon.somontj.model.Suggested
import tj.somon.somontj.model.data.server.response.CategoryLiteResponse
import tj.somon.somontj.model.data.server.response.CategoryResponse
import tj.somon.somontj.model.data.server.response.CountResponse
import tj.somon.somontj.model.data.server.response.LiteCategoryRemote
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.retrofit.request.FindCategoryIdRequest
import tj.somon.somontj.retrofit.response.FindCategoryIdResponse

/**
 * The category trees and counts from the server. The Rx sources run on the io scheduler.
 */
class RemoteCategoryRepository @Inject constructor(
    private val api: ApiService,
    private val schedulers: SchedulersProvider
) {

    /** The light tree with its response, so callers can honour 304 and the date headers. */
    val liteTree: Single<Response<List<CategoryLiteResponse>>>
        get() = api.getLiteTree().subscribeOn(schedulers.io())

    /**
     * Wrapped in Response like the light tree, so the status and headers stay readable.
     */
    val fullTree: Single<Response<List<CategoryResponse>>>
        get() = api.getFullTree().subscribeOn(schedulers.io())

    suspend fun liteTree(): List<LiteCategoryRemote> = api.liteTree()

    /**
     * cities and districts are passed to the api as given, null included.
     */
    fun categoriesCount(cities: String?, districts: String?): Single<List<CountResponse>> =
        api.itemsCount(cities, districts).subscribeOn(schedulers.io())

    fun getCategoriesByType(typeId: Int): Single<List<Suggested>> =
        api.getSimpleItemsTreeByType(typeId).subscribeOn(schedulers.io())

    /**
     * The link is wrapped in a FindCategoryIdRequest body.
     */
    fun getCategoryIdByLink(link: String): Single<FindCategoryIdResponse> =
        api.getCategoryIdByLink(FindCategoryIdRequest(link)).subscribeOn(schedulers.io())
}
