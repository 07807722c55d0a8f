/*
 * Supplies EmailSendingRepositoryImpl objects through Dagger's Factory interface. get pulls the
 * API service from the stored provider and builds a new repository around it. create and
 * newInstance are static shorthands, one for the constructor and one for building with a service
 * already in hand.
 */
package com.syverix.presentation.newbuilding.email_sending;

import com.syverix.presentation.newbuilding.email_sending.data.service.EmailSendingApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EmailSendingRepositoryImpl_Factory implements Factory<EmailSendingRepositoryImpl> {
  public final Provider<EmailSendingApiService> apiServiceProvider;

  public EmailSendingRepositoryImpl_Factory(
      Provider<EmailSendingApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public EmailSendingRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static EmailSendingRepositoryImpl_Factory create(
      Provider<EmailSendingApiService> apiServiceProvider) {
    return new EmailSendingRepositoryImpl_Factory(apiServiceProvider);
  }

  public static EmailSendingRepositoryImpl newInstance(EmailSendingApiService apiService) {
    return new EmailSendingRepositoryImpl(apiService);
  }
}
