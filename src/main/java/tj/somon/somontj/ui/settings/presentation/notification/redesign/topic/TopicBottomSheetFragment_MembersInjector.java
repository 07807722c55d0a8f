/*
 * Writes a TopicViewModel.Factory and an InternalDeeplinkProcessor into TopicBottomSheetFragment's
 * fields through two static setters. Both fields must stay non-private for this to compile.
 */
package tj.somon.somontj.ui.settings.presentation.notification.redesign.topic;

import tj.somon.somontj.deeplink.InternalDeeplinkProcessor;

public final class TopicBottomSheetFragment_MembersInjector {
  public static void injectFactory(TopicBottomSheetFragment instance,
      TopicViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectInternalDeeplinkProcessor(TopicBottomSheetFragment instance,
      InternalDeeplinkProcessor internalDeeplinkProcessor) {
    instance.internalDeeplinkProcessor = internalDeeplinkProcessor;
  }
}
