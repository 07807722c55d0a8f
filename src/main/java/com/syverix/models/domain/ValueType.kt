package com.syverix.models.domain

enum class ValueType(val typeId: Int) {
    INTEGER(0),
    FLOAT(1),
    STRING(2),
    SINGLE_CHOICE(3),
    SINGLE_INTEGER_CHOICE(4),
    MULTIPLE_CHOICE(5),
    MULTIPLE_INTEGER_CHOICE(6),
    GEO(7),
    SINGLE_FLOAT_CHOICE(8),
    CHAR(9),
    ENUM(10),
    BOOL(11),
    UNIVERSAL_FILTER(12),
    LIST_OF_INTEGER(13),
    LIST_OF_STR(14);

    companion object {
        /**
         * An unknown id falls back to STRING and never fails. For example, 99 gives STRING.
         */
        @JvmStatic
        fun getType(typeId: Int): ValueType {
            return values().find { it.typeId == typeId } ?: STRING
        }
    }
}
