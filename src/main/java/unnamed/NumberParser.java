/*
 * Parses unsigned decimal text into UnsignedInt or UnsignedLong. Each returns null instead of
 * throwing for empty text, a lone or non-plus sign, a non-digit, or a value that does not fit.
 * Both flip the sign bit before Integer.compare or Long.compare, so signed comparison orders the
 * values as unsigned. Overflow is checked twice: against a limit before multiplying by ten, then
 * by testing that adding the digit did not wrap.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class NumberParser {

    // Parses an unsigned decimal int; returns null for invalid input or overflow.
    public static final UnsignedInt parseInt(String text) {
        RadixChecks.check(10);
        int length = text.length();
        if (length == 0) {
            return null;
        }
        int result = 0;
        char start = text.charAt(0);
        int index;
        if (Intrinsics.compare(start, 48) < 0) {
            index = 1;
            // Any first character below '0' counts as a sign; only '+' followed by at least one
            // more character is accepted, so "+" and "-5" give null.
            if (length == 1 || start != '+') {
                return null;
            }
        } else {
            index = 0;
        }
        int limit = 119304647;
        while (index < length) {
            // Character.digit also accepts non-ASCII Unicode digits.
            int digit = Character.digit((int) text.charAt(index), 10);
            if (digit < 0) {
                return null;
            }
            int unsignedResult = result ^ Integer.MIN_VALUE;
            if (Integer.compare(unsignedResult, limit ^ Integer.MIN_VALUE) > 0) {
                // Traced for "4294967296": at the tenth digit result is 429496729, which passes
                // this test and raises limit. Then 4294967290 plus 6 wraps to 0, which is below
                // nextResult, so null is returned, while "4294967295" succeeds.
                if (limit != 119304647 || Integer.compare(unsignedResult, -1717986919) > 0) {
                    return null;
                }
                limit = 429496729;
            }
            int nextResult = result * 10;
            result = digit + nextResult;
            if (Integer.compare(result ^ Integer.MIN_VALUE, nextResult ^ Integer.MIN_VALUE) < 0) {
                return null;
            }
            index++;
        }
        return new UnsignedInt(result);
    }

    // Parses an unsigned decimal long; returns null for invalid input or overflow.
    public static final UnsignedLong parseLong(String text) {
        text.getClass();
        RadixChecks.check(10);
        int length = text.length();
        if (length == 0) {
            return null;
        }
        int index = 0;
        char start = text.charAt(0);
        if (Intrinsics.compare(start, 48) < 0) {
            index = 1;
            if (length == 1 || start != '+') {
                return null;
            }
        }
        long result = 0L;
        long limit = 512409557603043100L;
        for (; index < length; index++) {
            int digit = Character.digit((int) text.charAt(index), 10);
            if (digit < 0) {
                return null;
            }
            long unsignedResult = result ^ Long.MIN_VALUE;
            if (Long.compare(unsignedResult, limit ^ Long.MIN_VALUE) > 0) {
                if (limit != 512409557603043100L || Long.compare(unsignedResult, -7378697629483820647L) > 0) {
                    return null;
                }
                limit = 1844674407370955161L;
            }
            long nextResult = result * 10L;
            result = (4294967295L & ((long) digit)) + nextResult;
            if (Long.compare(result ^ Long.MIN_VALUE, nextResult ^ Long.MIN_VALUE) < 0) {
                return null;
            }
        }
        return new UnsignedLong(result);
    }


}
