/*
 * Holds the fully qualified LaunchViewModel class name as a string key for lazy class-key map
 * lookups.
 */
package tj.somon.somontj.presentation.launch;

public final class LaunchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "tj.somon.somontj.presentation.launch.LaunchViewModel";
}
