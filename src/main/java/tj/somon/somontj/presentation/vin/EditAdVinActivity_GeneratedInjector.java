/*
 * Declares the single call through which a component injects EditAdVinActivity's dependencies.
 */
package tj.somon.somontj.presentation.vin;

public interface EditAdVinActivity_GeneratedInjector {
  void injectEditAdVinActivity(EditAdVinActivity editAdVinActivity);
}
