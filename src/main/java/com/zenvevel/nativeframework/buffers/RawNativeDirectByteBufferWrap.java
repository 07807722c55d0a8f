/*
 * Views a direct ByteBuffer's memory through its native address. The buffer field keeps the Java
 * buffer reachable until destroyObject drops it.
 */
package com.zenvevel.nativeframework.buffers;

import java.nio.ByteBuffer;

public class RawNativeDirectByteBufferWrap extends RawNonOwningNativeBuffer
{
  private ByteBuffer buffer;
  
  public RawNativeDirectByteBufferWrap(ByteBuffer byteBuffer)
  {
    super(RawBufferOps.getDirectByteBufferAddress(byteBuffer), byteBuffer.capacity());
    buffer = byteBuffer;
  }
  
  @Override
  protected void destroyObject()
  {
    buffer = null;
  }
}
