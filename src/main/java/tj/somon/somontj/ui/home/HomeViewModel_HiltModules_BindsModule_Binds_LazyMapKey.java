package tj.somon.somontj.ui.home;

/**
 * Stores the String lazy class key for {@link tj.somon.somontj.ui.home.HomeViewModel}.
 */
public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal HomeViewModel's fully qualified name. Moving or renaming the class requires
   * updating it.
   */
  public static String lazyClassKeyName = "tj.somon.somontj.ui.home.HomeViewModel";
}
