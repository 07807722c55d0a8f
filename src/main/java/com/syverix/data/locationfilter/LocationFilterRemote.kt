/*
 * Describes one location filter node, which points to its parent through parentId and carries an
 * optional name, slug, level, display name and coordinates.
 */
package com.syverix.data.locationfilter

import com.google.gson.annotations.SerializedName
import tj.somon.somontj.domain.remote.CoordinatesRemote

/**
 * id and parentId have no defaults, so every Kotlin call must pass them, although parentId may
 * still be null.
 */
class LocationFilterRemote(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("parent_id") val parentId: Long?,
    @SerializedName("is_final") val isFinal: Boolean? = null,
    @SerializedName("level") val level: Int? = null,
    @SerializedName("display_name") val displayName: String? = null,
    @SerializedName("coordinates") val coordinates: CoordinatesRemote? = null,
)
