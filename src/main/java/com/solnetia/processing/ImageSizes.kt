package com.solnetia.processing

/** Frame size as captured and after processing (crop, scaling), in pixels. */
data class ImageSizes(val originalWidth: Int, val originalHeight: Int, val processedWidth: Int, val processedHeight: Int)
