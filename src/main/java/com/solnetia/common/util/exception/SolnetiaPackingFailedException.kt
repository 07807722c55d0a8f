/*
 * A SolnetiaException fixed to PACKING_FAILED, carrying code 168 and that description.
 */
package com.solnetia.common.util.exception

import com.solnetia.common.util.exception.type.ExceptionType.PACKING_FAILED

internal class SolnetiaPackingFailedException : SolnetiaException(PACKING_FAILED)
