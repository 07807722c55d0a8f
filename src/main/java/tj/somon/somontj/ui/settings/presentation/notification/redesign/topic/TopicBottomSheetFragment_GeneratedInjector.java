/*
 * Declares the single call a component uses to inject TopicBottomSheetFragment's fields.
 */
package tj.somon.somontj.ui.settings.presentation.notification.redesign.topic;

public interface TopicBottomSheetFragment_GeneratedInjector {
  void injectTopicBottomSheetFragment(TopicBottomSheetFragment topicBottomSheetFragment);
}
