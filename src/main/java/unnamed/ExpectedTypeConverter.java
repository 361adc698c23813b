/*
 * Converts JavaScript values into one Java type, chosen by the kind code given at construction,
 * and reports the fixed ExpectedType it was built with. convertFromAny only casts a value that has
 * already been converted. convertFromDynamic reads a React Native Dynamic and builds the value,
 * and sneakyThrow passes the checked cast exceptions on unchanged. Both methods map kinds 0 to 15
 * in the same order, and any other kind is treated as a boolean array. Kinds 8 to 11 pass through
 * convertFromAny but cannot be read from a Dynamic.
 */
package unnamed;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

import expo.modules.kotlin.AppContext;
import expo.modules.kotlin.exception.DynamicCastException;
import expo.modules.kotlin.exception.UnsupportedClass;
import expo.modules.kotlin.jni.ExpectedType;
import expo.modules.kotlin.types.DynamicAwareTypeConverters;

import kotlin.jvm.internal.Reflection;

public final class ExpectedTypeConverter extends DynamicAwareTypeConverters {
    /**
     * Target type: 0 Integer, 1 Long, 2 Double, 3 Float, 4 Boolean, 5 String, 6 ReadableArray, 7
     * ReadableMap, 8 to 11 Object, 12 to 15 int, long, double and float arrays, any other value a
     * boolean array.
     */
    public final int kind;
    /**
     * Returned as is by getCppRequiredTypes; neither conversion method reads it.
     */
    public final ExpectedType expectedType;

    public ExpectedTypeConverter(ExpectedType expectedType, int kind) {
        this.kind = kind;
        this.expectedType = expectedType;
    }

    @Override
    public final ExpectedType getCppRequiredTypes() {
        return this.expectedType;
    }

    @Override
    public final Object convertFromAny(Object obj, AppContext context, boolean z) {
        // This is a cast and nothing more. A value of the wrong class throws ClassCastException,
        // null passes through for every kind, and the context and flag are ignored.
        switch (this.kind) {
            case 0:
                return (Integer) obj;
            case 1:
                return (Long) obj;
            case 2:
                return (Double) obj;
            case 3:
                return (Float) obj;
            case 4:
                return (Boolean) obj;
            case 5:
                return (String) obj;
            case 6:
                return (ReadableArray) obj;
            case 7:
                return (ReadableMap) obj;
            case 8:
                return (Object) obj;
            case 9:
                return (Object) obj;
            case 10:
                return (Object) obj;
            case 11:
                return (Object) obj;
            case 12:
                return (int[]) obj;
            case 13:
                return (long[]) obj;
            case 14:
                return (double[]) obj;
            case 15:
                return (float[]) obj;
            default:
                return (boolean[]) obj;
        }
    }

    @Override
    public final Object convertFromDynamic(Dynamic dynamic, AppContext context, boolean z) {
        try {
            return fromDynamic(dynamic, context, z);
        } catch (DynamicCastException | UnsupportedClass e) {
            // Checked in Java only: the callers are Kotlin, so the exception passes on unchanged.
            throw sneakyThrow(e);
        }
    }

    /**
     * Throws its argument unchecked by casting it to an inferred type parameter, a cast that
     * erasure does not check at runtime. The RuntimeException return type lets callers write
     * throw, so the compiler sees that branch end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private Object fromDynamic(Dynamic dynamic, AppContext context, boolean z) throws DynamicCastException, UnsupportedClass {
        // Numbers are read as double and narrowed by a Java cast, which truncates toward zero. For
        // kind 0, 2.9 becomes 2 and -2.9 becomes -2. Values out of range saturate, so 3e9 becomes
        // Integer.MAX_VALUE.
        switch (this.kind) {
            case 0:
                return Integer.valueOf((int) dynamic.asDouble());
            case 1:
                return Long.valueOf((long) dynamic.asDouble());
            case 2:
                return Double.valueOf(dynamic.asDouble());
            case 3:
                return Float.valueOf((float) dynamic.asDouble());
            case 4:
                return Boolean.valueOf(dynamic.asBoolean());
            case 5: {
                String string = dynamic.asString();
                // A null from asString is reported as a failed cast to String and is never
                // returned.
                if (string != null) {
                    return string;
                }
                throw new DynamicCastException(Reflection.getOrCreateKotlinClass(String.class));
            }
            case 6: {
                ReadableArray array = dynamic.asArray();
                if (array != null) {
                    return array;
                }
                throw new DynamicCastException(Reflection.getOrCreateKotlinClass(ReadableArray.class));
            }
            case 7: {
                ReadableMap map = dynamic.asMap();
                if (map != null) {
                    return map;
                }
                throw new DynamicCastException(Reflection.getOrCreateKotlinClass(ReadableMap.class));
            }
            // Object kinds cannot be built from a Dynamic, so each one fails with UnsupportedClass
            // naming Object.
            case 8:
                throw new UnsupportedClass(Reflection.getOrCreateKotlinClass(Object.class));
            case 9:
                throw new UnsupportedClass(Reflection.getOrCreateKotlinClass(Object.class));
            case 10:
                throw new UnsupportedClass(Reflection.getOrCreateKotlinClass(Object.class));
            case 11:
                throw new UnsupportedClass(Reflection.getOrCreateKotlinClass(Object.class));
            case 12: {
                ReadableArray array = dynamic.asArray();
                if (array == null) {
                    throw new DynamicCastException(Reflection.getOrCreateKotlinClass(ReadableArray.class));
                }
                // Elements are read with getInt here, while kinds 13 and 15 read doubles and
                // narrow them. An empty array gives a zero-length result.
                int size = array.size();
                int[] ints = new int[size];
                for (int i = 0; i < size; i++) {
                    ints[i] = array.getInt(i);
                }
                return ints;
            }
            case 13: {
                ReadableArray array = dynamic.asArray();
                if (array == null) {
                    throw new DynamicCastException(Reflection.getOrCreateKotlinClass(ReadableArray.class));
                }
                int size = array.size();
                long[] longs = new long[size];
                for (int i = 0; i < size; i++) {
                    // Each element is read as a double and truncated, so 1.75 becomes 1.
                    longs[i] = (long) array.getDouble(i);
                }
                return longs;
            }
            case 14: {
                ReadableArray array = dynamic.asArray();
                if (array == null) {
                    throw new DynamicCastException(Reflection.getOrCreateKotlinClass(ReadableArray.class));
                }
                int size = array.size();
                double[] doubles = new double[size];
                for (int i = 0; i < size; i++) {
                    doubles[i] = array.getDouble(i);
                }
                return doubles;
            }
            case 15: {
                ReadableArray array = dynamic.asArray();
                if (array == null) {
                    throw new DynamicCastException(Reflection.getOrCreateKotlinClass(ReadableArray.class));
                }
                int size = array.size();
                float[] floats = new float[size];
                for (int i = 0; i < size; i++) {
                    floats[i] = (float) array.getDouble(i);
                }
                return floats;
            }
            // Reached for every kind above 15 and for any negative kind.
            default: {
                ReadableArray array = dynamic.asArray();
                if (array == null) {
                    throw new DynamicCastException(Reflection.getOrCreateKotlinClass(ReadableArray.class));
                }
                int size = array.size();
                boolean[] booleans = new boolean[size];
                for (int i = 0; i < size; i++) {
                    booleans[i] = array.getBoolean(i);
                }
                return booleans;
            }
        }
    }
}
