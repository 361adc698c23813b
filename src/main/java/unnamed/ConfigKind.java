package unnamed;

import com.google.protobuf.Internal;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The value of an enum field of a config message. The enum's value names are given only in the
 * message schema, which the source leaves empty, so a value is known by its number: forNumber
 * gives the one value for each number from 0 up, and UNRECOGNIZED stands for a number that no
 * value has.
 */
public final class ConfigKind implements Internal.EnumLite {
    public static final ConfigKind UNRECOGNIZED = new ConfigKind(-1);

    private static final ConcurrentHashMap<Integer, ConfigKind> VALUES = new ConcurrentHashMap<>();

    private final int number;

    private ConfigKind(int number) {
        this.number = number;
    }

    /** The value with the given number; null for a negative number. */
    public static ConfigKind forNumber(int number) {
        if (number < 0) {
            return null;
        }
        return VALUES.computeIfAbsent(number, ConfigKind::new);
    }

    /** The value's number; UNRECOGNIZED has none and throws IllegalArgumentException. */
    @Override
    public int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.number;
    }

    @Override
    public String toString() {
        return this == UNRECOGNIZED ? "UNRECOGNIZED" : Integer.toString(this.number);
    }
}
