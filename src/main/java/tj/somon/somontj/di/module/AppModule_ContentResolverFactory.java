/*
 * Supplies a ContentResolver to the dependency graph by passing the context from contextProvider
 * to AppModule.contentResolver. get() delegates to the static contentResolver helper, which
 * null-checks the module's result.
 */
package tj.somon.somontj.di.module;

import android.content.ContentResolver;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Asks the module for the context's content resolver on each get().
 */
public final class AppModule_ContentResolverFactory implements Factory<ContentResolver> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public AppModule_ContentResolverFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentResolver get() {
    // The context is fetched afresh on every call and the resolver is not kept, so each get() goes
    // back to the module.
    return contentResolver(module, contextProvider.get());
  }

  public static AppModule_ContentResolverFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ContentResolverFactory(module, contextProvider);
  }

  public static ContentResolver contentResolver(AppModule instance, Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.contentResolver(context));
  }
}
