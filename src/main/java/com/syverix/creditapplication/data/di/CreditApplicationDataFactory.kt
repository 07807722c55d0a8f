/*
 * Builds the credit-application repository by wrapping the given Ktor client in a
 * CreditApplicationApi and pairing it with new form and request mappers. A non-null client is the
 * only way to get a repository, and isDebug does not change which branch is taken.
 */
package com.syverix.creditapplication.data.di

import com.syverix.creditapplication.data.remote.api.CreditApplicationApi
import com.syverix.creditapplication.data.remote.mapper.CreditApplicationRequestMapper
import com.syverix.creditapplication.data.remote.mapper.CreditFormMapper
import com.syverix.creditapplication.data.repository.CreditApplicationRepositoryImpl
import com.syverix.creditapplication.domain.repository.CreditApplicationRepository
import io.ktor.client.HttpClient

fun createCreditApplicationRepository(
    isDebug: Boolean,
    httpClient: HttpClient?,
): CreditApplicationRepository =
    when {
        // With a null client, control falls to error(), which throws IllegalStateException, so
        // callers get an exception rather than a repository.
        httpClient != null -> CreditApplicationRepositoryImpl(
            api = CreditApplicationApi(httpClient),
            formMapper = CreditFormMapper(),
            requestMapper = CreditApplicationRequestMapper(),
        )
        else -> error("HttpClient is required for release builds")
    }
