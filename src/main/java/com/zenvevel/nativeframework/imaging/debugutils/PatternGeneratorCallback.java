package com.zenvevel.nativeframework.imaging.debugutils;

import com.zenvevel.nativeframework.utils.Status;

/**
 * Class represents callback for calibration image processing result
 */
public interface PatternGeneratorCallback {
    /**
     * Gets image calibration result
     *
     * @param status calibration result status
     * @param result array representing weakness and blurriness index
     */
    void onReceive(Status status, String[] result);
}
