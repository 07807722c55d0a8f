/*
 * Declares the method a Dagger component implements to fill ScannerFragment's injected fields.
 */
package tj.somon.somontj.presentation.createadvert.imei;

public interface ScannerFragment_GeneratedInjector {
  void injectScannerFragment(ScannerFragment scannerFragment);
}
