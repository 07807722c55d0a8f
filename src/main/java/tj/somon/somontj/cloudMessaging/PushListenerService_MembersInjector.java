/*
 * Static setters that each write one dependency straight into a PushListenerService field. The
 * fields are assigned directly, so they cannot be private. Nothing here checks for null or
 * requires any order between the four calls.
 */
package tj.somon.somontj.cloudMessaging;

import tj.somon.somontj.domain.favorites.searches.RemoteSearchRepository;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.statistic.EventTracker;

public final class PushListenerService_MembersInjector {
  public static void injectProfileInteractor(PushListenerService instance,
      ProfileInteractor profileInteractor) {
    instance.profileInteractor = profileInteractor;
  }

  public static void injectRemoteSearchRepository(PushListenerService instance,
      RemoteSearchRepository remoteSearchRepository) {
    instance.remoteSearchRepository = remoteSearchRepository;
  }

  public static void injectEventTracker(PushListenerService instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectPrefManager(PushListenerService instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }
}
