/*
 * Callback reporting a capture's outcome: a result path on completion, or a cancellation.
 */
package com.solnetia.capturing;

public interface CapturingResultListener {

    void onComplete(String arPath);

    void onCancel();
}
