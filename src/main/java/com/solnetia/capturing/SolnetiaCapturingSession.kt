package com.solnetia.capturing

import android.graphics.Bitmap

/**
 * SolnetiaCapturing.session never builds one of these unless the preview bitmap loaded.
 */
data class SolnetiaCapturingSession(
    val id: String,
    val preview: Bitmap,
)
