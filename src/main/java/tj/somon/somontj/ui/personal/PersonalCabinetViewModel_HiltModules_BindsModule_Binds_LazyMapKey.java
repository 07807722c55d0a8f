/*
 * Stores PersonalCabinetViewModel's fully qualified class name as a plain string, for use as a map
 * key.
 */
package tj.somon.somontj.ui.personal;

public final class PersonalCabinetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "tj.somon.somontj.ui.personal.PersonalCabinetViewModel";
}
