/*
 * Supplies PaymentPhonePresenter objects through Dagger's Factory contract from three providers,
 * for preferences, payments and settings. The constructor and the static create only keep the
 * providers. get resolves all three on each call and passes them to newInstance, so each get
 * yields a separate presenter.
 */
package tj.somon.somontj.ui.payment.phone;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.domain.payments.interactor.PaymentInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.system.PrefManager;

public final class PaymentPhonePresenter_Factory implements Factory<PaymentPhonePresenter> {
  public final Provider<PrefManager> preferenceProvider;

  public final Provider<PaymentInteractor> paymentInteractorProvider;

  public final Provider<SettingsInteractor> settingInteractorProvider;

  public PaymentPhonePresenter_Factory(Provider<PrefManager> preferenceProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<SettingsInteractor> settingInteractorProvider) {
    this.preferenceProvider = preferenceProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.settingInteractorProvider = settingInteractorProvider;
  }

  @Override
  public PaymentPhonePresenter get() {
    // Resolution happens here on each call, in the order preference, payment interactor, settings
    // interactor, which matches newInstance's parameters.
    return newInstance(preferenceProvider.get(), paymentInteractorProvider.get(), settingInteractorProvider.get());
  }

  public static PaymentPhonePresenter_Factory create(
      Provider<PrefManager> preferenceProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<SettingsInteractor> settingInteractorProvider) {
    return new PaymentPhonePresenter_Factory(preferenceProvider, paymentInteractorProvider, settingInteractorProvider);
  }

  /**
   * Builds a presenter from services that are already resolved, with no providers involved.
   */
  public static PaymentPhonePresenter newInstance(PrefManager preference,
      PaymentInteractor paymentInteractor, SettingsInteractor settingInteractor) {
    return new PaymentPhonePresenter(preference, paymentInteractor, settingInteractor);
  }
}
