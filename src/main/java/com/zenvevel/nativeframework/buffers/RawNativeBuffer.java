/*
 * An owning buffer: allocate obtains native memory of the given size, and destroyObject releases
 * that address through RawBufferOps.destroy.
 */
package com.zenvevel.nativeframework.buffers;

public class RawNativeBuffer extends RawNonOwningNativeBuffer
{
  /**
   * Package-private, so code outside the package obtains instances through allocate.
   */
  RawNativeBuffer(long nativeObjectAddress, int bufferSize)
  {
    super(nativeObjectAddress, bufferSize);
  }
  
  public static RawNativeBuffer allocate(int size)
  {
    long objectAddress = RawBufferOps.allocate(size);
    return new RawNativeBuffer(objectAddress, size);
  }
  
  @Override
  protected void destroyObject()
  {
    RawBufferOps.destroy(nativeObjectAddress.get());
  }
}
