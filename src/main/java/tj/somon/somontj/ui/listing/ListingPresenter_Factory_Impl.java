/*
 * Adapts ListingPresenter_Factory to the ListingPresenter.Factory interface that screens hold,
 * forwarding each create call with its nine arguments unchanged to get. createFactoryProvider
 * wraps one adapter in a Provider for the dependency graph.
 */
package tj.somon.somontj.ui.listing;

import android.content.res.Resources;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import java.util.ArrayList;

import tj.somon.somontj.model.ViewType;
import tj.somon.somontj.model.system.FlowRouter;
import tj.somon.somontj.ui.filter.AdFilter;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ListingPresenter_Factory_Impl implements ListingPresenter.Factory {
  public final ListingPresenter_Factory delegateFactory;

  public ListingPresenter_Factory_Impl(ListingPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ListingPresenter create(FlowRouter router, AdFilter startFilter, String title,
      boolean fromSavedSearch, int savedSearchId, String listIdentifier, ViewType viewType,
      ArrayList<Integer> newAds, Resources resources) {
    // Arguments map one to one onto get's parameters; title and listIdentifier share a type, so
    // their order is not checked by the compiler.
    return delegateFactory.get(router, startFilter, title, fromSavedSearch, savedSearchId, listIdentifier, viewType, newAds, resources);
  }

  public static Provider<ListingPresenter.Factory> createFactoryProvider(
      ListingPresenter_Factory delegateFactory) {
    // InstanceFactory hands back this one adapter object on every get.
    return InstanceFactory.create(new ListingPresenter_Factory_Impl(delegateFactory));
  }
}
