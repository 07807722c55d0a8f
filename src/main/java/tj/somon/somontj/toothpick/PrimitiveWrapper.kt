/*
 * Holds a single value of any type, including primitives, as a data class.
 */
package tj.somon.somontj.toothpick

data class PrimitiveWrapper<T>(val value: T)
