/*
 * Empty interface that declares no members or bindings.
 */
package tj.somon.somontj.cloudMessaging;

public interface PushTokenUploadWorker_HiltModule {
}
