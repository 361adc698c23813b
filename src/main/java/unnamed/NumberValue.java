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
}
