package com.solnetia.g

import com.solnetia.capturing.CapturingType

/** A finished capture: its session, the kind of capture and the captured images' paths. */
internal class CapturingResult(
    val sessionId: String,
    val capturingType: CapturingType,
    val images: List<String>,
)
