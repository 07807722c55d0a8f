package tj.somon.somontj.retrofit.request

import com.google.gson.annotations.SerializedName

/**
 * Gson writes these private fields by reflection, with no getters involved.
 */
class AdCounter {
    /**
     * Gson omits this key while the array is null, unless serializeNulls is enabled.
     */
    @SerializedName("adverts")
    private var adverts: IntArray? = null

    @SerializedName("phones")
    private lateinit var phones: IntArray
}
