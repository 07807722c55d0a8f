/*
 * Converts city and district selections between the forms filters use: a comma-separated label,
 * and int id arrays built either from AdCity lists or from a city-to-district multimap. In these
 * id paths the value -1 is special, as a city id or as a district id inside a city's set. Each
 * array is grown through concat, which copies the whole array on every append.
 */
package tj.somon.somontj.realm

import android.text.TextUtils
import com.google.common.collect.HashMultimap
import com.google.common.primitives.Ints
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.ui.filter.AdCity

object Cities {

    /**
     * Cities with an empty district list are named themselves; cities with districts contribute
     * only their district names. All city names come first. Example: {A: [], B: [b1, b2]} gives
     * "A, b1, b2", with order following the map's iteration order.
     */
    fun toWordy(citiesMap: Map<City, List<District>>): String {
        if (citiesMap.isEmpty()) {
            return ""
        }

        val cities = ArrayList<City>()
        val districts = ArrayList<District>()
        for ((key, value) in citiesMap) {
            if (value.isEmpty()) {
                cities.add(key)
            } else {
                districts.addAll(value)
            }
        }

        val cityString = StringBuilder()
        for (city in cities) {
            if (cityString.isNotEmpty()) {
                cityString.append(", ")
            }
            cityString.append(city.name)
        }
        val districtsString = TextUtils.join(", ", districts.map { it.name })

        // Adds the separator only when both parts are non-empty, so the label never starts or ends
        // with a comma.
        if (cityString.isNotEmpty() && districtsString.isNotEmpty()) {
            cityString.append(", ")
        }
        return cityString.append(districtsString).toString()
    }

    @JvmStatic
    fun toIdCitiesWithoutDistricts(cities: List<AdCity>?): IntArray? {
        if (cities != null) {
            var result = IntArray(0)
            for (city in cities) {
                val districts = city.districts
                if (districts == null || districts.isEmpty()) {
                    if (city.cityId == -1) {
                        return null
                    }
                    result = concat(result, city.cityId)
                }
            }
            return result
        }
        return null
    }

    @JvmStatic
    fun toIdDistricts(cities: List<AdCity>): IntArray {
        var result = IntArray(0)
        for (city in cities) {
            val districts = city.districts
            if (districts != null && districts.isNotEmpty()) {
                result = Ints.concat(result, districts)
            }
        }
        return result
    }

    @JvmStatic
    fun getSelectedCityIds(aInstance: HashMultimap<Int, Int>): IntArray {
        var result = IntArray(0)
        val citiesDistricts = aInstance.asMap()
        for ((key, value) in citiesDistricts) {
            if (key == -1) {
                continue
            }
            // A city counts as selected when it has no districts or contains the -1 district id
            if (value.isNotEmpty()) {
                value.forEach { districtId ->
                    if (districtId == -1) {
                        result = concat(result, key)
                    }
                }
            } else {
                result = concat(result, key)
            }
        }

        return result
    }

    @JvmStatic
    fun getSelectedDistrictIds(aInstance: HashMultimap<Int, Int>): IntArray {
        var result = IntArray(0)
        val citiesDistricts = aInstance.asMap()
        for (districts in citiesDistricts.values) {
            if (districts.isNotEmpty()) {
                districts.forEach { districtId ->
                    if (districtId != -1) {
                        result = concat(result, districtId)
                    }
                }
            }
        }
        return result
    }

    /**
     * Returns a new array one element longer and leaves aIds unchanged, so callers must reassign
     * the result.
     */
    fun concat(aIds: IntArray, aVal: Int): IntArray {
        return Ints.concat(aIds, intArrayOf(aVal))
    }
}
