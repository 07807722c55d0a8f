/*
 * Assigns an EventTracker and an AuthorNavigator into a MapAdvertBottomSheetFragment's fields; the
 * two setters are independent, so their call order does not matter.
 */
package tj.somon.somontj.ui.listing;

import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.ui.listing.author.AuthorNavigator;

public final class MapAdvertBottomSheetFragment_MembersInjector {
  public static void injectEventTracker(MapAdvertBottomSheetFragment instance,
      EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectAuthorNavigator(MapAdvertBottomSheetFragment instance,
      AuthorNavigator authorNavigator) {
    instance.authorNavigator = authorNavigator;
  }
}
