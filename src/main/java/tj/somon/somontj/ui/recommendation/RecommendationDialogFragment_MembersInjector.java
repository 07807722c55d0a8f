package tj.somon.somontj.ui.recommendation;

import tj.somon.somontj.di.module.AdvertDetailsLauncher;
import tj.somon.somontj.presentation.AppLauncher;
import tj.somon.somontj.ui.listing.author.AuthorNavigator;

/**
 * Static setters that assign each RecommendationDialogFragment dependency (app launcher, advert
 * details launcher, author navigator and view model factory) directly to its same-named field.
 * Each call overwrites the field, and none checks for null.
 */
public final class RecommendationDialogFragment_MembersInjector {
  public static void injectAppLauncher(RecommendationDialogFragment instance,
      AppLauncher appLauncher) {
    instance.appLauncher = appLauncher;
  }

  public static void injectAdvertDetailsLauncher(RecommendationDialogFragment instance,
      AdvertDetailsLauncher advertDetailsLauncher) {
    instance.advertDetailsLauncher = advertDetailsLauncher;
  }

  public static void injectAuthorNavigator(RecommendationDialogFragment instance,
      AuthorNavigator authorNavigator) {
    instance.authorNavigator = authorNavigator;
  }

  public static void injectFactory(RecommendationDialogFragment instance,
      RecommendationViewModel.Factory factory) {
    // The field's type is RecommendationViewModel.Factory, which
    // RecommendationViewModel_Factory_Impl implements by building a view model from a source URL,
    // seed title and gallery id.
    instance.factory = factory;
  }
}
