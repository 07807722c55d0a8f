/*
 * Supplies ActionManager objects for any Action type: get() returns a new manager from
 * newInstance(), and create() returns one shared factory.
 */
package com.syverix.core;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ActionManager_Factory<Action> implements Factory<ActionManager<Action>> {
  @Override
  public ActionManager<Action> get() {
    return newInstance();
  }

  public static <Action> ActionManager_Factory<Action> create() {
    // The unchecked cast lets a single raw instance serve every Action type, since the factory
    // keeps no state tied to that type.
    return (ActionManager_Factory<Action>) InstanceHolder.INSTANCE;
  }

  public static <Action> ActionManager<Action> newInstance() {
    return new ActionManager<Action>();
  }

  public static final class InstanceHolder {
    public static final ActionManager_Factory INSTANCE = new ActionManager_Factory<Object>();
  }
}
