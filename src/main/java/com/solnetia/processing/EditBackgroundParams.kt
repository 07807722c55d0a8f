package com.solnetia.processing

import com.solnetia.capturing.domain.entity.BackgroundEraserFilterParams

/** How a model's background is replaced: the eraser's settings and the new colour. */
data class EditBackgroundParams(val eraserParams: BackgroundEraserFilterParams, val backgroundColor: String)
