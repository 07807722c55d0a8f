package tj.somon.somontj.utils

import com.aldenex.core.retrofit2.SpecialRetrofitMap
import com.google.common.collect.Multimap

/**
 * A multimap seen as a map with one entry per key and value, so Retrofit sends a query parameter
 * once for each of its values.
 */
class WrappedMultiMap(multimap: Multimap<String, String>) :
    Map<String, String> by SpecialRetrofitMap(multimap.asMap().mapValues { it.value.toList() })
