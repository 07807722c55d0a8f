/*
 * Same key string as the binds key, naming AdsViewModel by its full class name.
 */
package tj.somon.somontj.ui.detail.viewmodel;

public final class AdsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "tj.somon.somontj.ui.detail.viewmodel.AdsViewModel";
}
