/*
 * Supplies the survey URL String from ApiServiceModule.getSurveyUrl. With no other inputs, the
 * factory keeps only the module and calls it on each get().
 */
package tj.somon.somontj.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceModule_GetSurveyUrlFactory implements Factory<String> {
  public final ApiServiceModule module;

  public ApiServiceModule_GetSurveyUrlFactory(ApiServiceModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return getSurveyUrl(module);
  }

  public static ApiServiceModule_GetSurveyUrlFactory create(ApiServiceModule module) {
    return new ApiServiceModule_GetSurveyUrlFactory(module);
  }

  public static String getSurveyUrl(ApiServiceModule instance) {
    // A null return throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.getSurveyUrl());
  }
}
