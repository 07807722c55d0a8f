/*
 * A SolnetiaException fixed to SCOPE_UNAVAILABLE, carrying code 198 and that description.
 */
package com.solnetia.common.util.exception

import com.solnetia.common.util.exception.type.ExceptionType.SCOPE_UNAVAILABLE

internal class SolnetiaScopeUnavailableException : SolnetiaException(SCOPE_UNAVAILABLE)
