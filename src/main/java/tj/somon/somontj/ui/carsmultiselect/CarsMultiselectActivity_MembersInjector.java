/*
 * Static setters that put the multiselect component and the session parameters straight into
 * CarsMultiselectActivity's fields. Each setter does one plain assignment and checks nothing, not
 * even null.
 */
package tj.somon.somontj.ui.carsmultiselect;

import com.syverix.carsmultiselect.data.di.MultiselectSessionParams;
import com.syverix.carsmultiselect.ui.di.CarsMultiselectComponent;

public final class CarsMultiselectActivity_MembersInjector {
  public static void injectComponent(CarsMultiselectActivity instance,
      CarsMultiselectComponent component) {
    instance.component = component;
  }

  public static void injectSessionParams(CarsMultiselectActivity instance,
      MultiselectSessionParams sessionParams) {
    instance.sessionParams = sessionParams;
  }
}
