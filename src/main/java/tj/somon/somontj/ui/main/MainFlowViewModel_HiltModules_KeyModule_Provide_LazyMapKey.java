/*
 * Public, mutable static string holding MainFlowViewModel's fully qualified class name, the same
 * text as the BindsModule key.
 */
package tj.somon.somontj.ui.main;

public final class MainFlowViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "tj.somon.somontj.ui.main.MainFlowViewModel";
}
