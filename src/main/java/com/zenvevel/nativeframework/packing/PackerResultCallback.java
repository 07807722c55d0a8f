package com.zenvevel.nativeframework.packing;

import com.zenvevel.nativeframework.utils.Status;

import java.io.IOException;

/**
 * A callback receiver for receiving the results of the Packer's work.
 */
@SuppressWarnings("unused")
public interface PackerResultCallback {

    /**
     * Receives a status and a list of generated files for each level.
     *
     * @param status A status one of enum Status.
     * @param result A list of generated files for each level.
     * @throws IOException Throws an exception if there is an error when working with the file system.
     */
    void onReceive(Status status, String[][] result) throws IOException;
}
