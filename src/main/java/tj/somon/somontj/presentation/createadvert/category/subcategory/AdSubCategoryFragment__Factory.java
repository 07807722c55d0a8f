/*
 * Creates AdSubCategoryFragment instances for Toothpick. Each createInstance call builds a new
 * fragment with its no-argument constructor. It then passes the fragment, with the unchanged
 * scope, to the member injector created once in the factory's constructor. Both annotation checks
 * return false, so the factory declares neither a scope nor a singleton binding.
 */
package tj.somon.somontj.presentation.createadvert.category.subcategory;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AdSubCategoryFragment__Factory implements Factory<AdSubCategoryFragment> {
  private MemberInjector<AdSubCategoryFragment> memberInjector;

  public AdSubCategoryFragment__Factory() {
    super();
    memberInjector = new tj.somon.somontj.presentation.createadvert.category.subcategory.AdSubCategoryFragment__MemberInjector();
  }

  @Override
  @SuppressWarnings("unchecked")
  public AdSubCategoryFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    tj.somon.somontj.presentation.createadvert.category.subcategory.AdSubCategoryFragment adSubCategoryFragment = new tj.somon.somontj.presentation.createadvert.category.subcategory.AdSubCategoryFragment();
    memberInjector.inject(adSubCategoryFragment, targetScope);
    return adSubCategoryFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
