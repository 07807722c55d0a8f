package tj.somon.somontj.ui.personal.list;

import tj.somon.somontj.postad.PostAdLauncher;
import tj.somon.somontj.statistic.EventTracker;

/**
 * Static setters that assign each dependency of PersonalAdListFragment, namely the view model
 * factory, event tracker and post-ad launcher, directly to its same-named field. Each call
 * overwrites whatever the field held, and none checks for null.
 */
public final class PersonalAdListFragment_MembersInjector {
  public static void injectFactory(PersonalAdListFragment instance,
      PersonalListViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectEventTracker(PersonalAdListFragment instance,
      EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectPostAdLauncher(PersonalAdListFragment instance,
      PostAdLauncher postAdLauncher) {
    instance.postAdLauncher = postAdLauncher;
  }
}
