package com.syverix.repository.mypackeges

import javax.inject.Inject

import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.model.MyPackages

class MyPackagesRepositoryImpl @Inject constructor(
    private val repository: MyPackagesRepositoryRemote,
) : MyPackagesRepository {

    /**
     * The remote model is converted here, so callers only get MyPackages.
     */
    override suspend fun getMyPackages(): MyPackages =
        repository.getMyPackages().toDomain()

}
