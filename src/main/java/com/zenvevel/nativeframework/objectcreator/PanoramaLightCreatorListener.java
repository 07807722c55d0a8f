package com.zenvevel.nativeframework.objectcreator;

/**
 * Class represents result of creating photogrammetry object
 */
public class PanoramaLightCreatorListener extends ObjectCreatorListener {

    static {
        System.loadLibrary("native");
    }

    public PanoramaLightCreatorListener(long objAddress){
        super(objAddress);
    }

    /**
     * Creates photogrammetry object creating result with null attributes
     */
    public PanoramaLightCreatorListener() {
        super();
        // super() leaves the address zero until createJNI allocates the native listener.
        nativeObjectAddress.set(createJNI());
    }
    private native long createJNI();
}
