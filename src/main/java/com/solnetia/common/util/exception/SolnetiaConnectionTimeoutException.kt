/*
 * A SolnetiaException fixed to CONNECTION_TIMEOUT, so its code is always 1006.
 */
package com.solnetia.common.util.exception

import com.solnetia.common.util.exception.type.ExceptionType.CONNECTION_TIMEOUT

internal class SolnetiaConnectionTimeoutException : SolnetiaException(CONNECTION_TIMEOUT)
