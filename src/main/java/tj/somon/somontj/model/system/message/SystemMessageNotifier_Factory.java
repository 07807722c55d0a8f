/*
 * Supplies SystemMessageNotifier objects through their no-argument constructor, and each get()
 * returns a new notifier.
 */
package tj.somon.somontj.model.system.message;

import dagger.internal.Factory;

public final class SystemMessageNotifier_Factory implements Factory<SystemMessageNotifier> {
  @Override
  public SystemMessageNotifier get() {
    return newInstance();
  }

  public static SystemMessageNotifier_Factory create() {
    // Hands out the single stateless factory held in InstanceHolder instead of allocating one per
    // call.
    return InstanceHolder.INSTANCE;
  }

  public static SystemMessageNotifier newInstance() {
    return new SystemMessageNotifier();
  }

  public static final class InstanceHolder {
    public static final SystemMessageNotifier_Factory INSTANCE = new SystemMessageNotifier_Factory();

    private InstanceHolder() {}
  }
}
