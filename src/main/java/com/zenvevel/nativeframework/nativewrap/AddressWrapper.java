package com.zenvevel.nativeframework.nativewrap;

/**
 * Interface represents class that has native address
 */
public interface AddressWrapper {
    /**
     * Gets native address linked to native object
     *
     * @return native address stored as long
     */
    long getAddress();

    /**
     * Checks whether native object is destroyed or it should be alive
     *
     * @return true if native object is alive, otherwise false
     */
    boolean isValid();

    /**
     * Detaches and destroys native object immediately
     */
    void release();

    /**
     * Cedes native object ownership to the caller
     *
     * @return address of native object whose ownership has been transferred
     */
    long transferOwnership();
}
