package unnamed;

import com.google.protobuf.Timestamp;
import java.util.List;

/** Makes stored values from plain numbers, lists and times. */
public final class StringFactory {
    // The range a stored timestamp may hold: 0001-01-01T00:00:00Z to 9999-12-31T23:59:59Z.
    private static final long MIN_SECONDS = -62135596800L;
    private static final long MAX_SECONDS = 253402300799L;

    private StringFactory() {
    }

    public static NumberValue fromDouble(double value) {
        return NumberValue.newBuilder().setDoubleValue(value).build();
    }

    public static NumberValue fromInteger(long value) {
        return NumberValue.newBuilder().setIntegerValue(value).build();
    }

    /** An array value of the given stored values, in their order. */
    public static NumberValue fromList(List list) {
        return NumberValue.ofList(list);
    }

    /**
     * A timestamp of the given nanoseconds and seconds; throws IllegalArgumentException when either
     * is out of the storable range.
     */
    public static Timestamp encode(int nanos, long seconds) {
        if (seconds < MIN_SECONDS || seconds > MAX_SECONDS) {
            throw new IllegalArgumentException("Timestamp seconds out of range: " + seconds);
        }
        if (nanos < 0 || nanos >= 1000000000) {
            throw new IllegalArgumentException("Timestamp nanos out of range: " + nanos);
        }
        return Timestamp.newBuilder().setSeconds(seconds).setNanos(nanos).build();
    }
}
