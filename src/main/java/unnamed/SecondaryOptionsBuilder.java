package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds a SecondaryOptions. Callers set entries (the shared empty list at first) right after
 * construction. Bit 1 of bitField0 means entries is this builder's own mutable copy; other bits
 * are kept as given.
 */
public final class SecondaryOptionsBuilder {
    public int bitField0;
    public List entries;

    public SecondaryOptionsBuilder(int bitField0) {
        this.bitField0 = bitField0;
    }

    /**
     * Appends other's entries to these, which is what reading both one after the other would give.
     */
    public final void mergeFrom(SecondaryOptions other) {
        if (other == SecondaryOptions.DEFAULT_INSTANCE || other.entries.isEmpty()) {
            return;
        }
        if (this.entries.isEmpty()) {
            // Shares the other message's unmodifiable list until something is appended.
            this.entries = other.entries;
            this.bitField0 &= ~1;
        } else {
            if ((this.bitField0 & 1) != 1) {
                this.entries = new ArrayList(this.entries);
                this.bitField0 |= 1;
            }
            this.entries.addAll(other.entries);
        }
    }

    /**
     * The message with the entries gathered so far; required fields are not checked.
     */
    public final SecondaryOptions buildPartial() {
        if ((this.bitField0 & 1) == 1) {
            this.entries = Collections.unmodifiableList(this.entries);
            this.bitField0 &= ~1;
        }
        return new SecondaryOptions(this.entries);
    }
}
