package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Decodes stored values into the plain values expressions compare. */
public final class RawValues {
    private RawValues() {
    }

    /**
     * A stored value as a plain one: a {@link NumberValue} gives the one kind it holds (null when it
     * holds none), a list gives the list of its elements decoded, anything else stays as it is.
     */
    public static Object convert(RawValue raw) {
        return decode(raw.content);
    }

    private static Object decode(Object content) {
        if (content instanceof RawValue) {
            return decode(((RawValue) content).content);
        }
        if (content instanceof NumberValue) {
            NumberValue value = (NumberValue) content;
            if (value.isIntegerValue()) {
                return value.getIntegerValue();
            }
            if (value.isDoubleValue()) {
                return value.getDoubleValue();
            }
            if (value.hasStringValue()) {
                return value.getStringValue();
            }
            if (value.hasTimestampValue()) {
                return value.getTimestampValue();
            }
            if (value.hasMapValue()) {
                return value.getMapValue();
            }
            return null;
        }
        if (content instanceof List) {
            List elements = (List) content;
            ArrayList decoded = new ArrayList(elements.size());
            for (Object element : elements) {
                decoded.add(decode(element));
            }
            return decoded;
        }
        return content;
    }
}
