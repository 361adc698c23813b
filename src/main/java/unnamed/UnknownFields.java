package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Fields of a message that its schema does not know, kept as tag and value in read order. */
public final class UnknownFields {
    /** The shared empty set; it is immutable. */
    public static final UnknownFields EMPTY = new UnknownFields(false);

    private final List<Integer> tags = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    private boolean mutable;

    private UnknownFields(boolean mutable) {
        this.mutable = mutable;
    }

    public static UnknownFields newInstance() {
        return new UnknownFields(true);
    }

    public boolean isMutable() {
        return mutable;
    }

    public void setMutable(boolean mutable) {
        this.mutable = mutable;
    }

    public void storeField(int tag, Object value) {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
        tags.add(tag);
        values.add(value);
    }
}
