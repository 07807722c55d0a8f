/*
 * Contract through which the service's component injects fields into a PushListenerService
 * instance.
 */
package tj.somon.somontj.cloudMessaging;

public interface PushListenerService_GeneratedInjector {
  void injectPushListenerService(PushListenerService pushListenerService);
}
