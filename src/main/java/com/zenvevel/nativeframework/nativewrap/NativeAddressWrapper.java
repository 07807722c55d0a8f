package com.zenvevel.nativeframework.nativewrap;

import android.util.Log;

import com.zenvevel.nativeframework.exceptions.NotCallReleaseBeforeGCException;
import com.zenvevel.nativeframework.exceptions.UseAfterReleaseException;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Class represents a wrapper for native objects accessible by address
 */
public abstract class NativeAddressWrapper implements AddressWrapper {
    /**
     * Zero means there is no native object: it was never created, was released, or had its
     * ownership transferred. isValid, validate and finalize all rely on this value.
     */
    protected final AtomicLong nativeObjectAddress = new AtomicLong(0);

    public NativeAddressWrapper() { }

    /**
     * Creates wrapper for native object accessible by address
     *
     * @param objectAddress address for the wrapper
     */
    public NativeAddressWrapper(long objectAddress) {
        nativeObjectAddress.set(objectAddress);
    }

    /**
     * Releases native object. Releasing must free and destroy native object
     */
    protected abstract void destroyObject();

    /**
     * Checks whether class was finalized without destroying native object linked to it
     * and reports a NotCallReleaseBeforeGCException ("mem leak" error) to the error handler
     */
    @Override
    protected void finalize() {
        // A non-zero address here means neither release nor transferOwnership ran. The native
        // object is only reported at this point, not destroyed.
        if (nativeObjectAddress.get() != 0) {
            Log.d("NativeAddressWrapper",
                    String.format("Class %s with native address 0x%x finalized before calling release!!!",
                            getClass(), nativeObjectAddress.get()));
            NativeErrorHandler.notify(this::getClass,
                                      new NotCallReleaseBeforeGCException(getClass().getName()),
                                      nativeObjectAddress.get());
        }
    }

    @Override
    public long getAddress(){
        return nativeObjectAddress.get();
    }

    @Override
    public boolean isValid() {
        return nativeObjectAddress.get() != 0;
    }

    @Override
    public void release() {
        validate();
        destroyObject();
        // The address is cleared after destroying, so isValid turns false and a second release is
        // reported as use-after-release.
        nativeObjectAddress.set(0);
    }

    @Override
    public long transferOwnership() {
        validate();
        long objectAddress = nativeObjectAddress.get();
        // The address is cleared without destroying, so the caller now owns the native object and
        // finalize will not report it.
        nativeObjectAddress.set(0);
        return objectAddress;
    }

    /**
     * Checks if object is destroyed and reports a UseAfterReleaseException to the error handler:
     * dont use native object after release
     */
    protected void validate() {
        // This only reports the error and does not throw, so the calling method continues with
        // address 0.
        if (nativeObjectAddress.get() == 0)
            NativeErrorHandler.notify(this::getClass, new UseAfterReleaseException(),
                                      nativeObjectAddress.get());
    }
}
