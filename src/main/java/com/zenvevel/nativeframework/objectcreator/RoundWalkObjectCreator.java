package com.zenvevel.nativeframework.objectcreator;

/**
 * Creates streaming call to native and starts to receive device position, then camera frames.
 * Additionally it can create block check frames
 */
public class RoundWalkObjectCreator extends ObjectCreator {

    static {
        System.loadLibrary("native");
    }

    private native long createJNI(long listener, boolean useThermalGuidance, boolean depthPhoto);
    private native void destroyJNI(long instance);


    public RoundWalkObjectCreator(long objAddress){
        super(objAddress);
    }

    /**
     * Creates multishot video processing object
     *
     * @param listener precreated callback receiver object
     */
    public RoundWalkObjectCreator(RoundWalkObjectCreatorListener listener, boolean useThermalGuidance, boolean depthPhoto) {
        // Both flags are fixed at creation, since no setter exists for them. The listener must
        // already hold a native object.
        nativeObjectAddress.set(createJNI(listener.getAddress(), useThermalGuidance, depthPhoto));
    }

    @Override
    protected void destroyObject() {
        // The creator is destroyed through its own destroyJNI, separately from its listener.
        destroyJNI(nativeObjectAddress.get());
    }

}
