/*
 * Gson model for the location step: texts for the screen and search box, the address input, the
 * current choice, last-used and popular suggestion lists, a rubric id and map settings. Gson fills
 * the fields by reflection, and the private setters leave them read-only to other code.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName

class LocationPayloadRemote {
    /**
     * Required key: if value_key is absent, reading valueKey throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("value_key")
    lateinit var valueKey: String
        private set

    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("subtitle")
    var subtitle: String? = null
        private set

    @SerializedName("address_field")
    var addressField: AddressFieldRemote? = null
        private set

    @SerializedName("confirm_button_title")
    var confirmButtonTitle: String? = null
        private set

    @SerializedName("search_value_key")
    var searchValueKey: String? = null
        private set

    @SerializedName("search_placeholder")
    var searchPlaceholder: String? = null
        private set

    /**
     * The current choice reuses LocationOptionRemote, the same shape as each entry in lastUsed and
     * popular.
     */
    @SerializedName("value")
    var value: LocationOptionRemote? = null
        private set

    @SerializedName("last_used")
    var lastUsed: List<LocationOptionRemote>? = null
        private set

    @SerializedName("popular")
    var popular: List<LocationOptionRemote>? = null
        private set

    @SerializedName("last_used_title")
    var lastUsedTitle: String? = null
        private set

    @SerializedName("popular_title")
    var popularTitle: String? = null
        private set

    @SerializedName("no_results_title")
    var noResultsTitle: String? = null
        private set

    /**
     * Nullable Long, so a missing rubric_id stays null instead of becoming 0.
     */
    @SerializedName("rubric_id")
    var rubricId: Long? = null
        private set

    @SerializedName("map_config")
    var mapConfig: MapConfigRemote? = null
        private set
}
