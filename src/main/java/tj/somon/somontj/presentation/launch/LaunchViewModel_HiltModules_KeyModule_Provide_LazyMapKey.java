/*
 * Holds the fully qualified LaunchViewModel class name as the string key for the key module's lazy
 * map entry.
 */
package tj.somon.somontj.presentation.launch;

public final class LaunchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "tj.somon.somontj.presentation.launch.LaunchViewModel";
}
