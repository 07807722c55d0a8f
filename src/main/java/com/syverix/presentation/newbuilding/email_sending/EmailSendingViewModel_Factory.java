/*
 * Builds EmailSendingViewModel instances from a screen info the caller gives, plus an event
 * tracker and a repository taken from providers. get(screenInfo) resolves both providers at call
 * time and passes everything to newInstance, which calls the constructor. create only wraps the
 * constructor.
 */
package com.syverix.presentation.newbuilding.email_sending;

import com.syverix.presentation.newbuilding.email_sending.data.service.EmailSendingRepository;

import dagger.internal.Provider;

import tj.somon.somontj.statistic.EventTracker;

public final class EmailSendingViewModel_Factory {
  /**
   * The repository provider is typed by the EmailSendingRepository interface, so the concrete
   * repository is whatever the binding for that interface supplies.
   */
  public final Provider<EventTracker> eventTrackerProvider;

  public final Provider<EmailSendingRepository> emailSendingRepositoryProvider;

  public EmailSendingViewModel_Factory(Provider<EventTracker> eventTrackerProvider,
      Provider<EmailSendingRepository> emailSendingRepositoryProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.emailSendingRepositoryProvider = emailSendingRepositoryProvider;
  }

  public EmailSendingViewModel get(EmailSendingFragment.ScreenInfo screenInfo) {
    // Screen info goes first, matching the view model constructor's parameter order.
    return newInstance(screenInfo, eventTrackerProvider.get(), emailSendingRepositoryProvider.get());
  }

  public static EmailSendingViewModel_Factory create(
      Provider<EventTracker> eventTrackerProvider,
      Provider<EmailSendingRepository> emailSendingRepositoryProvider) {
    return new EmailSendingViewModel_Factory(eventTrackerProvider, emailSendingRepositoryProvider);
  }

  public static EmailSendingViewModel newInstance(EmailSendingFragment.ScreenInfo screenInfo,
      EventTracker eventTracker, EmailSendingRepository emailSendingRepository) {
    return new EmailSendingViewModel(screenInfo, eventTracker, emailSendingRepository);
  }
}
