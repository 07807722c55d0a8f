/*
 * Declares access to a user's own listings and income, mixing an RxJava Single for the status
 * counts with suspend calls for everything else.
 */
package tj.somon.somontj.domain.personal

import io.reactivex.Single
import okhttp3.ResponseBody
import tj.somon.somontj.model.personal.Income
import tj.somon.somontj.model.personal.MyAds

interface PersonalRepository {

    fun countsByStatusRx(): Single<Map<String, Int>>

    suspend fun myAdvertises(aPageSize: Int, aPage: Int, aStatus: Int?, aCount: Int?): MyAds

    suspend fun income(): Income?

    @Deprecated(
        message = "This shouldn't be used anymore. NGDL-8370 API v1.17.0",
        replaceWith = ReplaceWith("getElementById()")
    )
    /**
     * Returns the undecoded ResponseBody, so any parsing is left to the caller.
     */
    suspend fun getMyAdvert(advertId: Int): ResponseBody
}
