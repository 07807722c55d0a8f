/*
 * Builds ComplainViewModel instances that need two injected dependencies plus a ChatScam supplied
 * at call time. The factory holds one provider each for the chat repository and the resources
 * provider. On every call, get resolves both providers afresh and passes them, with the caller's
 * data, to newInstance, which runs the constructor. The static create wraps the two providers, and
 * ComplainViewModel_Factory_Impl forwards its calls to get.
 */
package tj.somon.somontj.ui.chat.user.complain;

import com.aldenex.ResourcesProvider;

import dagger.internal.Provider;

import tj.somon.somontj.model.chat.ChatScam;
import tj.somon.somontj.model.repository.chat.ChatRepository;

public final class ComplainViewModel_Factory {
  public final Provider<ChatRepository> chatRepositoryProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public ComplainViewModel_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Both providers are asked again on each call, so whether two view models share a repository
   * depends on how that provider is bound.
   */
  public ComplainViewModel get(ChatScam data) {
    return newInstance(chatRepositoryProvider.get(), resourcesProvider.get(), data);
  }

  public static ComplainViewModel_Factory create(Provider<ChatRepository> chatRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new ComplainViewModel_Factory(chatRepositoryProvider, resourcesProvider);
  }

  public static ComplainViewModel newInstance(ChatRepository chatRepository,
      ResourcesProvider resourcesProvider, ChatScam data) {
    return new ComplainViewModel(chatRepository, resourcesProvider, data);
  }
}
