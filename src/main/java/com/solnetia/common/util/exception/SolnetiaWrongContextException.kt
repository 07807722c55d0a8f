package com.solnetia.common.util.exception

import com.solnetia.common.util.exception.type.ExceptionType.WRONG_CONTEXT

/**
 * Thrown by SolnetiaSDK.init for any context that is not an Application; its code is 2.
 */
internal class SolnetiaWrongContextException: SolnetiaException(WRONG_CONTEXT)
