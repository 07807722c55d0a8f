package tj.somon.somontj.retrofit.request

import com.google.gson.annotations.SerializedName

/**
 * Gson reads these private fields by reflection, with no getters involved.
 */
class AdCounter(
    /**
     * Gson omits this key while the array is null, unless serializeNulls is enabled.
     */
    @SerializedName("adverts")
    private var adverts: IntArray?,

    @SerializedName("phones")
    private var phones: IntArray
)
