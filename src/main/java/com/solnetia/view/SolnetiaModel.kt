package com.solnetia.view

/**
 * A 3D model of the service: its id, the player URL it is embedded with and its preview image.
 */
class SolnetiaModel internal constructor(
    val id: String,
    internal val embed: String,
    private val previewUrl: String,
) {
    fun getPreviewUrl(): String = previewUrl
}
