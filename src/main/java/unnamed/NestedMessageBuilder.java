package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds a NestedMessage. Callers set entries (the shared empty list at first) right after
 * construction. Bit 1 of bitField0 means entries is this builder's own mutable copy.
 */
public final class NestedMessageBuilder {
    public int bitField0;
    public List entries;
    public ByteSequence unknownFields;

    public NestedMessageBuilder(int bitField0) {
        this.bitField0 = bitField0;
        this.unknownFields = ByteSequence.EMPTY;
    }

    /**
     * Appends other's entries to these and its unknown fields after these.
     */
    public final void mergeFrom(NestedMessage other) {
        if (other == NestedMessage.DEFAULT_INSTANCE) {
            return;
        }
        if (!other.entries.isEmpty()) {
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
        this.unknownFields = this.unknownFields.concat(other.unknownFields);
    }

    /**
     * The message with the entries gathered so far. Entries are not checked for initialization.
     */
    public final NestedMessage build() {
        NestedMessage result = new NestedMessage(this);
        if ((this.bitField0 & 1) == 1) {
            this.entries = Collections.unmodifiableList(this.entries);
            this.bitField0 &= ~1;
        }
        result.entries = this.entries;
        return result;
    }
}
