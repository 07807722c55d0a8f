package tj.somon.somontj.model.system

enum class ValueType(val typeId: Int) {
    INTEGER(0),
    FLOAT(1),
    STRING(2),
    SINGLE_CHOICE(3),
    SINGLE_INTEGER_CHOICE(4),
    MULTIPLE_CHOICE(5),
    MULTIPLE_INTEGER_CHOICE(6),
    GEO(7),
    SINGLE_FLOAT_CHOICE(8);

    companion object {
        /**
         * An unknown id falls back to STRING and never fails. For example, 9 gives STRING.
         */
        fun getType(typeId: Int): ValueType {
            return values().find { it.typeId == typeId } ?: STRING
        }
    }
}
