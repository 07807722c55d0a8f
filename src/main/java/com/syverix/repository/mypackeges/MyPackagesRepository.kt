/*
 * Contract for loading MyPackages as a domain model, suspending until done.
 */
package com.syverix.repository.mypackeges

import tj.somon.somontj.model.MyPackages

interface MyPackagesRepository {
    suspend fun getMyPackages(): MyPackages
}
