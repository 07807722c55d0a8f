package com.zenvevel.nativeframework.packing;

import com.zenvevel.nativeframework.imaging.DecodeOptions;
import com.zenvevel.nativeframework.imaging.EncodeOptions;
import com.zenvevel.nativeframework.imaging.ImageDataTransmitter;

/**
 * A set of parameters for handling input images in order to generate one level of pack.
 */
public class PackLevelRules {

    /**
     * An instance of ImageDataTransmitter to send images to be processed by the Packer.
     */
    @SuppressWarnings("WeakerAccess")
    public ImageDataTransmitter dataTransmitter;
    /**
     * A set of options for encoding the processing image.
     */
    @SuppressWarnings("WeakerAccess")
    public EncodeOptions encodeOptions;
    /**
     * A set of options for decoding the processing image.
     */
    @SuppressWarnings("WeakerAccess")
    public DecodeOptions decodeOptions;
    /**
     * A set of options for packing images.
     */
    @SuppressWarnings("WeakerAccess")
    public PackLevelOptions packOptions;

    /**
     * Creates a new instance of this class.
     *
     * @param dataTransmitter An instance of ImageDataTransmitter to send images
     * to be processed by the Packer.
     * @param encodeOptions A set of options for encoding the processing image.
     * @param decodeOptions A set of options for decoding the processing image.
     * @param packOptions A set of options for packing images.
     */
    public PackLevelRules(ImageDataTransmitter dataTransmitter, EncodeOptions encodeOptions,
                          DecodeOptions decodeOptions, PackLevelOptions packOptions) {
        // All four are stored as given and must be non-null before PackingQueue reads them. It
        // calls getReceiver on the transmitter and createIntMap on each options object. One
        // transmitter may back several levels, as PackingRulesFactory.generateLevels arranges.
        this.dataTransmitter = dataTransmitter;
        this.encodeOptions = encodeOptions;
        this.decodeOptions = decodeOptions;
        this.packOptions = packOptions;
    }
}
