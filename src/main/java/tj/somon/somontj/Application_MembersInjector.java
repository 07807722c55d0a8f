/*
 * Static setters that each assign one dependency (an ad queue, a worker factory, a server time
 * provider or preferences) to the matching field of an Application instance. They do no checks and
 * can run in any order. The fields need at least package access.
 */
package tj.somon.somontj;

import androidx.hilt.work.HiltWorkerFactory;

import com.syverix.core.network.providers.ServerTimeProvider;

import tj.somon.somontj.helper.YandexAdQueue;
import tj.somon.somontj.model.system.PrefManager;

public final class Application_MembersInjector {
  public static void injectYandexAdQueue(Application instance, YandexAdQueue yandexAdQueue) {
    instance.yandexAdQueue = yandexAdQueue;
  }

  public static void injectWorkerFactory(Application instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectServerTimeProvider(Application instance,
      ServerTimeProvider serverTimeProvider) {
    instance.serverTimeProvider = serverTimeProvider;
  }

  public static void injectPrefManager(Application instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }
}
