/*
 * Implements ListingSurveyViewModel.Factory by forwarding create(String) to the delegate's get(),
 * so the string becomes the view model's path. createFactoryProvider returns an InstanceFactory
 * that hands out that one adapter on every request.
 */
package tj.somon.somontj.ui.listing.survey;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class ListingSurveyViewModel_Factory_Impl implements ListingSurveyViewModel.Factory {
  public final ListingSurveyViewModel_Factory delegateFactory;

  public ListingSurveyViewModel_Factory_Impl(ListingSurveyViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ListingSurveyViewModel create(String data) {
    return delegateFactory.get(data);
  }

  public static Provider<ListingSurveyViewModel.Factory> createFactoryProvider(
      ListingSurveyViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ListingSurveyViewModel_Factory_Impl(delegateFactory));
  }
}
