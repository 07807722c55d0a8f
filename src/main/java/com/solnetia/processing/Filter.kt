package com.solnetia.processing

/** An image filter applied to a model's frames, by name, with its strength (0..1). */
data class Filter(val name: String, val intensity: Float)
