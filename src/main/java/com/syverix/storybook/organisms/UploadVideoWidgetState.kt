package com.syverix.storybook.organisms

/**
 * What UploadVideoWidget shows: the add-video placeholder, the upload progress or the preview.
 */
enum class UploadVideoWidgetState {
    EMPTY,
    LOADING,
    PREVIEW,
}
