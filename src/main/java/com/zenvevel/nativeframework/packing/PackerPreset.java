package com.zenvevel.nativeframework.packing;

/**
 * Preset of rules for generating Zenvevel Pack.
 */
@SuppressWarnings({"unused", "JavaDoc"})
public enum PackerPreset {

    // generateRules uses the constant name as the pack name, so renaming a constant changes the
    // generated pack name.
    webColor,
    arColor,
    arMask,
    nnColorSource,
    nnMaskSource,
    origColor,
    origMask
}
