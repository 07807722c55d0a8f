/*
 * Holds MainFlowViewModel's fully qualified class name in a public, non-final static string.
 */
package tj.somon.somontj.ui.main;

public final class MainFlowViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "tj.somon.somontj.ui.main.MainFlowViewModel";
}
