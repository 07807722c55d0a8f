/*
 * Declares one method that takes an Application instance so an implementer can fill in its fields.
 */
package tj.somon.somontj;

public interface Application_GeneratedInjector {
  void injectApplication(Application application);
}
