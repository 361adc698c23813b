/*
 * Static one-line helpers for string building, zero-guarded int arithmetic, map and pair
 * construction, logging and a small state-to-name lookup. Each method stands alone and keeps no
 * state, except reads of the shared sequence table, so they can be called in any order.
 */
package unnamed;

import android.util.Log;

import com.margelo.nitro.iap.Variant_NullType_String;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public abstract class CommonUtils implements Marked {
    /**
     * Holds 1 to 65 in order. copyPrefix copies its first count entries, so count must be 0 to 65:
     * copyPrefix(3) gives {1, 2, 3}, 66 makes arraycopy throw IndexOutOfBoundsException and a
     * negative count fails when the array is created.
     */
    public static final int[] sequence = new int[]{
        1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,
        27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42,43,44,45,46,47,48,49,50,
        51,52,53,54,55,56,57,58,59,60,61,62,63,64,65
    };

    public static int[] copyPrefix(int count) {
        int[] dst = new int[count];
        System.arraycopy(sequence, 0, dst, 0, count);
        return dst;
    }

    public static int decrementNonZero(int value) {
        // throw null raises NullPointerException, so zero fails instead of giving -1.
        if (value == 0) throw null;
        return value - 1;
    }

    public static int subtractNonZero(int a, int b) {
        // Either operand being zero throws NullPointerException; otherwise (5, 2) gives 3.
        if (a == 0 || b == 0) throw null;
        return a - b;
    }

    public static boolean equalsNonZero(int a, int b) {
        // Only a is guarded; b may be zero.
        if (a == 0) throw null;
        return a == b;
    }

    public static int sum4(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    public static int lengthPlus(int base, int extra, String a) {
        // A null a throws NullPointerException from length(); the int additions wrap on overflow.
        return base + a.length() + extra;
    }

    public static float scaleOffset(float x, float offset, float scale, float base) {
        // For example x 5, offset 1, scale 2, base 3 gives (5 - 1) * 2 + 3 = 11.
        return (x - offset) * scale + base;
    }

    public static int hashMix(int code, int initial, long value) {
        // Long.hashCode folds the high and low 32 bits with XOR; value 5, code 2, initial 31 gives
        // (5 + 2) * 31 = 217, and larger products wrap.
        return (Long.valueOf(value).hashCode() + code) * initial;
    }

    public static String concatWith(String prefix, Analytics event, String suffix) {
        return new StringBuilder(prefix).append(event).append(suffix).toString();
    }

    public static ASN1ObjectIdentifier buildFromString(String oid) {
        // intern() hands back a shared canonical instance, so equal identifier strings yield the
        // same object.
        return new ASN1ObjectIdentifier(oid).intern();
    }

    /**
     * The exception is returned, not thrown, so the caller decides whether to throw it; the check
     * runs first.
     */
    public static kotlin.KotlinNothingValueException createWithCheck(String abi) {
        Checks.check(abi);
        return new kotlin.KotlinNothingValueException();
    }

    public static Double combine(long numerator, Fraction a, Fraction b) {
        return Doubles.addTo(Scalars.scaleBy(numerator, a), b);
    }

    public static String concat4(String a, String b, String c, String d) {
        return new StringBuilder(a).append(b).append(c).append(d).toString();
    }

    public static String appendBoolAndString(StringBuilder builder, boolean key, String value) {
        // append(boolean) writes "true" or "false"; the passed builder is changed as well as read
        // into the returned string.
        builder.append(key).append(value);
        return builder.toString();
    }

    public static StringBuilder newBuilder3(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static HashMap singletonMap(Class key, ProtoField value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static Map mapOf(String key, String value) {
        // A single-pair Kotlin mapOf gives a read-only one-entry map.
        return MapsKt.mapOf(new Pair(key, value));
    }

    public static Map unmodifiableCopy(HashMap source) {
        // Copying first keeps later changes to source out of the result, which rejects writes with
        // UnsupportedOperationException.
        return Collections.unmodifiableMap(new HashMap(source));
    }

    public static Pair pairWith(Scope key, Pair value) {
        // The order is reversed from the parameters: value becomes the first element and a
        // ScopeRef wrapping key the second.
        Pair wrapped = new Pair(value, new ScopeRef(null, key));
        return wrapped;
    }

    public static void checkAll5(int a, int b, int c, int d, int a2) {
        Tags.check(a);
        Tags.check(b);
        Tags.check(c);
        Tags.check(d);
        Tags.check(a2);
    }

    public static void reportIndexed(int index, String prefix, String handler) {
        Reporter.report(handler, new StringBuilder(prefix).append(index).toString());
    }

    public static void logDebug(String a, String b, String c, String tag) {
        // The tag is the last parameter and the message is a, b and c joined without separators.
        Log.d(tag, a + b + c);
    }

    public static void logWarn(String a, String b, String tag) {
        Log.w(tag, new StringBuilder(a).append(b).toString());
    }

    public static void appendVariants(StringBuilder builder, Variant_NullType_String a, String prefix, Variant_NullType_String b, String suffix) {
        builder.append(a).append(prefix).append(b).append(suffix);
    }

    public static String stateName(int state) {
      if (state == 1) return "CONFIGURED";
      if (state == 2) return "STARTED";
      if (state == 3) return "RELEASED";
      // Any state outside 1 to 3 gives the four-letter string "null", not a null reference.
      return "null";
    }

    public static void appendIntPart(StringBuilder builder, String prefix, int value, String middle, String suffix) {
        builder.append(prefix).append(value).append(middle).append(suffix);
    }

    /**
     * The index of a lite message request numbered from 1 (as decrementNonZero, so 0 throws
     * NullPointerException): 3, a new instance, gives 2.
     */
    public static int methodIndex(int method) {
        return decrementNonZero(method);
    }

    /** A builder already holding first, middle and last, in that order, for more to be appended. */
    public static StringBuilder builderOf(String first, String middle, String last) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(middle);
        builder.append(last);
        return builder;
    }
}
