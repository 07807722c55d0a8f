/*
 * Static helpers over raw native addresses cover allocation, freeing, address lookup for direct
 * buffers, and copies between native memory, byte arrays and ByteBuffers. Direct buffers go
 * straight to native code, while heap buffers are staged through a temporary byte array. The
 * static block loads the library, so the natives are usable before any helper runs.
 */
package com.zenvevel.nativeframework.buffers;

import com.zenvevel.nativeframework.exceptions.NotDirectByteBufferException;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class RawBufferOps
{
  static
  {
    System.loadLibrary("native");
  }

  public static long allocate(int size)
  {
    return allocateJNI(size);
  }

  private static native long allocateJNI(int size);
  
  public static RawBuffer allocateUTF8StringBuffer(String str)
  {
    int size = getUTF8StringSizeJNI(str);
    long address = allocateUTF8StringBufferJNI(str);
    return new RawNativeBuffer(address, size);
  }
  
  private static native long allocateUTF8StringBufferJNI(String str);
  
  public static void copy(long nativeFrom, long nativeTo, int nativeSize)
  {
    genericCopyJNI(nativeFrom, nativeTo, nativeSize);
  }
  
  /**
   * Always copies capacity bytes, whatever the buffer's current position and limit. For a heap
   * buffer of capacity 16, position and limit are set to 0 and 16 and a 16-byte array is filled
   * natively. Then put advances position to 16, and the final reset returns it to 0.
   */
  public static void copy(long nativeFrom, ByteBuffer byteBufferTo)
  {
    if(byteBufferTo.isDirect())
    {
      copyToDirectByteBufferJNI(nativeFrom, byteBufferTo.capacity(), byteBufferTo);
    }
    else
    {
      ((Buffer) byteBufferTo).position(0).limit(byteBufferTo.capacity());

      byte[] dest = new byte[byteBufferTo.capacity()];
      copy(nativeFrom, dest);
      byteBufferTo.put(dest);

      ((Buffer) byteBufferTo).position(0).limit(byteBufferTo.capacity());
    }
  }
  
  public static void copy(long nativeFrom, byte[] arrayTo)
  {
    copyToByteArrayJNI(nativeFrom, arrayTo.length, arrayTo);
  }
  
  /**
   * Mirrors the copy above: the heap path reads the whole capacity with get, then resets position
   * so the caller sees the buffer's position and limit unchanged.
   */
  public static void copy(ByteBuffer byteBufferFrom, long nativeTo)
  {
    if(byteBufferFrom.isDirect())
    {
      copyFromDirectByteBufferJNI(byteBufferFrom, nativeTo, byteBufferFrom.capacity());
    }
    else
    {
      ((Buffer) byteBufferFrom).position(0).limit(byteBufferFrom.capacity());

      byte[] src = new byte[byteBufferFrom.capacity()];
      byteBufferFrom.get(src);
      copy(src, nativeTo);

      ((Buffer) byteBufferFrom).position(0).limit(byteBufferFrom.capacity());
    }
  }
  
  public static void copy(byte[] arrayFrom, long nativeTo)
  {
    copyFromByteArrayJNI(arrayFrom, nativeTo, arrayFrom.length);
  }
  
  private native static void copyFromByteArrayJNI(byte[] from, long to, int size);
  private native static void copyFromDirectByteBufferJNI(ByteBuffer from, long to, int size);
  private native static void copyToByteArrayJNI(long from, int size, byte[] to);
  private native static void copyToDirectByteBufferJNI(long from, int size, ByteBuffer to);
  
  public static void destroy(long nativeAddress)
  {
    destroyJNI(nativeAddress);
  }

  private native static void destroyJNI(long nativeAddress);
  private native static void genericCopyJNI(long nativeFrom, long nativeTo, int nativeSize);
  
  /**
   * Heap buffers have no native address, so they are rejected with NotDirectByteBufferException
   * before any native code runs.
   */
  public static long getDirectByteBufferAddress(ByteBuffer byteBuffer)
  {
    if(!byteBuffer.isDirect())
    {
      throw new NotDirectByteBufferException();
    }
    return getDirectByteBufferAddressJNI(byteBuffer);
  }

  private native static long getDirectByteBufferAddressJNI(ByteBuffer byteBuffer);
  private native static int getUTF8StringSizeJNI(String str);
}
