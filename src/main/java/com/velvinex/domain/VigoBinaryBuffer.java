package com.velvinex.domain;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Pooled, growable big-endian buffer. Once setTag has been called it is a record: the two-byte
 * tag, a four-byte payload length (written by updateLength) and the payload; before that it is
 * the bare payload. addBuffer appends another buffer as it stands, so a tagged one nests as a
 * record and an untagged one as plain bytes. Strings are written as a two-byte byte count followed
 * by their UTF-8 bytes. Writers return this, so calls chain.
 */
public class VigoBinaryBuffer {

    private static final int HEADER = 6;

    public static final VigoPool<VigoBinaryBuffer> pool = new VigoPool<>(new VigoPool.ObjectFactory<VigoBinaryBuffer>() {
        @Override
        public VigoBinaryBuffer newInstance() {
            return new VigoBinaryBuffer();
        }
    });

    public final AtomicBoolean inPool = new AtomicBoolean();
    private byte[] data = new byte[64];
    private int size = HEADER;
    private short tag;
    private boolean tagged;

    public static VigoBinaryBuffer getObject() {
        VigoBinaryBuffer buffer = pool.getObject();
        buffer.inPool.set(false);
        return buffer;
    }

    /**
     * Gives the buffer back to the pool; a second call is a no-op.
     */
    public void returnObject() {
        if (inPool.compareAndSet(false, true)) {
            clear();
            pool.setFree(this);
        }
    }

    public VigoBinaryBuffer setTag(short tag) {
        this.tag = tag;
        this.tagged = true;
        data[0] = (byte) (tag >> 8);
        data[1] = (byte) tag;
        return this;
    }

    /** Drops the payload and the tag. */
    public VigoBinaryBuffer clear() {
        tagged = false;
        tag = 0;
        return reset();
    }

    /** Drops the payload; the tag stays. */
    public VigoBinaryBuffer reset() {
        size = HEADER;
        return updateLength();
    }

    /** Payload length in bytes, without the header. */
    public int length() {
        return size - HEADER;
    }

    /** Writes the current payload length into the header. */
    public VigoBinaryBuffer updateLength() {
        putInt(2, length());
        return this;
    }

    /** The finished record, header included. */
    public byte[] end() {
        return toByteArray();
    }

    public byte[] toByteArray() {
        return Arrays.copyOfRange(data, tagged ? 0 : HEADER, size);
    }

    public VigoBinaryBuffer addByteToBuffer(byte value) {
        ensure(1);
        data[size++] = value;
        return this;
    }

    public VigoBinaryBuffer addShortToBuffer(short value) {
        ensure(2);
        data[size++] = (byte) (value >> 8);
        data[size++] = (byte) value;
        return this;
    }

    public VigoBinaryBuffer addIntToBuffer(int value) {
        ensure(4);
        putInt(size, value);
        size += 4;
        return this;
    }

    public VigoBinaryBuffer addLongToBuffer(long value) {
        addIntToBuffer((int) (value >> 32));
        return addIntToBuffer((int) value);
    }

    /** A null string is written as an empty one. */
    public VigoBinaryBuffer addStringToBuffer(String value) {
        byte[] bytes = value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8);
        addShortToBuffer((short) bytes.length);
        return addBytesToBuffer(bytes);
    }

    public VigoBinaryBuffer addBytesToBuffer(byte[] bytes) {
        ensure(bytes.length);
        System.arraycopy(bytes, 0, data, size, bytes.length);
        size += bytes.length;
        return this;
    }

    /** Appends the other record as it stands, header included; a null record adds nothing. */
    public VigoBinaryBuffer addBuffer(VigoBinaryBuffer other) {
        return other == null ? this : addBytesToBuffer(other.toByteArray());
    }

    private void putInt(int at, int value) {
        data[at] = (byte) (value >> 24);
        data[at + 1] = (byte) (value >> 16);
        data[at + 2] = (byte) (value >> 8);
        data[at + 3] = (byte) value;
    }

    private void ensure(int extra) {
        if (size + extra > data.length) {
            data = Arrays.copyOf(data, Math.max(data.length * 2, size + extra));
        }
    }

    @Override
    public String toString() {
        return "VigoBinaryBuffer{tag=" + (tagged ? tag : "none") + ", length=" + length() + "}";
    }
}
