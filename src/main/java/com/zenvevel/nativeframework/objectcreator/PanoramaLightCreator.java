package com.zenvevel.nativeframework.objectcreator;

/**
 * Creates streaming call to native and starts to receive device position, then camera frames.
 * Additionally it can create block check frames
 */
public class PanoramaLightCreator extends ObjectCreator {
    static {
        System.loadLibrary("native");
    }

    private native long createJNI(long listener);
    private native void destroyJNI(long instance);

    public PanoramaLightCreator(long objAddress){
        super(objAddress);
    }

    /**
     * Creates multishot video processing object
     *
     * @param listener precreated callback receiver object
     */
    public PanoramaLightCreator(PanoramaLightCreatorListener listener) {
        // The listener must already hold a native object, because only its address is passed to
        // createJNI.
        nativeObjectAddress.set(createJNI(listener.getAddress()));
    }

    @Override
    protected void destroyObject() {
        // The creator is destroyed through its own destroyJNI, not through GenericListener as the
        // listener is.
        destroyJNI(nativeObjectAddress.get());
    }
}
