/*
 * Supplies AdvertDetailViewItemMapper instances to Dagger. Both get and newInstance build a new
 * mapper with no arguments, while create always returns the one shared factory kept in
 * InstanceHolder.
 */
package tj.somon.somontj.ui.advertdetailredesign.mapper;

import dagger.internal.Factory;

public final class AdvertDetailViewItemMapper_Factory implements Factory<AdvertDetailViewItemMapper> {
  @Override
  public AdvertDetailViewItemMapper get() {
    return newInstance();
  }

  public static AdvertDetailViewItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdvertDetailViewItemMapper newInstance() {
    return new AdvertDetailViewItemMapper();
  }

  public static final class InstanceHolder {
    public static final AdvertDetailViewItemMapper_Factory INSTANCE = new AdvertDetailViewItemMapper_Factory();

    private InstanceHolder() {
    }
  }
}
