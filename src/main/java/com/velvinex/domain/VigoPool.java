/*
 * Recycles objects through a synchronized stack. getObject pops a freed instance or, when the
 * stack is empty, asks the factory for a new one, and setFree pushes an object back for reuse.
 */
package com.velvinex.domain;

public class VigoPool<T> {

  public final VigoSyncStack<T> mObjects;
  public final ObjectFactory<T> mObjectFactory;

  public interface ObjectFactory<T> {
    T newInstance();
  }

  public VigoPool(ObjectFactory<T> objectFactory) {
    mObjectFactory = objectFactory;
    mObjects = new VigoSyncStack<>();
  }

  public T getObject() {
    T obj = mObjects.pop();
    if (obj == null) {
      return mObjectFactory.newInstance();
    } else {
      return obj;
    }

  }

  public void setFree(T obj) {
    mObjects.push(obj);
  }

}
