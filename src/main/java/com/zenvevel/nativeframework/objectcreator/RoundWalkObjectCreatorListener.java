package com.zenvevel.nativeframework.objectcreator;

/**
 * Class represents result of creating photogrammetry object
 */
public class RoundWalkObjectCreatorListener extends ObjectCreatorListener {

    static {
        System.loadLibrary("native");
    }

    public RoundWalkObjectCreatorListener(long objAddress){
        super(objAddress);
    }

    /**
     * Creates photogrammetry object creating result with null attributes
     */
    public RoundWalkObjectCreatorListener() {
        super();
        // super() leaves the address zero until createJNI allocates the native listener.
        nativeObjectAddress.set(createJNI());
    }
    private native long createJNI();
}
