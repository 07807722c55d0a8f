/*
 * Writes dependencies straight into a PersonalCabinetFragment: one static method sets the
 * personalRepository field and the other sets the eventTracker field. Both fields must be
 * reachable from this package for the assignments to compile.
 */
package tj.somon.somontj.ui.personal;

import tj.somon.somontj.domain.personal.PersonalRepository;
import tj.somon.somontj.statistic.EventTracker;

public final class PersonalCabinetFragment_MembersInjector {
  public static void injectPersonalRepository(PersonalCabinetFragment instance,
      PersonalRepository personalRepository) {
    instance.personalRepository = personalRepository;
  }

  public static void injectEventTracker(PersonalCabinetFragment instance,
      EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
