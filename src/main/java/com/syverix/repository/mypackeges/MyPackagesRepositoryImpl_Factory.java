/*
 * Creates MyPackagesRepositoryImpl around a MyPackagesRepositoryRemote obtained from a provider.
 * That provider is resolved only inside get().
 */
package com.syverix.repository.mypackeges;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyPackagesRepositoryImpl_Factory implements Factory<MyPackagesRepositoryImpl> {
  public final Provider<MyPackagesRepositoryRemote> repositoryProvider;

  public MyPackagesRepositoryImpl_Factory(
      Provider<MyPackagesRepositoryRemote> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MyPackagesRepositoryImpl get() {
    // Each call asks the provider again and builds a new repository around the result.
    return newInstance(repositoryProvider.get());
  }

  public static MyPackagesRepositoryImpl_Factory create(
      Provider<MyPackagesRepositoryRemote> repositoryProvider) {
    return new MyPackagesRepositoryImpl_Factory(repositoryProvider);
  }

  /**
   * Takes the resolved remote repository directly, so no provider is needed.
   */
  public static MyPackagesRepositoryImpl newInstance(MyPackagesRepositoryRemote repository) {
    return new MyPackagesRepositoryImpl(repository);
  }
}
