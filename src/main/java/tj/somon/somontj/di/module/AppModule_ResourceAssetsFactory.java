/*
 * Supplies an AssetManager to the dependency graph: get() takes Resources from resourcesProvider
 * and passes them to AppModule.resourceAssets through the static helper, which rejects a null
 * result.
 */
package tj.somon.somontj.di.module;

import android.content.res.AssetManager;
import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Asks the module for the assets of the given resources on each get().
 */
public final class AppModule_ResourceAssetsFactory implements Factory<AssetManager> {
  public final AppModule module;

  /**
   * Source of the Resources; queried once per get(), not at construction.
   */
  public final Provider<Resources> resourcesProvider;

  public AppModule_ResourceAssetsFactory(AppModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public AssetManager get() {
    // Each call reaches the module again; the factory keeps no AssetManager.
    return resourceAssets(module, resourcesProvider.get());
  }

  public static AppModule_ResourceAssetsFactory create(AppModule module, Provider<Resources> resourcesProvider) {
    return new AppModule_ResourceAssetsFactory(module, resourcesProvider);
  }

  public static AssetManager resourceAssets(AppModule instance, Resources resources) {
    // A null AssetManager from the module ends in NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.resourceAssets(resources));
  }
}
