/*
 * A SolnetiaException fixed to REQUEST_MODEL_FAILED, carrying code 151 and that description.
 */
package com.solnetia.common.util.exception

import com.solnetia.common.util.exception.type.ExceptionType.REQUEST_MODEL_FAILED

internal class SolnetiaRequestModelException : SolnetiaException(REQUEST_MODEL_FAILED)
