/*
 * A SolnetiaException fixed to ILLEGAL_MODEL_NAME, carrying code 112 and that description.
 */
package com.solnetia.common.util.exception

import com.solnetia.common.util.exception.type.ExceptionType.ILLEGAL_MODEL_NAME

internal class SolnetiaIllegalModelNameException : SolnetiaException(ILLEGAL_MODEL_NAME)
