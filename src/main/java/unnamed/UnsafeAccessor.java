package unnamed;

import sun.misc.Unsafe;

/**
 * Reads and writes fields and array elements at raw offsets through sun.misc.Unsafe. Ints and
 * longs go straight to Unsafe; subclasses supply the byte, boolean and floating accessors, which
 * some runtimes lack.
 */
public abstract class UnsafeAccessor {
    public final Unsafe unsafe;

    public UnsafeAccessor(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    public final int getInt(Object target, long offset) {
        return this.unsafe.getInt(target, offset);
    }

    /** Writes value at offset in target; note the offset comes before the object. */
    public final void putInt(long offset, Object target, int value) {
        this.unsafe.putInt(target, offset, value);
    }

    public final long getLong(Object target, long offset) {
        return this.unsafe.getLong(target, offset);
    }

    public final void putLong(Object target, long offset, long value) {
        this.unsafe.putLong(target, offset, value);
    }

    public abstract void copyMemory(long srcAddress, byte[] target, long targetIndex, long length);

    public abstract boolean getBoolean(Object target, long offset);

    public abstract byte getByte(long address);

    public abstract byte getByte(Object target, long offset);

    public abstract double getDouble(Object target, long offset);

    public abstract float getFloat(Object target, long offset);

    public abstract void putBoolean(Object target, long offset, boolean value);

    public abstract void putByte(Object target, long offset, byte value);

    public abstract void putDouble(Object target, long offset, double value);

    public abstract void putFloat(Object target, long offset, float value);

    /** Whether copyMemory and getByte(long) work on this runtime. */
    public abstract boolean supportsUnsafeArrayOperations();
}
