/*
 * Supplies the story deep-link checker through a factory that holds no module reference. One
 * shared factory object therefore serves every request, and each get call asks the module's static
 * INSTANCE again.
 */
package tj.somon.somontj.di.module;

import com.syverix.stories.ui.StoryDeepLinkChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KmpStoriesModule_ProvideStoryDeepLinkCheckerFactory implements Factory<StoryDeepLinkChecker> {
  @Override
  public StoryDeepLinkChecker get() {
    return provideStoryDeepLinkChecker();
  }

  public static KmpStoriesModule_ProvideStoryDeepLinkCheckerFactory create() {
    // InstanceHolder is only initialised the first time it is touched, so the shared factory is
    // built once, lazily, under the JVM's class-initialisation guarantee.
    return InstanceHolder.INSTANCE;
  }

  public static StoryDeepLinkChecker provideStoryDeepLinkChecker() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so null
    // never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(KmpStoriesModule.INSTANCE.provideStoryDeepLinkChecker());
  }

  public static final class InstanceHolder {
    public static final KmpStoriesModule_ProvideStoryDeepLinkCheckerFactory INSTANCE = new KmpStoriesModule_ProvideStoryDeepLinkCheckerFactory();

    private InstanceHolder() {
    }
  }
}
