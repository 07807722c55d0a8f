/*
 * Data-source contract that returns the raw MyPackagesRemote response before any domain mapping.
 */
package com.syverix.repository.mypackeges

import tj.somon.somontj.retrofit.response.MyPackagesRemote

interface MyPackagesRepositoryRemote {
    suspend fun getMyPackages(): MyPackagesRemote
}
