package com.solnetia.common.util.exception

import com.solnetia.common.util.exception.type.ExceptionType.INITIALIZATION_EXCEPTION

/**
 * SolnetiaSDK initialization exception
 */
internal class SolnetiaInitializationException : SolnetiaException(INITIALIZATION_EXCEPTION)
