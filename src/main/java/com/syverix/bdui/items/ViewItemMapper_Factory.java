/*
 * Supplies ViewItemMapper objects: get() delegates to newInstance(), which builds a new mapper
 * each time, and create() returns the one factory held in InstanceHolder.
 */
package com.syverix.bdui.items;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ViewItemMapper_Factory implements Factory<ViewItemMapper> {
  @Override
  public ViewItemMapper get() {
    return newInstance();
  }

  public static ViewItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ViewItemMapper newInstance() {
    return new ViewItemMapper();
  }

  // INSTANCE is created on first access, because the JVM initializes this nested class only when
  // it is first used.
  public static final class InstanceHolder {
    public static final ViewItemMapper_Factory INSTANCE = new ViewItemMapper_Factory();
  }
}
