package com.solnetia.common.util.exception

import com.solnetia.common.util.exception.type.ExceptionType.MODEL_NOT_FOUND

/**
 * An exception thrown when requested model was not found.
 */
internal class SolnetiaModelNotFoundException : SolnetiaException(MODEL_NOT_FOUND)
