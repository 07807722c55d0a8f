/*
 * Declares a sized native byte region. It can be cloned into arrays, direct buffers or owning
 * copies, and copied to or from other buffers.
 */
package com.zenvevel.nativeframework.buffers;

import com.zenvevel.nativeframework.nativewrap.AddressWrapper;

import java.nio.ByteBuffer;

public interface RawBuffer extends AddressWrapper
{
  byte[] cloneToByteArray();
  ByteBuffer cloneToDirectByteBuffer();
  RawBuffer cloneToOwningRawBuffer();
  
  void copyFrom(RawBuffer rawBuffer);
  void copyFrom(ByteBuffer byteBuffer);
  void copyFrom(byte[] array);
  
  void copyTo(RawBuffer rawBuffer);
  void copyTo(ByteBuffer byteBuffer);
  void copyTo(byte[] array);
  
  int getSize();
}
