package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

/** A fixed number of slots, safe to read and clear from several threads; a cleared slot holds null. */
public final class FieldSlots {
    private final AtomicReferenceArray<Object> slots;

    public FieldSlots(int size) {
        this.slots = new AtomicReferenceArray<>(size);
    }

    public int size() {
        return slots.length();
    }

    public Object get(int index) {
        return slots.get(index);
    }

    /** Clears the slot at index. */
    public void reset(int index) {
        slots.set(index, null);
    }
}
