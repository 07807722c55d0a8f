/*
 * Counts open sessions atomically and ties data collection to that count. Only the increment that
 * reaches one starts updates, and only the decrement that reaches zero stops them.
 */
package vigo.sdk.controllers;

import com.velvinex.domain.Log;

import java.util.concurrent.atomic.AtomicInteger;

import vigo.sdk.config;

public class ActiveSessionController {

    public final AtomicInteger activeSessions = new AtomicInteger(0);

    public void inc() {
        if (activeSessions.incrementAndGet() == 1) {
            synchronized (activeSessions) {
                config.vigo.scheduleDataUpdate(true, true);
            }
            Log.d("VigoActiveSessionController", "activate data collection");
        }
    }

    public void dec() {
        if (activeSessions.decrementAndGet() == 0) {
            synchronized (activeSessions) {
                config.vigo.stopDataUpdate();
            }
        }
        Log.d("VigoActiveSessionController", "stop data collection");
    }

    /**
     * True only while more increments than decrements have run.
     */
    public boolean isActive() {
        return activeSessions.get() > 0;
    }
}
