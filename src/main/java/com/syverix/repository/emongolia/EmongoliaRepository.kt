/*
 * Contract for fetching an authorization redirect URL, unbinding the account and looking up
 * per-user statuses.
 */
package com.syverix.repository.emongolia

import tj.somon.somontj.model.EmongoliaInfoUser

interface EmongoliaRepository {

    suspend fun getAuthRedirectUrl(): String

    suspend fun unbindAccount()

    suspend fun emongoliaStatus(userIds: List<Int>): List<EmongoliaInfoUser>
}
