package unnamed;

import java.lang.reflect.Field;
import java.nio.ByteOrder;

import sun.misc.Unsafe;

/**
 * Single-byte access built on 4-byte int reads and writes, for runtimes whose Unsafe has no byte
 * accessors: the byte at offset is picked out of the aligned int that holds it, by the platform's
 * byte order.
 */
public final class UnsafeSupport {
    public static final boolean isBigEndian = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;
    private static final Unsafe UNSAFE = loadUnsafe();

    private UnsafeSupport() {
    }

    private static Unsafe loadUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("sun.misc.Unsafe is not available", e);
        }
    }

    /** On a big-endian platform byte 0 of an int is its top byte. */
    public static byte getByteBigEndian(Object target, long offset) {
        int shift = (int) ((~offset & 3) << 3);
        return (byte) ((UNSAFE.getInt(target, offset & ~3L) >>> shift) & 0xFF);
    }

    /** On a little-endian platform byte 0 of an int is its bottom byte. */
    public static byte getByteLittleEndian(Object target, long offset) {
        int shift = (int) ((offset & 3) << 3);
        return (byte) ((UNSAFE.getInt(target, offset & ~3L) >>> shift) & 0xFF);
    }

    public static void putByteBigEndian(Object target, long offset, byte value) {
        int shift = (~(int) offset & 3) << 3;
        int word = UNSAFE.getInt(target, offset & ~3L);
        UNSAFE.putInt(target, offset & ~3L, (word & ~(0xFF << shift)) | ((value & 0xFF) << shift));
    }

    public static void putByteLittleEndian(Object target, long offset, byte value) {
        int shift = ((int) offset & 3) << 3;
        int word = UNSAFE.getInt(target, offset & ~3L);
        UNSAFE.putInt(target, offset & ~3L, (word & ~(0xFF << shift)) | ((value & 0xFF) << shift));
    }
}
