/*
 * Assembles NotificationsRepositoryImpl from a remote notifications repository and a
 * ViewItemMapper. Both come from providers stored as public final fields, and get() resolves them
 * before calling newInstance.
 */
package com.syverix.repository.notifications;

import com.syverix.bdui.items.ViewItemMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationsRepositoryImpl_Factory implements Factory<NotificationsRepositoryImpl> {
  public final Provider<RemoteNotificationsRepository> remoteProvider;

  public final Provider<ViewItemMapper> viewItemMapperProvider;

  public NotificationsRepositoryImpl_Factory(Provider<RemoteNotificationsRepository> remoteProvider,
      Provider<ViewItemMapper> viewItemMapperProvider) {
    this.remoteProvider = remoteProvider;
    this.viewItemMapperProvider = viewItemMapperProvider;
  }

  @Override
  public NotificationsRepositoryImpl get() {
    // The remote repository is resolved before the mapper, and both are requested on each call.
    return newInstance(remoteProvider.get(), viewItemMapperProvider.get());
  }

  public static NotificationsRepositoryImpl_Factory create(
      Provider<RemoteNotificationsRepository> remoteProvider,
      Provider<ViewItemMapper> viewItemMapperProvider) {
    // Only captures the providers; no repository or mapper is created until get() is invoked.
    return new NotificationsRepositoryImpl_Factory(remoteProvider, viewItemMapperProvider);
  }

  public static NotificationsRepositoryImpl newInstance(RemoteNotificationsRepository remote,
      ViewItemMapper viewItemMapper) {
    // Arguments are passed in the same order as the provider fields, remote first and mapper
    // second.
    return new NotificationsRepositoryImpl(remote, viewItemMapper);
  }
}
