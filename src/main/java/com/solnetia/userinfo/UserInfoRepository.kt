package com.solnetia.userinfo

import com.solnetia.core.AuthorizationRepository

/**
 * The verified user behind the access token.
 */
internal class UserInfoRepository {
    fun accessToken(): String? = AuthorizationRepository.token

    fun accountId(): String? = AuthorizationRepository.tokenData?.relationship?.user?.data?.id

    /** Marketplace accounts load models with a referer naming their account. */
    fun isMarketplace(): Boolean? = AuthorizationRepository.tokenData?.relationship?.user?.data?.attributes?.roles?.contains("marketplace")

    /** The subjects the token is allowed to act on. */
    fun scopes(): List<String> = AuthorizationRepository.tokenData?.attributes?.scopes?.map { it.subject }.orEmpty()
}
