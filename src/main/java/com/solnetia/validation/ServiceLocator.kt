package com.solnetia.validation

import com.solnetia.userinfo.Repositories
import com.solnetia.userinfo.UserInfoRepository

/** Hands out the SDK's repositories by key. */
internal object ServiceLocator {
    fun get(key: Repositories): UserInfoRepository? = key.create(null)
}
