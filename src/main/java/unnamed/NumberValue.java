package unnamed;

import com.google.protobuf.Timestamp;

/**
 * A stored document value, holding one kind of content: a string, a timestamp or a map of named
 * values. As with a proto value, asking for a kind it does not hold gives that kind's empty value.
 */
public final class NumberValue {
    private final String stringValue;
    private final Timestamp timestampValue;
    private final MapValue mapValue;

    public NumberValue(String stringValue) {
        this(stringValue, null, null);
    }

    public NumberValue(Timestamp timestampValue) {
        this(null, timestampValue, null);
    }

    public NumberValue(MapValue mapValue) {
        this(null, null, mapValue);
    }

    private NumberValue(String stringValue, Timestamp timestampValue, MapValue mapValue) {
        this.stringValue = stringValue;
        this.timestampValue = timestampValue;
        this.mapValue = mapValue;
    }

    public String getStringValue() {
        return stringValue != null ? stringValue : "";
    }

    public Timestamp getTimestampValue() {
        return timestampValue != null ? timestampValue : Timestamp.getDefaultInstance();
    }

    public MapValue getMapValue() {
        return mapValue != null ? mapValue : MapValue.EMPTY;
    }

    // Number contents, made through newBuilder: at most one of the two is set.
    private Long integerValue;
    private Double doubleValue;

    public static NumberValueBuilder newBuilder() {
        return new NumberValueBuilder();
    }

    static NumberValue ofInteger(long value) {
        NumberValue number = new NumberValue(null, null, null);
        number.integerValue = value;
        return number;
    }

    static NumberValue ofDouble(double value) {
        NumberValue number = new NumberValue(null, null, null);
        number.doubleValue = value;
        return number;
    }

    public boolean isIntegerValue() {
        return integerValue != null;
    }

    public long getIntegerValue() {
        return integerValue != null ? integerValue : 0L;
    }

    public boolean isDoubleValue() {
        return doubleValue != null;
    }

    public double getDoubleValue() {
        return doubleValue != null ? doubleValue : 0.0;
    }

    public boolean hasStringValue() {
        return stringValue != null;
    }

    public boolean hasTimestampValue() {
        return timestampValue != null;
    }

    public boolean hasMapValue() {
        return mapValue != null;
    }

    // Array contents, made through ofList.
    private java.util.List<NumberValue> arrayValue;

    /** An array value holding the given stored values in their order (copied). */
    static NumberValue ofList(java.util.List<?> values) {
        java.util.List<NumberValue> copy = new java.util.ArrayList<>(values.size());
        for (Object value : values) {
            copy.add((NumberValue) value);
        }
        NumberValue array = new NumberValue(null, null, null);
        array.arrayValue = java.util.Collections.unmodifiableList(copy);
        return array;
    }

    /** The values of an array value; empty for any other kind. */
    public java.util.List<NumberValue> getArrayValue() {
        return arrayValue != null ? arrayValue : java.util.Collections.<NumberValue>emptyList();
    }

    // Boolean contents, made through ofBoolean.
    private Boolean booleanValue;

    static NumberValue ofBoolean(boolean value) {
        NumberValue bool = new NumberValue(null, null, null);
        bool.booleanValue = value;
        return bool;
    }

    public boolean hasBooleanValue() {
        return booleanValue != null;
    }

    public boolean getBooleanValue() {
        return booleanValue != null && booleanValue;
    }
}
