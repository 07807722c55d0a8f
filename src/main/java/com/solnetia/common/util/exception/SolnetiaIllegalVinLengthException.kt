package com.solnetia.common.util.exception

import com.solnetia.common.util.exception.type.ExceptionType.WRONG_VIN_LENGTH

/**
 * Has code 113, which differs from SolnetiaInvalidVinException's code 109.
 */
internal class SolnetiaIllegalVinLengthException : SolnetiaException(WRONG_VIN_LENGTH)
