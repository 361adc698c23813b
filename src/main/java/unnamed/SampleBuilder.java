package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Gathers Sample fields. bitField0 uses Sample's presence bits (1 to 128 for fields 1 to 8, 256
 * for limit, 512 for priority); 1024 means items is this builder's own mutable copy.
 */
public final class SampleBuilder {
    public int bitField0;
    public SampleType type;
    public long delta;
    public float ratio;
    public double weight;
    public int width;
    public int height;
    public int depth;
    public NestedMessage nested;
    public List items;
    public int limit;
    public int priority;
    public ByteSequence unknownFields;

    private SampleBuilder() {
        this.type = SampleType.BYTE;
        this.nested = NestedMessage.DEFAULT_INSTANCE;
        this.items = Collections.EMPTY_LIST;
        this.unknownFields = ByteSequence.EMPTY;
    }

    /**
     * A builder with every field absent.
     */
    public static SampleBuilder create() {
        return new SampleBuilder();
    }

    /**
     * Copies the fields set in other over these. A set nested message is merged into this one,
     * items are appended, and unknown fields are added after these.
     */
    public final void mergeFrom(Sample other) {
        if (other == Sample.DEFAULT_INSTANCE) {
            return;
        }
        int present = other.bitField0;
        if ((present & 1) == 1) {
            this.bitField0 |= 1;
            this.type = other.type;
        }
        if ((present & 2) == 2) {
            this.bitField0 |= 2;
            this.delta = other.delta;
        }
        if ((present & 4) == 4) {
            this.bitField0 |= 4;
            this.ratio = other.ratio;
        }
        if ((present & 8) == 8) {
            this.bitField0 |= 8;
            this.weight = other.weight;
        }
        if ((present & 0x10) == 0x10) {
            this.bitField0 |= 0x10;
            this.width = other.width;
        }
        if ((present & 0x20) == 0x20) {
            this.bitField0 |= 0x20;
            this.height = other.height;
        }
        if ((present & 0x40) == 0x40) {
            this.bitField0 |= 0x40;
            this.depth = other.depth;
        }
        if ((present & 0x80) == 0x80) {
            if ((this.bitField0 & 0x80) == 0x80 && this.nested != NestedMessage.DEFAULT_INSTANCE) {
                NestedMessageBuilder nestedBuilder = new NestedMessageBuilder(0);
                nestedBuilder.entries = Collections.EMPTY_LIST;
                nestedBuilder.mergeFrom(this.nested);
                nestedBuilder.mergeFrom(other.nested);
                this.nested = nestedBuilder.build();
            } else {
                this.nested = other.nested;
            }
            this.bitField0 |= 0x80;
        }
        if (!other.items.isEmpty()) {
            if (this.items.isEmpty()) {
                // Shares the other message's unmodifiable list until something is appended.
                this.items = other.items;
                this.bitField0 &= ~0x400;
            } else {
                if ((this.bitField0 & 0x400) != 0x400) {
                    this.items = new ArrayList(this.items);
                    this.bitField0 |= 0x400;
                }
                this.items.addAll(other.items);
            }
        }
        if ((present & 0x100) == 0x100) {
            this.bitField0 |= 0x100;
            this.limit = other.limit;
        }
        if ((present & 0x200) == 0x200) {
            this.bitField0 |= 0x200;
            this.priority = other.priority;
        }
        this.unknownFields = this.unknownFields.concat(other.unknownFields);
    }
}
