package com.solnetia.common.util.exception

import com.solnetia.common.util.exception.type.ExceptionType.INVALID_VIN

/**
 * Has code 109, which differs from SolnetiaIllegalVinLengthException's code 113.
 */
internal class SolnetiaInvalidVinException : SolnetiaException(INVALID_VIN)
