/*
 * UnsafeAccessor that reads and writes primitives inside Java objects by offset. Byte and boolean
 * access go through UnsafeSupport's big- or little-endian helpers, chosen by
 * UnsafeSupport.isBigEndian at each call. Float and double reuse the base class's int and long
 * accessors by reinterpreting bits. The address-only operations, copyMemory and getByte(long),
 * throw UnsupportedOperationException, and supportsUnsafeArrayOperations reports false. Every
 * method behaves the same for variant 0 as for any other variant.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends UnsafeAccessor
{
    /**
     * Every method switches on this value, but both branches match, so it does not change behavior
     * in this class.
     */
    public final int variant;
    
    public UnsafeMemoryAccessor(final Unsafe unsafe, final int variant) {
        super(unsafe);
        this.variant = variant;
    }
    
    @Override
    public final void copyMemory(final long n, final byte[] array, final long lng, final long n2) {
        switch (this.variant) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 0: {
                throw new UnsupportedOperationException();
            }
        }
    }
    
    @Override
    public final boolean getBoolean(final Object o, final long lng) {
        // Any non-zero byte reads as true, so 2 gives true and 0 gives false.
        boolean b = false;
        switch (this.variant) {
            default: {
                if (UnsafeSupport.isBigEndian) {
                    if (UnsafeSupport.getByteBigEndian(o, lng) != 0) {
                        b = true;
                    }
                    return b;
                }
                return UnsafeSupport.getByteLittleEndian(o, lng) != 0;
            }
            case 0: {
                if (UnsafeSupport.isBigEndian) {
                    if (UnsafeSupport.getByteBigEndian(o, lng) != 0) {
                        b = true;
                    }
                    return b;
                }
                return UnsafeSupport.getByteLittleEndian(o, lng) != 0;
            }
        }
    }
    
    @Override
    public final byte getByte(final long n) {
        switch (this.variant) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 0: {
                throw new UnsupportedOperationException();
            }
        }
    }
    
    @Override
    public final byte getByte(final Object o, final long lng) {
        switch (this.variant) {
            default: {
                if (UnsafeSupport.isBigEndian) {
                    return UnsafeSupport.getByteBigEndian(o, lng);
                }
                return UnsafeSupport.getByteLittleEndian(o, lng);
            }
            case 0: {
                if (UnsafeSupport.isBigEndian) {
                    return UnsafeSupport.getByteBigEndian(o, lng);
                }
                return UnsafeSupport.getByteLittleEndian(o, lng);
            }
        }
    }
    
    @Override
    public final double getDouble(final Object o, final long lng) {
        switch (this.variant) {
            default: {
                return Double.longBitsToDouble(this.getLong(o, lng));
            }
            case 0: {
                return Double.longBitsToDouble(this.getLong(o, lng));
            }
        }
    }
    
    @Override
    public final float getFloat(final Object o, final long lng) {
        switch (this.variant) {
            default: {
                return Float.intBitsToFloat(this.getInt(o, lng));
            }
            case 0: {
                return Float.intBitsToFloat(this.getInt(o, lng));
            }
        }
    }
    
    @Override
    public final void putBoolean(final Object o, final long n, final boolean b) {
        switch (this.variant) {
            default: {
                if (UnsafeSupport.isBigEndian) {
                    UnsafeSupport.putByteBigEndian(o, n, (byte)(b ? 1 : 0));
                    return;
                }
                UnsafeSupport.putByteLittleEndian(o, n, (byte)(b ? 1 : 0));
                return;
            }
            case 0: {
                if (UnsafeSupport.isBigEndian) {
                    UnsafeSupport.putByteBigEndian(o, n, (byte)(b ? 1 : 0));
                    return;
                }
                UnsafeSupport.putByteLittleEndian(o, n, (byte)(b ? 1 : 0));
                return;
            }
        }
    }
    
    @Override
    public final void putByte(final Object o, final long n, final byte b) {
        switch (this.variant) {
            default: {
                if (UnsafeSupport.isBigEndian) {
                    UnsafeSupport.putByteBigEndian(o, n, b);
                    return;
                }
                UnsafeSupport.putByteLittleEndian(o, n, b);
                break;
            }
            case 0: {
                if (UnsafeSupport.isBigEndian) {
                    UnsafeSupport.putByteBigEndian(o, n, b);
                    return;
                }
                UnsafeSupport.putByteLittleEndian(o, n, b);
                break;
            }
        }
    }
    
    @Override
    public final void putDouble(final Object o, final long n, final double n2) {
        switch (this.variant) {
            default: {
                this.putLong(o, n, Double.doubleToLongBits(n2));
                return;
            }
            case 0: {
                this.putLong(o, n, Double.doubleToLongBits(n2));
                return;
            }
        }
    }
    
    @Override
    public final void putFloat(final Object o, final long n, final float n2) {
        switch (this.variant) {
            default: {
                this.putInt(n, o, Float.floatToIntBits(n2));
                return;
            }
            case 0: {
                this.putInt(n, o, Float.floatToIntBits(n2));
                return;
            }
        }
    }
    
    @Override
    public final boolean supportsUnsafeArrayOperations() {
        switch (this.variant) {
            default: {
                return false;
            }
            case 0: {
                return false;
            }
        }
    }
}
