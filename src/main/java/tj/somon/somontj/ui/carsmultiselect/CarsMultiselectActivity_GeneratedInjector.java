/*
 * Declares the one hook through which the activity's Hilt component fills
 * CarsMultiselectActivity's fields.
 */
package tj.somon.somontj.ui.carsmultiselect;

public interface CarsMultiselectActivity_GeneratedInjector {
  void injectCarsMultiselectActivity(CarsMultiselectActivity carsMultiselectActivity);
}
