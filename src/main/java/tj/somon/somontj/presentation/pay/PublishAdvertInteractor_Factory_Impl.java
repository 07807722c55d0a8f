/*
 * Adapts PublishAdvertInteractor_Factory to the PublishAdvertInteractor.Factory interface, so
 * callers pass only the four runtime values. createFactoryProvider() wraps a single adapter in an
 * InstanceFactory, which returns that same adapter instance on every get().
 */
package tj.somon.somontj.presentation.pay;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import tj.somon.somontj.domain.entity.TariffEntity;

public final class PublishAdvertInteractor_Factory_Impl implements PublishAdvertInteractor.Factory {
  public final PublishAdvertInteractor_Factory delegateFactory;

  public PublishAdvertInteractor_Factory_Impl(PublishAdvertInteractor_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PublishAdvertInteractor create(PublishAdvertView publishAdvertView,
      Function4<? super TariffEntity, ? super String, ? super Function0<Unit>, ? super Function0<Unit>, Unit> function,
      int advertId, boolean needsPlacement) {
    // Forwards all four arguments unchanged and in the same order, so each call produces a new
    // interactor with freshly resolved services.
    return delegateFactory.get(publishAdvertView, function, advertId, needsPlacement);
  }

  public static Provider<PublishAdvertInteractor.Factory> createFactoryProvider(
      PublishAdvertInteractor_Factory delegateFactory) {
    return InstanceFactory.create(new PublishAdvertInteractor_Factory_Impl(delegateFactory));
  }
}
