/*
 * Sets the two injected fields of a PaymentMainFragment, its PaymentMainPresenter and its
 * EventTracker, from providers passed to create. Each injectMembers call fetches one value from
 * each provider and assigns the presenter first and the tracker second.
 */
package tj.somon.somontj.ui.payment.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import tj.somon.somontj.statistic.EventTracker;

public final class PaymentMainFragment_MembersInjector implements MembersInjector<PaymentMainFragment> {
  /**
   * Supplies a complete presenter, which the fragment receives in the field ignorePresenter.
   */
  private final Provider<PaymentMainPresenter> ignorePresenterProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public PaymentMainFragment_MembersInjector(Provider<PaymentMainPresenter> ignorePresenterProvider,
      Provider<EventTracker> eventTrackerProvider) {

    this.ignorePresenterProvider = ignorePresenterProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static MembersInjector<PaymentMainFragment> create(
      Provider<PaymentMainPresenter> ignorePresenterProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new PaymentMainFragment_MembersInjector(ignorePresenterProvider, eventTrackerProvider);
  }

  @Override
  public void injectMembers(PaymentMainFragment instance) {
    injectIgnorePresenter(instance, ignorePresenterProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  /**
   * Plain assignment: a null presenter from the provider is stored as it is, and a null fragment
   * throws NullPointerException.
   */
  public static void injectIgnorePresenter(PaymentMainFragment instance,
      PaymentMainPresenter ignorePresenter) {
    instance.ignorePresenter = ignorePresenter;
  }

  public static void injectEventTracker(PaymentMainFragment instance,
      EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
