/*
 * Gives a native address of fixed size the RawBuffer operations. Each operation calls validate
 * first and then checks that both sides hold exactly the same byte count. The memory itself is not
 * freed here: destroyObject only zeroes the size, and subclasses such as RawNativeBuffer release
 * the memory.
 */
package com.zenvevel.nativeframework.buffers;

import com.zenvevel.nativeframework.exceptions.ReadOnlyByteBufferException;
import com.zenvevel.nativeframework.exceptions.UnequalSizeException;
import com.zenvevel.nativeframework.nativewrap.NativeAddressWrapper;

import java.nio.ByteBuffer;

public class RawNonOwningNativeBuffer extends NativeAddressWrapper
  implements RawBuffer
{
  private int bufferSize;
  
  public RawNonOwningNativeBuffer(long nativeObjectAddress, int bufferSize)
  {
    super(nativeObjectAddress);
    this.bufferSize = bufferSize;
  }

  /**
   * An exact match is required: copying an 8-byte buffer into a 16-byte array throws
   * UnequalSizeException(8, 16) instead of copying a prefix.
   */
  private void checkSizes(int first, int second)
  {
    if(first != second)
      throw new UnequalSizeException(first, second);
  }
  
  public byte[] cloneToByteArray()
  {
    validate();
    
    byte[] newBuffer = new byte[bufferSize];
    copyTo(newBuffer);
    
    return newBuffer;
  }

  public ByteBuffer cloneToDirectByteBuffer()
  {
    validate();
    
    ByteBuffer newBuffer = ByteBuffer.allocateDirect(bufferSize);
    copyTo(newBuffer);
    
    return newBuffer;
  }

  /**
   * The new buffer is allocated with this buffer's size, so the size check in copyTo passes; the
   * caller owns the returned native memory.
   */
  public RawBuffer cloneToOwningRawBuffer()
  {
    validate();
    
    RawNativeBuffer newBuffer = RawNativeBuffer.allocate(bufferSize);
    copyTo(newBuffer);
    
    return newBuffer;
  }

  public void copyFrom(RawBuffer rawBuffer)
  {
    validate();
    checkSizes(rawBuffer.getSize(), bufferSize);
    
    RawBufferOps.copy(rawBuffer.getAddress(), nativeObjectAddress.get(), bufferSize);
  }

  public void copyFrom(ByteBuffer byteBuffer)
  {
    validate();
    checkSizes(byteBuffer.capacity(), bufferSize);
    
    RawBufferOps.copy(byteBuffer, nativeObjectAddress.get());
  }

  public void copyFrom(byte[] array)
  {
    validate();
    checkSizes(array.length, bufferSize);
    
    RawBufferOps.copy(array, nativeObjectAddress.get());
  }

  public void copyTo(RawBuffer rawBuffer)
  {
    validate();
    checkSizes(bufferSize, rawBuffer.getSize());
    
    RawBufferOps.copy(nativeObjectAddress.get(), rawBuffer.getAddress(), bufferSize);
  }

  public void copyTo(ByteBuffer byteBuffer)
  {
    validate();
    // Read-only buffers are refused before the size check, since the copy writes into them.
    if(byteBuffer.isReadOnly())
    {
      throw new ReadOnlyByteBufferException();
    }
    checkSizes(bufferSize, byteBuffer.capacity());
    
    RawBufferOps.copy(nativeObjectAddress.get(), byteBuffer);
  }

  public void copyTo(byte[] array)
  {
    validate();
    checkSizes(bufferSize, array.length);
    
    RawBufferOps.copy(nativeObjectAddress.get(), array);
  }

  public int getSize()
  {
    validate();
    return bufferSize;
  }

  @Override
  protected void destroyObject()
  {
    bufferSize = 0;
  }
}
