package tj.somon.somontj.ui.home;

/**
 * Stores the String lazy class key for {@link tj.somon.somontj.ui.home.HomeViewModel}.
 */
public final class HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Same string as the BindsModule key, so the two must change together.
   */
  public static String lazyClassKeyName = "tj.somon.somontj.ui.home.HomeViewModel";
}
