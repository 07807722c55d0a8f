/*
 * Puts the event tracker into a VideoViewActivity by plain field assignment, without a null check.
 */
package tj.somon.somontj.ui.detail;

import tj.somon.somontj.statistic.EventTracker;

public final class VideoViewActivity_MembersInjector {
  public static void injectEventTracker(VideoViewActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
