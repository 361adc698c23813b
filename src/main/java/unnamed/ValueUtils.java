package unnamed;

import com.google.protobuf.Timestamp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Kind tests on stored document values, and the order that sorts them. */
public final class ValueUtils {
    /** Stands for a field a document does not have; it sorts before every value. */
    public static final NumberValue MISSING = new NumberValue((String) null);

    /** The null value: present, but holding nothing (a capture group that took no part, say). */
    public static final NumberValue EMPTY = new NumberValue((String) null);

    private ValueUtils() {
    }

    /**
     * The stored value for a plain one: a missing value for null, strings, whole numbers as
     * integers, other numbers as doubles, timestamps, and maps of named values (converted in
     * turn); a stored value is returned as it is.
     */
    public static NumberValue toValue(Object value) {
        if (value == null) {
            return MISSING;
        }
        if (value instanceof NumberValue) {
            return (NumberValue) value;
        }
        if (value instanceof String) {
            return new NumberValue((String) value);
        }
        if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return NumberValue.ofInteger(((Number) value).longValue());
        }
        if (value instanceof Number) {
            return NumberValue.ofDouble(((Number) value).doubleValue());
        }
        if (value instanceof Timestamp) {
            return new NumberValue((Timestamp) value);
        }
        if (value instanceof MapValue) {
            return new NumberValue((MapValue) value);
        }
        if (value instanceof java.util.Map) {
            java.util.Map<String, NumberValue> fields = new java.util.LinkedHashMap<>();
            for (java.util.Map.Entry<?, ?> entry : ((java.util.Map<?, ?>) value).entrySet()) {
                fields.put((String) entry.getKey(), toValue(entry.getValue()));
            }
            return new NumberValue(new MapValue(fields));
        }
        throw new IllegalArgumentException("No stored value for " + value.getClass().getName());
    }

    /**
     * Orders values by kind first (missing, numbers, timestamps, strings, maps), then within a
     * kind: numbers by value (integers and doubles mixed, NaN first), timestamps by time, strings
     * by code point, maps field by field in name order, a shorter map first on a tie.
     */
    public static int compare(NumberValue left, NumberValue right) {
        int leftRank = kindRank(left);
        int rightRank = kindRank(right);
        if (leftRank != rightRank) {
            return Integer.compare(leftRank, rightRank);
        }
        switch (leftRank) {
            case 0:
                return 0;
            case 1:
                return compareNumbers(left, right);
            case 2: {
                Timestamp a = left.getTimestampValue();
                Timestamp b = right.getTimestampValue();
                int bySeconds = Long.compare(a.getSeconds(), b.getSeconds());
                return bySeconds != 0 ? bySeconds : Integer.compare(a.getNanos(), b.getNanos());
            }
            case 3:
                return compareStrings(left.getStringValue(), right.getStringValue());
            default:
                return compareMaps(left.getMapValue(), right.getMapValue());
        }
    }

    private static int kindRank(NumberValue value) {
        if (value == null || value == MISSING) {
            return 0;
        }
        if (isNumber(value)) {
            return 1;
        }
        if (value.hasTimestampValue()) {
            return 2;
        }
        if (value.hasStringValue()) {
            return 3;
        }
        if (value.hasMapValue()) {
            return 4;
        }
        return 0;
    }

    private static int compareNumbers(NumberValue left, NumberValue right) {
        if (isInteger(left) && isInteger(right)) {
            return Long.compare(left.getIntegerValue(), right.getIntegerValue());
        }
        double a = isInteger(left) ? (double) left.getIntegerValue() : left.getDoubleValue();
        double b = isInteger(right) ? (double) right.getIntegerValue() : right.getDoubleValue();
        if (Double.isNaN(a) || Double.isNaN(b)) {
            return Boolean.compare(!Double.isNaN(a), !Double.isNaN(b));
        }
        return Double.compare(a == 0.0 ? 0.0 : a, b == 0.0 ? 0.0 : b);
    }

    private static int compareStrings(String left, String right) {
        int i = 0;
        int j = 0;
        while (i < left.length() && j < right.length()) {
            int a = left.codePointAt(i);
            int b = right.codePointAt(j);
            if (a != b) {
                return Integer.compare(a, b);
            }
            i += Character.charCount(a);
            j += Character.charCount(b);
        }
        return Boolean.compare(i < left.length(), j < right.length());
    }

    private static int compareMaps(MapValue left, MapValue right) {
        List<String> leftNames = new ArrayList<>(left.fieldNames());
        List<String> rightNames = new ArrayList<>(right.fieldNames());
        Collections.sort(leftNames);
        Collections.sort(rightNames);
        for (int i = 0; i < leftNames.size() && i < rightNames.size(); i++) {
            int byName = compareStrings(leftNames.get(i), rightNames.get(i));
            if (byName != 0) {
                return byName;
            }
            int byValue = compare(left.getField(leftNames.get(i)), right.getField(rightNames.get(i)));
            if (byValue != 0) {
                return byValue;
            }
        }
        return Integer.compare(leftNames.size(), rightNames.size());
    }

    public static boolean isInteger(NumberValue value) {
        return value != null && value.isIntegerValue();
    }

    public static boolean isDouble(NumberValue value) {
        return value != null && value.isDoubleValue();
    }

    public static boolean isNumber(NumberValue value) {
        return isInteger(value) || isDouble(value);
    }

    /** The stored string value of value; null gives a value that holds no string. */
    public static NumberValue fromString(String value) {
        return of(value);
    }

    /** The stored value of a string. */
    public static NumberValue of(String value) {
        return new NumberValue(value);
    }
}
