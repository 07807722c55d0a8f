package com.solnetia.common.util.exception

import com.solnetia.common.util.exception.type.ExceptionType.UNEXPECTED_REQUEST_ERROR

/**
 * An exception thrown when request fails for unknown reasons.
 */
internal class SolnetiaUnexpectedException : SolnetiaException(UNEXPECTED_REQUEST_ERROR)
