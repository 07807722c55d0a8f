/*
 * Builds a ListingPresenter for the Toothpick dependency-injection library by looking up each of
 * its twelve constructor arguments in the given scope and passing them in order. Lookups run in
 * the scope handed to createInstance, and the factory reports neither a scope annotation nor a
 * singleton-in-scope annotation.
 */
package tj.somon.somontj.ui.listing;

import android.content.Context;

import java.util.ArrayList;

import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor;
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.model.ViewType;
import tj.somon.somontj.model.interactor.ads.AdsInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.system.FlowRouter;
import tj.somon.somontj.toothpick.PrimitiveWrapper;
import tj.somon.somontj.ui.filter.AdFilter;

import toothpick.Factory;
import toothpick.Scope;

public final class ListingPresenter__Factory implements Factory<tj.somon.somontj.ui.listing.ListingPresenter> {





  /**
   * The unchecked warning is suppressed because the raw ArrayList lookup below cannot carry an
   * element type.
   */
  @Override
  @SuppressWarnings("unchecked")
  public tj.somon.somontj.ui.listing.ListingPresenter createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so every lookup runs in the caller's scope.
    Scope targetScope = (Scope) getTargetScope(scope);
    Context context = (Context) targetScope.getInstance(Context.class);
    AdFilter listingParams = (AdFilter) targetScope.getInstance(AdFilter.class);
    // Both PrimitiveWrapper bindings share one type and are told apart only by their qualifier
    // names.
    PrimitiveWrapper savingSearch = (PrimitiveWrapper) targetScope.getInstance(PrimitiveWrapper.class, "tj.somon.somontj.toothpick.qualifier.SavedSearch");
    PrimitiveWrapper savedSearchId = (PrimitiveWrapper) targetScope.getInstance(PrimitiveWrapper.class, "tj.somon.somontj.toothpick.qualifier.SavedSearchId");
    String listingIdentifier = (String) targetScope.getInstance(String.class, "tj.somon.somontj.toothpick.qualifier.ListingIdentifier");
    tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor searchInteractor = (tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor) targetScope.getInstance(tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor.class);
    CategoryInteractor categoryInteractor = (CategoryInteractor) targetScope.getInstance(CategoryInteractor.class);
    AdvertInteractor advertInteractor = (AdvertInteractor) targetScope.getInstance(AdvertInteractor.class);
    AdsInteractor adsInteractor = (AdsInteractor) targetScope.getInstance(AdsInteractor.class);
    FlowRouter router = (FlowRouter) targetScope.getInstance(FlowRouter.class);
    ViewType viewType = (ViewType) targetScope.getInstance(ViewType.class);
    // Looked up under a named qualifier, so an unnamed ArrayList binding would not satisfy it.
    ArrayList newAds = (ArrayList) targetScope.getInstance(ArrayList.class, "tj.somon.somontj.toothpick.qualifier.NewAds");
    // Order must match the constructor's parameters; swapping the two PrimitiveWrapper arguments
    // would still compile but mix the saved-search values.
    return new ListingPresenter(context, listingParams, savingSearch, savedSearchId, listingIdentifier, searchInteractor, categoryInteractor, advertInteractor, adsInteractor, router, viewType, newAds);
  }

  @Override
  public boolean hasScopeAnnotation() {
    // Without a scope annotation, the presenter is not bound to any particular scope.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // Not kept as a singleton, so each call builds a new presenter.
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
