package com.solnetia.common.util.exception

import com.solnetia.common.util.exception.type.ExceptionType.NO_NETWORK

/**
 * No internet exception.
 */
internal class SolnetiaNetworkConnectionException : SolnetiaException(NO_NETWORK)
