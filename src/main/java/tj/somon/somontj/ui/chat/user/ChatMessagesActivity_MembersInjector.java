/*
 * Static setters that Dagger uses to fill the nine injected fields of a ChatMessagesActivity, from
 * the profile interactor and advert details launcher to the server time provider and author
 * navigator. Each method only assigns its argument to the matching field, with no null check and
 * no ordering between setters. Injection is triggered from Hilt_ChatMessagesActivity's
 * context-available listener, so none of these fields are set yet while the activity's constructor
 * runs.
 */
package tj.somon.somontj.ui.chat.user;

import com.syverix.core.network.providers.ServerTimeProvider;

import tj.somon.somontj.di.module.AdvertDetailsLauncher;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.ui.chat.common.ChatActionFactory;
import tj.somon.somontj.ui.listing.author.AuthorNavigator;

public final class ChatMessagesActivity_MembersInjector {
  public static void injectProfileInteractor(ChatMessagesActivity instance,
      ProfileInteractor profileInteractor) {
    instance.profileInteractor = profileInteractor;
  }

  public static void injectAdvertDetailsLauncher(ChatMessagesActivity instance,
      AdvertDetailsLauncher advertDetailsLauncher) {
    instance.advertDetailsLauncher = advertDetailsLauncher;
  }

  public static void injectCommonRepository(ChatMessagesActivity instance,
      CommonRepository commonRepository) {
    instance.commonRepository = commonRepository;
  }

  public static void injectPrefManager(ChatMessagesActivity instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectEventTracker(ChatMessagesActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectChatActionFactory(ChatMessagesActivity instance,
      ChatActionFactory chatActionFactory) {
    instance.chatActionFactory = chatActionFactory;
  }

  /**
   * ChatViewModel.Factory needs a ChatInfo in create, which this injector does not supply. The
   * activity must pass that data itself when it builds its view model.
   */
  public static void injectFactory(ChatMessagesActivity instance, ChatViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectServerTimeProvider(ChatMessagesActivity instance,
      ServerTimeProvider serverTimeProvider) {
    instance.serverTimeProvider = serverTimeProvider;
  }

  public static void injectAuthorNavigator(ChatMessagesActivity instance,
      AuthorNavigator authorNavigator) {
    instance.authorNavigator = authorNavigator;
  }
}
