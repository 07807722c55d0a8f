/*
 * Component entry point whose single method fills a RoomFragment's injected fields.
 */
package tj.somon.somontj.ui.chat.rooms;

public interface RoomFragment_GeneratedInjector {
  void injectRoomFragment(RoomFragment roomFragment);
}
