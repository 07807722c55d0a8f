/*
 * Gson-mapped player settings whose four fields are all nullable, so an absent JSON key leaves
 * null. equals, hashCode and toString are written out over the same four fields in declaration
 * order, which keeps equal objects at equal hashes.
 */
package com.solnetia.common.data.api.modelinfo

import com.google.gson.annotations.SerializedName

data class ArPlayerSettings(
    @SerializedName("autorotation") val autorotation: Boolean?,
    @SerializedName("autorotationTime") val autorotationTime: Float?,
    @SerializedName("rotatemode") val rotatemode: String?,
    @SerializedName("startViewFrame") val startViewFrame: Int?
){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArPlayerSettings) return false

        // Boolean? compared with != uses equals, so two nulls count as equal.
        if (autorotation != other.autorotation) return false
        // Compared as objects so that equals() semantics apply, not IEEE float comparison
        if ((autorotationTime as Any?) != (other.autorotationTime as Any?)) return false
        if (rotatemode != other.rotatemode) return false
        if (startViewFrame != other.startViewFrame) return false

        return true
    }

    /**
     * Folds each field's hash with multiplier 31, with null counting as 0; for example, all four
     * fields null yields 0.
     */
    override fun hashCode(): Int {
        var result = autorotation?.hashCode() ?: 0
        result = 31 * result + (autorotationTime?.hashCode() ?: 0)
        result = 31 * result + (rotatemode?.hashCode() ?: 0)
        result = 31 * result + (startViewFrame?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ArPlayerSettings(autorotation=$autorotation, autorotationTime=$autorotationTime, rotatemode=$rotatemode, startViewFrame=$startViewFrame)"
    }
}
