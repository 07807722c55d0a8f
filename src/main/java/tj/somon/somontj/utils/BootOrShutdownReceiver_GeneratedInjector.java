/*
 * Declares the hook through which the boot or shutdown receiver gets its injected members.
 */
package tj.somon.somontj.utils;

public interface BootOrShutdownReceiver_GeneratedInjector {
  void injectBootOrShutdownReceiver(BootOrShutdownReceiver bootOrShutdownReceiver);
}
