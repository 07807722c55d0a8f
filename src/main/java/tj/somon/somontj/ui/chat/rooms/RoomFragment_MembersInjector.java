/*
 * Static setters that Dagger calls to write dependencies straight into a RoomFragment: common
 * repository, event tracker, chat action factory and RoomViewModel.Factory. Each only assigns its
 * field after construction, with no checks.
 */
package tj.somon.somontj.ui.chat.rooms;

import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.ui.chat.common.ChatActionFactory;

public final class RoomFragment_MembersInjector {
  public static void injectCommonRepository(RoomFragment instance,
      CommonRepository commonRepository) {
    instance.commonRepository = commonRepository;
  }

  public static void injectEventTracker(RoomFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectChatActionFactory(RoomFragment instance,
      ChatActionFactory chatActionFactory) {
    instance.chatActionFactory = chatActionFactory;
  }

  public static void injectFactory(RoomFragment instance, RoomViewModel.Factory factory) {
    instance.factory = factory;
  }
}
