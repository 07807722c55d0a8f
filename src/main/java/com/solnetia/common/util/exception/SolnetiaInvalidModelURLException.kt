/*
 * A SolnetiaException fixed to INVALID_MODEL_URL, carrying code 1003 and that description.
 */
package com.solnetia.common.util.exception

import com.solnetia.common.util.exception.type.ExceptionType.INVALID_MODEL_URL

internal class SolnetiaInvalidModelURLException : SolnetiaException(INVALID_MODEL_URL)
