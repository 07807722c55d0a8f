package com.syverix.repository.mypackeges

import javax.inject.Inject

import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.retrofit.response.MyPackagesRemote

class MyPackagesRepositoryRemoteImpl @Inject constructor(
    private val api: ApiService,
) : MyPackagesRepositoryRemote {

    /**
     * Passes straight through to the API; failures propagate to the caller unhandled.
     */
    override suspend fun getMyPackages(): MyPackagesRemote =
        api.getMyPackages()
}
