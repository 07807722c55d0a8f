/*
 * Supplies CurrencyMapper, which needs no inputs. create hands out one shared factory, while get
 * and newInstance build a new mapper on every call.
 */
package tj.somon.somontj.domain;

import dagger.internal.Factory;

public final class CurrencyMapper_Factory implements Factory<CurrencyMapper> {
  @Override
  public CurrencyMapper get() {
    return newInstance();
  }

  public static CurrencyMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrencyMapper newInstance() {
    return new CurrencyMapper();
  }

  /**
   * The nested holder delays creating the shared factory until create first touches it, relying on
   * class initialization to make that happen once.
   */
  public static final class InstanceHolder {
    public static final CurrencyMapper_Factory INSTANCE = new CurrencyMapper_Factory();

    private InstanceHolder() {
    }
  }
}
