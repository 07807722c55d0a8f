/*
 * Writes a Router straight into ScannerFragment's router field, which therefore cannot be private.
 */
package tj.somon.somontj.presentation.createadvert.imei;

import com.github.terrakok.cicerone.Router;

public final class ScannerFragment_MembersInjector {
  public static void injectRouter(ScannerFragment instance, Router router) {
    instance.router = router;
  }
}
