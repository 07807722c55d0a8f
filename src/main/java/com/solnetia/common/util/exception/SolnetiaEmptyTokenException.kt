package com.solnetia.common.util.exception

import com.solnetia.common.util.exception.type.ExceptionType.TOKEN_IS_EMPTY

/**
 * Thrown by SolnetiaSDK.init when the token is blank; its code is 1.
 */
internal class SolnetiaEmptyTokenException : SolnetiaException(TOKEN_IS_EMPTY)
