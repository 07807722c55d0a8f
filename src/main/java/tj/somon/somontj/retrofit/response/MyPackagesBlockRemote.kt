/*
 * Gson response models for the user's purchased packages. MyPackagesRemote holds a list of
 * MyPackagesBlockRemote blocks, and each block carries a MyPackagesUsageRemote with its ad quota.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName

/**
 * One package block. Each property takes its value from the snake_case JSON key in its annotation,
 * and usage nests the quota counts.
 */
data class MyPackagesBlockRemote(
    @SerializedName("block_id") val blockId: String,
    @SerializedName("type") val type: String,
    @SerializedName("user_package_id") val userPackageId: String,
    @SerializedName("title") val title: String,
    @SerializedName("expires_at") val expiresAt: String,
    @SerializedName("package_service") val packageService: String,
    @SerializedName("usage") val usage: MyPackagesUsageRemote
)
