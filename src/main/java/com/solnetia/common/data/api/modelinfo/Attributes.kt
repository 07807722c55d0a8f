/*
 * Gson-mapped set of fifteen attributes, where name, owner, public and embed are non-null Kotlin
 * types and the rest are nullable. equals compares every field structurally, with nested objects
 * going through their own equals. hashCode folds the same fields in the same order with multiplier
 * 31, so objects that compare equal also hash equally. toString prints every field by name.
 */
package com.solnetia.common.data.api.modelinfo

import com.google.gson.annotations.SerializedName

data class Attributes(
    @SerializedName("name") val name: String,
    @SerializedName("alias") val alias: String?,
    @SerializedName("owner") val owner: String,
    @SerializedName("public") val public: String,
    @SerializedName("direct") val direct: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("embed") val embed: Embed,
    @SerializedName("playerSettings") val playerSettings: ModelPlayerSettings?,
    @SerializedName("ar3dviewProps") val ar3dviewProps: ArPlayerSettings?,
    @SerializedName("backgroundColor") val backgroundColor: String?,
    @SerializedName("pWidth") val pWidth: Int?,
    @SerializedName("pHeight") val pHeight: Int?,
    @SerializedName("uploadType") val uploadType: String?,
    @SerializedName("capabilities") val capabilities: List<String>?,
    @SerializedName("creationInfo") val creationInfo: CreationInfo?,
){
    /**
     * Returns true at once for the same instance, and false for null or any object that is not an
     * Attributes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Attributes) return false

        // Exits on the first mismatch; the order of checks changes only speed, not the result.
        if (name != other.name) return false
        if (alias != other.alias) return false
        if (owner != other.owner) return false
        if (public != other.public) return false
        if (direct != other.direct) return false
        if (status != other.status) return false
        // embed, playerSettings, ar3dviewProps and creationInfo compare through their own equals,
        // so a nested ArPlayerSettings is matched field by field.
        if (embed != other.embed) return false
        if (playerSettings != other.playerSettings) return false
        if (ar3dviewProps != other.ar3dviewProps) return false
        if (backgroundColor != other.backgroundColor) return false
        if (pWidth != other.pWidth) return false
        if (pHeight != other.pHeight) return false
        if (uploadType != other.uploadType) return false
        // List equality needs the same size and equal elements in the same order, and a null list
        // equals only null.
        if (capabilities != other.capabilities) return false
        if (creationInfo != other.creationInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step is result = 31 * result + fieldHash, so a field's position changes its weight,
        // and Int overflow just wraps.
        var result = name.hashCode()
        result = 31 * result + (alias?.hashCode() ?: 0)
        result = 31 * result + owner.hashCode()
        result = 31 * result + public.hashCode()
        result = 31 * result + (direct?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + embed.hashCode()
        result = 31 * result + (playerSettings?.hashCode() ?: 0)
        result = 31 * result + (ar3dviewProps?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (pWidth?.hashCode() ?: 0)
        result = 31 * result + (pHeight?.hashCode() ?: 0)
        result = 31 * result + (uploadType?.hashCode() ?: 0)
        result = 31 * result + (capabilities?.hashCode() ?: 0)
        result = 31 * result + (creationInfo?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists all fifteen fields in declaration order, and nested objects print through their own
     * toString.
     */
    override fun toString(): String {
        return "Attributes(" +
                "name=$name, " +
                "alias=$alias, " +
                "owner=$owner, " +
                "public=$public, " +
                "direct=$direct, " +
                "status=$status, " +
                "embed=$embed, " +
                "playerSettings=$playerSettings, " +
                "ar3dviewProps=$ar3dviewProps, " +
                "backgroundColor=$backgroundColor, " +
                "pWidth=$pWidth, " +
                "pHeight=$pHeight, " +
                "uploadType=$uploadType, " +
                "capabilities=$capabilities, " +
                "creationInfo=$creationInfo)"
    }
}
