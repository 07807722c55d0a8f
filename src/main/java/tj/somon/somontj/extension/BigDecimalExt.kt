/*
 * Price helpers: a price counts only when non-null and above zero, and blank or unparseable text
 * yields null.
 */
package tj.somon.somontj.extension

import java.math.BigDecimal

fun BigDecimal?.isNotEmptyPrice() = this != null && this > BigDecimal.ZERO

fun String?.parseToPrice() = if (isNullOrEmpty()) null else try {
    BigDecimal(this)
} catch (e: Exception) {
    null
}
