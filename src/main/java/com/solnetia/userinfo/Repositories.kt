package com.solnetia.userinfo

import android.content.Context
import com.solnetia.core.AuthorizationRepository

/**
 * Repositories the SDK hands out by key; each is available only once the SDK holds an access
 * token, else create gives null.
 */
internal enum class Repositories {
    USER_INFO;

    fun create(context: Context?): UserInfoRepository? =
        if (AuthorizationRepository.token != null) UserInfoRepository() else null
}
