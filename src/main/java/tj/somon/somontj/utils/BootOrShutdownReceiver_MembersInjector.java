/*
 * Writes a server time provider into the receiver's field; this is the only member the injector
 * sets.
 */
package tj.somon.somontj.utils;

import com.syverix.core.network.providers.ServerTimeProvider;

public final class BootOrShutdownReceiver_MembersInjector {
  public static void injectServerTimeProvider(BootOrShutdownReceiver instance,
      ServerTimeProvider serverTimeProvider) {
    instance.serverTimeProvider = serverTimeProvider;
  }
}
