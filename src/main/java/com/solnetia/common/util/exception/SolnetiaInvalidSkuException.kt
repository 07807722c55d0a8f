/*
 * A SolnetiaException fixed to INCORRECT_SKU, carrying code 132 and that description.
 */
package com.solnetia.common.util.exception

import com.solnetia.common.util.exception.type.ExceptionType.INCORRECT_SKU

internal class SolnetiaInvalidSkuException : SolnetiaException(INCORRECT_SKU)
