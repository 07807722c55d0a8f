/*
 * Static helpers that each assign one dependency into the matching @Inject field of
 * PaidRiseAdvertActivity, which are its seven injected fields. Each helper writes the argument
 * straight into the field without checks, so a null argument leaves that field null. Because the
 * assignments reach into the activity, those fields cannot be private. Renaming or moving one of
 * them requires the matching field name and its annotation string here to change with it.
 */
package tj.somon.somontj;

import dagger.internal.InjectedFieldSignature;

import tj.somon.somontj.domain.payments.interactor.PaymentInteractor;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.interactor.currency.CurrencyInteractor;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

public final class PaidRiseAdvertActivity_MembersInjector {
  /**
   * The annotation string names the fully qualified target field and must match the field declared
   * in the activity.
   */
  @InjectedFieldSignature("tj.somon.somontj.PaidRiseAdvertActivity.mProfileInteractor")
  public static void injectMProfileInteractor(PaidRiseAdvertActivity instance,
      ProfileInteractor mProfileInteractor) {
    instance.mProfileInteractor = mProfileInteractor;
  }

  @InjectedFieldSignature("tj.somon.somontj.PaidRiseAdvertActivity.paymentInteractor")
  public static void injectPaymentInteractor(PaidRiseAdvertActivity instance,
      PaymentInteractor paymentInteractor) {
    instance.paymentInteractor = paymentInteractor;
  }

  @InjectedFieldSignature("tj.somon.somontj.PaidRiseAdvertActivity.mCategoryInteractor")
  public static void injectMCategoryInteractor(PaidRiseAdvertActivity instance,
      CategoryInteractor mCategoryInteractor) {
    instance.mCategoryInteractor = mCategoryInteractor;
  }

  @InjectedFieldSignature("tj.somon.somontj.PaidRiseAdvertActivity.mCurrencyInteractor")
  public static void injectMCurrencyInteractor(PaidRiseAdvertActivity instance,
      CurrencyInteractor mCurrencyInteractor) {
    instance.mCurrencyInteractor = mCurrencyInteractor;
  }

  @InjectedFieldSignature("tj.somon.somontj.PaidRiseAdvertActivity.settingsInteractor")
  public static void injectSettingsInteractor(PaidRiseAdvertActivity instance,
      SettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }

  @InjectedFieldSignature("tj.somon.somontj.PaidRiseAdvertActivity.schedulers")
  public static void injectSchedulers(PaidRiseAdvertActivity instance, SchedulersProvider schedulers) {
    instance.schedulers = schedulers;
  }

  @InjectedFieldSignature("tj.somon.somontj.PaidRiseAdvertActivity.eventTracker")
  public static void injectEventTracker(PaidRiseAdvertActivity instance,
      EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
