/*
 * Presents a multi-valued query map as a flat Map<String, String> whose entries may repeat a key,
 * one entry per value. The constructor flattens the input into MapEntry pairs held in SpecialSet,
 * a list-backed Set that keeps duplicates and order. Lookups, keys, values and size are then
 * derived from that one list.
 */
package com.aldenex.core.retrofit2

/**
 * Read-only Map realization for queryMap for retrofit2 that keeps every value of a key as a separate entry
 */
class SpecialRetrofitMap(queryMap: Map<String, List<String>>) : Map<String, String> {

    /**
     * Example: {"a": ["1","2"], "b": []} flattens to (a,1),(a,2); a key with an empty list adds no
     * entry, so containsKey("b") is false.
     */
    private val data: SpecialSet<MapEntry> = queryMap
        .entries
        .fold(mutableListOf<MapEntry>()) { acc, i ->
            val value = i
                .value
                .map { MapEntry(key = i.key, value = it) }
            acc.addAll(value)
            acc
        }.run(::SpecialSet)

    private val keyList: SpecialSet<String> = data
        .map { it.key }
        .run(::SpecialSet)


    private val valueList: SpecialSet<String> = data
        .map { it.value }
        .run(::SpecialSet)

    override fun containsKey(key: String): Boolean = keyList.contains(key)

    override fun containsValue(value: String): Boolean = valueList.contains(value)

    /**
     * Returns the first value stored for the key, so get("a") gives "1" in the example above.
     */
    override operator fun get(key: String): String? = data.firstOrNull { it.key == key }?.value

    override fun isEmpty(): Boolean {
        return data.isEmpty()
    }

    /**
     * Exposes the backing SpecialSet itself, so iteration yields every pair, repeated keys
     * included.
     */
    override val entries: Set<Map.Entry<String, String>>
        get() = data
    override val keys: Set<String>
        get() = data
            .map { it.key }
            .run(::SpecialSet)
    /**
     * Counts pairs, not distinct keys: two for the example despite one key.
     */
    override val size: Int
        get() = data.size
    override val values: Collection<String>
        get() = data
            .map { it.value }


    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Map<*, *>) return false

        if (entries != other.entries) return false

        return true
    }

    data class MapEntry(
        override val key: String,
        override val value: String
    ) : Map.Entry<String, String>


    /**
     * Set view over a list: no deduplication, order kept, contains is a linear scan.
     */
    class SpecialSet<Data>(list: List<Data>) : Set<Data> {

        /**
         * Copies the input, so later changes to the source list are not seen here.
         */
        val data: List<Data> = mutableListOf<Data>().apply { addAll(list) }

        override val size: Int
            get() = data.size

        override fun contains(element: Data): Boolean = data.contains(element)

        override fun containsAll(elements: Collection<Data>): Boolean = data.containsAll(elements)

        override fun isEmpty(): Boolean = data.isEmpty()

        override fun iterator(): Iterator<Data> = data.iterator()

        override fun hashCode(): Int {
            return data.hashCode()
        }

        /**
         * Equal only to another SpecialSet with the same elements in the same order, duplicates
         * counted.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SpecialSet<*>) return false

            if (data != other.data) return false

            return true
        }
    }
}
