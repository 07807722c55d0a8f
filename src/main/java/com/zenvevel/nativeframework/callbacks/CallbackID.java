package com.zenvevel.nativeframework.callbacks;

/**
 * Which callback of a native object a listener is registered for; the native side knows them by
 * ordinal.
 */
public enum CallbackID {
    commonCreatorCancel,
    commonCreatorComplete,
    commonCreatorFail,
    commonCreatorPreviewImage,
    commonCreatorRotationProgress,
    commonCreatorUpdateProgress,
    commonCreatorWarning,
    dataReceiverRequest,
    dumpPlayerComplete,
    dumpPlayerLog,
    imageDumperComplete,
    imageDumperProgress,
    metaPackParserPacksByQualityLevel,
    packerComplete,
    packerProgress,
    patternComplete,
    patternProgress,
    postProcessingCachedPackedImages,
    postProcessingCancel,
    postProcessingColorMatrixParameters,
    postProcessingCropRectangle,
    postProcessingFail,
    postProcessingPackedImages,
    postProcessingProgress
}
