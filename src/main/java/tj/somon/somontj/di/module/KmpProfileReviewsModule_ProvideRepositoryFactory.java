/*
 * Supplies a ProfileReviewsRepository to the dependency graph by handing the
 * ProfileReviewsDataComponent from dataComponentProvider to the static
 * KmpProfileReviewsModule.provideRepository, so the repository always comes out of a data
 * component.
 */
package tj.somon.somontj.di.module;

import com.syverix.profilereviews.data.di.ProfileReviewsDataComponent;
import com.syverix.profilereviews.domain.repository.ProfileReviewsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Reads the profile reviews repository from its data component.
 */
public final class KmpProfileReviewsModule_ProvideRepositoryFactory implements Factory<ProfileReviewsRepository> {
  /**
   * Component the repository is taken from; fetched on each get(), so the repository is shared
   * only as far as the component and the module share it.
   */
  public final Provider<ProfileReviewsDataComponent> dataComponentProvider;

  public KmpProfileReviewsModule_ProvideRepositoryFactory(Provider<ProfileReviewsDataComponent> dataComponentProvider) {
    this.dataComponentProvider = dataComponentProvider;
  }

  @Override
  public ProfileReviewsRepository get() {
    return provideRepository(dataComponentProvider.get());
  }

  public static KmpProfileReviewsModule_ProvideRepositoryFactory create(Provider<ProfileReviewsDataComponent> dataComponentProvider) {
    return new KmpProfileReviewsModule_ProvideRepositoryFactory(dataComponentProvider);
  }

  public static ProfileReviewsRepository provideRepository(ProfileReviewsDataComponent dataComponent) {
    // A null from the module surfaces as NullPointerException.
    return Preconditions.checkNotNullFromProvides(KmpProfileReviewsModule.provideRepository(dataComponent));
  }
}
