/*
 * Shared single-thread executor that runs submitted tasks one at a time.
 */
package vigo.sdk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VigoIoExecutor {
    public static ExecutorService executor = Executors.newSingleThreadExecutor();
}
