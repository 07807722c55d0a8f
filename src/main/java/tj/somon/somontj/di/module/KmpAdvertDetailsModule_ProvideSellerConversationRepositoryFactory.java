/*
 * Adapts the app's CommonRepository into the SellerConversationRepository type. get() resolves the
 * CommonRepository provider and passes the result through
 * KmpAdvertDetailsModule.INSTANCE.provideSellerConversationRepository, which rejects null. Unlike
 * the other advert-details repositories, it does not use a DataComponent.
 */
package tj.somon.somontj.di.module;

import com.syverix.advertdetails.domain.repository.SellerConversationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.model.repository.CommonRepository;

public final class KmpAdvertDetailsModule_ProvideSellerConversationRepositoryFactory implements Factory<SellerConversationRepository> {
  /**
   * This is the only dependency. It is resolved on every get(), so the returned repository
   * reflects whatever the provider gives at that call.
   */
  public final Provider<CommonRepository> commonRepositoryProvider;

  public KmpAdvertDetailsModule_ProvideSellerConversationRepositoryFactory(
      Provider<CommonRepository> commonRepositoryProvider) {
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public SellerConversationRepository get() {
    return provideSellerConversationRepository(commonRepositoryProvider.get());
  }

  public static KmpAdvertDetailsModule_ProvideSellerConversationRepositoryFactory create(
      Provider<CommonRepository> commonRepositoryProvider) {
    return new KmpAdvertDetailsModule_ProvideSellerConversationRepositoryFactory(commonRepositoryProvider);
  }

  public static SellerConversationRepository provideSellerConversationRepository(
      CommonRepository commonRepository) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(KmpAdvertDetailsModule.INSTANCE.provideSellerConversationRepository(commonRepository));
  }
}
