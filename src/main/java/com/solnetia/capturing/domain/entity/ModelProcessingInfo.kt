/*
 * Groups what is needed to process one capture session's model images: the image list, crop
 * rectangle, starting frame, background colours, filters, rotation, segmentation, sizes and zoom.
 */
package com.solnetia.capturing.domain.entity

import android.graphics.RectF
import com.zenvevel.nativeframework.imaging.CompressedImageContainer
import com.solnetia.capturing.CapturingType
import com.solnetia.processing.EditBackgroundParams
import com.solnetia.processing.Filter
import com.solnetia.processing.ImageSizes
import com.solnetia.processing.RotationMode
import com.solnetia.processing.SegmentationMode

/**
 * Five fields are var and can be changed in place. copy() is shallow, so copies share the same
 * RectF instance.
 */
data class ModelProcessingInfo(
    val capturingSessionId: String,
    val modelImages: List<String>,
    var cropCoordinates: RectF,
    var firstFrameIndex: Int,
    val defaultBackgroundColor: String,
    var newBackgroundColor: String,
    val editBackgroundParams: EditBackgroundParams?,
    val filters: List<Filter>,
    val rotationMode: RotationMode,
    val isUploadZoomData: Boolean,
    val capturingType: CapturingType,
    var previewContainer: CompressedImageContainer?,
    val rotationDegrees: Float,
    val ttc: Float,
    val autoRotateTime: Float,
    val imageSizes: ImageSizes,
    var currentSegmentationMode: SegmentationMode,
    val zoomRatio: Float,
)
