/*
 * Fills the three injectable fields of a PersonalAdCardFragment: feedback manager, advert details
 * launcher and view model factory. Each static method writes exactly one field by direct
 * assignment, with no null or state checks. A field stays unset until its own method has been
 * called.
 */
package tj.somon.somontj.ui.personal.detail.detail.redesing;

import tj.somon.somontj.di.module.AdvertDetailsLauncher;
import tj.somon.somontj.ui.personal.detail.feedback.FeedbackManager;

@SuppressWarnings({"inject_field_method", "InjectedFieldAccess", "OnObjectInit"})
public final class PersonalAdCardFragment_MembersInjector {
  public static void injectFeedbackManager(PersonalAdCardFragment instance,
      FeedbackManager feedbackManager) {
    instance.feedbackManager = feedbackManager;
  }

  public static void injectAdvertDetailsLauncher(PersonalAdCardFragment instance,
      AdvertDetailsLauncher advertDetailsLauncher) {
    instance.advertDetailsLauncher = advertDetailsLauncher;
  }

  // Takes the PersonalAdCardViewModel.Factory interface, which
  // PersonalAdCardViewModel_Factory_Impl implements.
  public static void injectFactory(PersonalAdCardFragment instance,
      PersonalAdCardViewModel.Factory factory) {
    instance.factory = factory;
  }
}
