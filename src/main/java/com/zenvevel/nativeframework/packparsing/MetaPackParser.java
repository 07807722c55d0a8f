/*
 * Parses a meta pack file in native code and reports the packs grouped by quality level.
 * getPacksByQualityLevel returns nothing itself; setCompleteCallback registers a receiver on the
 * same native address under the metaPackParserPacksByQualityLevel id. Teardown goes through
 * GenericListener rather than a parser-specific destroy.
 */
package com.zenvevel.nativeframework.packparsing;

import com.zenvevel.nativeframework.callbacks.CallbackID;
import com.zenvevel.nativeframework.callbacks.GenericListener;
import com.zenvevel.nativeframework.callbacks.MetaPackLevelsReceiveCallback;
import com.zenvevel.nativeframework.nativewrap.NativeAddressWrapper;

public class MetaPackParser extends NativeAddressWrapper {
    static {
        System.loadLibrary("native");
    }

    private native long createJNI();

    private native void getPacksByQualityLevelJNI(long nativeAddress, String metapackFilepath);

    public MetaPackParser(long existingNativeObjectAddress) {
        super();
        nativeObjectAddress.set(existingNativeObjectAddress);
    }

    public MetaPackParser() {
        super();
        nativeObjectAddress.set(createJNI());
    }

    public void setCompleteCallback(MetaPackLevelsReceiveCallback completeCallback) {
        validate();
        // The callback is keyed by the enum ordinal, so reordering CallbackID constants changes
        // the integer native code receives.
        GenericListener.registerCallbackJNI(nativeObjectAddress.get(), CallbackID.metaPackParserPacksByQualityLevel.ordinal(), completeCallback);
    }

    public void getPacksByQualityLevel(String metaPackFilepath) {
        validate();
        getPacksByQualityLevelJNI(nativeObjectAddress.get(), metaPackFilepath);
    }

    @Override
    protected void destroyObject() {
        // Unlike the extractors, this object is released with GenericListener.destroyJNI, which
        // declares no destroyJNI of its own here.
        GenericListener.destroyJNI(nativeObjectAddress.get());
    }
}
