package com.solnetia.common.util.exception

import com.solnetia.common.util.exception.type.ExceptionType.INVALID_TOKEN

/**
 * Invalid token exception
 * [token] - the invalid token
 */
internal class SolnetiaInvalidTokenException(
    val token: String = ""
) : SolnetiaException(INVALID_TOKEN, token)
