/*
 * Static setters that each place one dependency into the matching field of an existing
 * ListingFragment; until they run, those fields are null. The methods are independent, keep no
 * state and check no argument for null.
 */
package tj.somon.somontj.ui.listing;

import com.syverix.featuretoggles.FeatureToggleProvider;
import com.syverix.stories.ui.di.StoriesUiComponent;

import tj.somon.somontj.di.module.AdvertDetailsLauncher;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.ui.listing.author.AuthorNavigator;
import tj.somon.somontj.ui.personal.detail.feedback.FeedbackManager;

public final class ListingFragment_MembersInjector {
  /**
   * The fragment gets a presenter factory rather than a presenter, so it can build one itself with
   * per-screen values such as the filter, title and list identifier.
   */
  public static void injectPresenterFactory(ListingFragment instance,
      ListingPresenter.Factory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }

  public static void injectAuthorNavigator(ListingFragment instance, AuthorNavigator authorNavigator) {
    // Each setter overwrites its field, so calling it again replaces the earlier object.
    instance.authorNavigator = authorNavigator;
  }

  public static void injectPrefManager(ListingFragment instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectAdvertDetailsLauncher(ListingFragment instance,
      AdvertDetailsLauncher advertDetailsLauncher) {
    instance.advertDetailsLauncher = advertDetailsLauncher;
  }

  public static void injectStoriesUiComponent(ListingFragment instance,
      StoriesUiComponent storiesUiComponent) {
    instance.storiesUiComponent = storiesUiComponent;
  }

  public static void injectEventTracker(ListingFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectFeedbackManager(ListingFragment instance,
      FeedbackManager feedbackManager) {
    instance.feedbackManager = feedbackManager;
  }

  public static void injectFeatureToggleProvider(ListingFragment instance,
      FeatureToggleProvider featureToggleProvider) {
    instance.featureToggleProvider = featureToggleProvider;
  }
}
