/*
 * Holds one filter description as Gson reads it from JSON, binding each property to a snake_case
 * key through @SerializedName. The setters are private, so outside the class only reflective
 * deserialization fills the fields. equals and hashCode cover the same nine properties, so
 * instances that are equal always hash alike.
 */
package com.syverix.models.data

import com.google.gson.annotations.SerializedName

class FastFilterRemote {

    /**
     * name, slug and itemType are lateinit, so reading one that the JSON never supplied throws
     * UninitializedPropertyAccessException; equals, hashCode and toString all read these three.
     */
    @SerializedName("name")
    lateinit var name: String
        private set

    @SerializedName("slug")
    lateinit var slug: String
        private set

    @SerializedName("item_type")
    lateinit var itemType: String
        private set

    @SerializedName("choices")
    var choices: Map<String, String>? = null
        private set

    @SerializedName("values")
    var values: List<String>? = null
        private set

    @SerializedName("verbose_values")
    var verboseValues: List<String>? = null
        private set

    @SerializedName("add_name_to_selected_value")
    var isDisplayNameForValue: Boolean? = null
        private set

    @SerializedName("measure_unit")
    var measureUnit: String? = null
        private set

    @SerializedName("currency_first")
    var currencyFirst: Boolean? = null
        private set

    override fun equals(other: Any?): Boolean {
        // Identity short-circuits first; every property is then compared with ==, which for Map
        // and List means element-wise content equality.
        if (this === other) return true
        if (other !is FastFilterRemote) return false

        if (name != other.name) return false
        if (slug != other.slug) return false
        if (itemType != other.itemType) return false
        if (choices != other.choices) return false
        if (values != other.values) return false
        if (verboseValues != other.verboseValues) return false
        if (isDisplayNameForValue != other.isDisplayNameForValue) return false
        if (measureUnit != other.measureUnit) return false
        if (currencyFirst != other.currencyFirst) return false

        return true
    }

    /**
     * Folds each property in as 31 * result + hash, starting from name; a null nullable property
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + slug.hashCode()
        result = 31 * result + itemType.hashCode()
        result = 31 * result + (choices?.hashCode() ?: 0)
        result = 31 * result + (values?.hashCode() ?: 0)
        result = 31 * result + (verboseValues?.hashCode() ?: 0)
        result = 31 * result + (isDisplayNameForValue?.hashCode() ?: 0)
        result = 31 * result + (measureUnit?.hashCode() ?: 0)
        result = 31 * result + (currencyFirst?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FastFilterRemote(name=$name, slug=$slug, itemType=$itemType, choices=$choices, values=$values, verboseValues=$verboseValues, isDisplayNameForValue=$isDisplayNameForValue, measureUnit=$measureUnit, currencyFirst=$currencyFirst)"
    }
}
