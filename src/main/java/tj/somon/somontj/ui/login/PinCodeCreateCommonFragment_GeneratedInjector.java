/*
 * Declares the one method a Hilt component implements to fill the injected fields of a
 * PinCodeCreateCommonFragment.
 */
package tj.somon.somontj.ui.login;

public interface PinCodeCreateCommonFragment_GeneratedInjector {
  void injectPinCodeCreateCommonFragment(PinCodeCreateCommonFragment pinCodeCreateCommonFragment);
}
