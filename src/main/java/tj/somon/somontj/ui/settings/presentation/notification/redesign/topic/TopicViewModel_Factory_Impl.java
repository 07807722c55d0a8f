/*
 * Adapts TopicViewModel_Factory to the TopicViewModel.Factory interface. create forwards its
 * ItemTopic to the delegate's get, so each call builds a new view model for that topic.
 * createFactoryProvider wraps one adapter in an InstanceFactory that always returns it.
 */
package tj.somon.somontj.ui.settings.presentation.notification.redesign.topic;

import com.syverix.bdui.items.domain.notifications.ItemTopic;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class TopicViewModel_Factory_Impl implements TopicViewModel.Factory {
  public final TopicViewModel_Factory delegateFactory;

  public TopicViewModel_Factory_Impl(TopicViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TopicViewModel create(ItemTopic data) {
    return delegateFactory.get(data);
  }

  public static Provider<TopicViewModel.Factory> createFactoryProvider(
      TopicViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TopicViewModel_Factory_Impl(delegateFactory));
  }
}
