/*
 * Declares a single method through which a PersonalCabinetFragment instance is handed over to have
 * its fields filled.
 */
package tj.somon.somontj.ui.personal;

public interface PersonalCabinetFragment_GeneratedInjector {
  void injectPersonalCabinetFragment(PersonalCabinetFragment personalCabinetFragment);
}
