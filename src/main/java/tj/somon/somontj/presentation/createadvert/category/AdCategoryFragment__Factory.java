/*
 * Creates AdCategoryFragment instances for Toothpick. Each call constructs a fresh fragment with
 * its no-argument constructor, then has the member injector fill its injected fields from the
 * scope. One member injector, built with the factory, is reused for every instance. The scope is
 * used unchanged, and no scope or singleton annotation is reported.
 */
package tj.somon.somontj.presentation.createadvert.category;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AdCategoryFragment__Factory implements Factory<AdCategoryFragment> {
  private MemberInjector<AdCategoryFragment> memberInjector;

  public AdCategoryFragment__Factory() {
    super();
    memberInjector = new tj.somon.somontj.presentation.createadvert.category.AdCategoryFragment__MemberInjector();
  }

  @Override
  @SuppressWarnings("unchecked")
  public AdCategoryFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    tj.somon.somontj.presentation.createadvert.category.AdCategoryFragment adCategoryFragment = new tj.somon.somontj.presentation.createadvert.category.AdCategoryFragment();
    memberInjector.inject(adCategoryFragment, targetScope);
    return adCategoryFragment;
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
