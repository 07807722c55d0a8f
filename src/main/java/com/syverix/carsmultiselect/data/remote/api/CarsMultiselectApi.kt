/*
 * Declares the two GET endpoints of the multiselect service. Paths are relative to the Ktorfit
 * base URL, and each params entry becomes a query parameter.
 */
package com.syverix.carsmultiselect.data.remote.api

import com.syverix.carsmultiselect.data.remote.dto.MultiselectCatalogDto
import com.syverix.carsmultiselect.data.remote.dto.MultiselectCountDto
import de.jensklingenberg.ktorfit.http.GET
import de.jensklingenberg.ktorfit.http.QueryMap

interface CarsMultiselectApi {
    @GET("adverts/multiselect/catalog/")
    suspend fun getCatalog(@QueryMap params: Map<String, String>): MultiselectCatalogDto

    @GET("adverts/multiselect/count/")
    suspend fun getCount(@QueryMap params: Map<String, String>): MultiselectCountDto
}
