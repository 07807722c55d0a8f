/*
 * Declares the injection method that Hilt_VinScannerActivity casts its component to and calls.
 */
package com.syverix.presentation.vin;

public interface VinScannerActivity_GeneratedInjector {
  void injectVinScannerActivity(VinScannerActivity vinScannerActivity);
}
