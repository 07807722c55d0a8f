/*
 * Adapts PersonalAdCardViewModel_Factory to the PersonalAdCardViewModel.Factory interface by
 * forwarding create to delegateFactory.get. createFactoryProvider wraps one adapter in an
 * InstanceFactory, so that provider returns that same adapter instance every time.
 */
package tj.somon.somontj.ui.personal.detail.detail.redesing;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import tj.somon.somontj.domain.entity.TariffEntity;

@SuppressWarnings("unchecked")
public final class PersonalAdCardViewModel_Factory_Impl implements
    PersonalAdCardViewModel.Factory {
  public final PersonalAdCardViewModel_Factory delegateFactory;

  public PersonalAdCardViewModel_Factory_Impl(PersonalAdCardViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PersonalAdCardViewModel create(int adId, boolean needShowHistory, TariffEntity tariff,
      String paymentSlug) {
    // Arguments pass through unchanged; the dependencies are resolved inside delegateFactory.get
    // on each call.
    return delegateFactory.get(adId, needShowHistory, tariff, paymentSlug);
  }

  public static Provider<PersonalAdCardViewModel.Factory> createFactoryProvider(
      PersonalAdCardViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PersonalAdCardViewModel_Factory_Impl(delegateFactory));
  }
}
