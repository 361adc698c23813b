package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Gathers ScanOptionsMessage fields. bitField0: 1, 2 and 4 mean firstItems, secondItems and
 * thirdItems are this builder's own mutable copies; 8 and 16 mean primaryOptions and
 * secondaryOptions are set.
 */
public final class ScanOptionsBuilder extends ExtendableMessageBuilder {
    public int bitField0;
    public List firstItems;
    public List secondItems;
    public List thirdItems;
    public PrimaryOptions primaryOptions;
    public SecondaryOptions secondaryOptions;
    public ByteSequence unknownFields;

    private ScanOptionsBuilder() {
        this.firstItems = Collections.EMPTY_LIST;
        this.secondItems = Collections.EMPTY_LIST;
        this.thirdItems = Collections.EMPTY_LIST;
        this.primaryOptions = PrimaryOptions.DEFAULT_INSTANCE;
        this.secondaryOptions = SecondaryOptions.DEFAULT_INSTANCE;
        this.unknownFields = ByteSequence.EMPTY;
    }

    /**
     * A builder with every field absent.
     */
    public static ScanOptionsBuilder create() {
        return new ScanOptionsBuilder();
    }

    /**
     * Copies other's fields into these: items are appended, a set submessage is merged into the
     * one already set, and extensions and unknown fields are added after these.
     */
    public final void mergeFrom(ScanOptionsMessage other) {
        if (other == ScanOptionsMessage.DEFAULT_INSTANCE) {
            return;
        }
        this.firstItems = append(this.firstItems, other.firstItems, 1);
        this.secondItems = append(this.secondItems, other.secondItems, 2);
        this.thirdItems = append(this.thirdItems, other.thirdItems, 4);
        if ((other.bitField0 & 1) == 1) {
            if ((this.bitField0 & 8) == 8 && this.primaryOptions != PrimaryOptions.DEFAULT_INSTANCE) {
                PrimaryOptionsBuilder primaryBuilder = PrimaryOptions.newBuilder(this.primaryOptions);
                primaryBuilder.mergeFrom(other.primaryOptions);
                this.primaryOptions = primaryBuilder.buildPartial();
            } else {
                this.primaryOptions = other.primaryOptions;
            }
            this.bitField0 |= 8;
        }
        if ((other.bitField0 & 2) == 2) {
            if ((this.bitField0 & 16) == 16 && this.secondaryOptions != SecondaryOptions.DEFAULT_INSTANCE) {
                SecondaryOptionsBuilder secondaryBuilder = this.secondaryOptions.toBuilder();
                secondaryBuilder.mergeFrom(other.secondaryOptions);
                this.secondaryOptions = secondaryBuilder.buildPartial();
            } else {
                this.secondaryOptions = other.secondaryOptions;
            }
            this.bitField0 |= 16;
        }
        mergeExtensionFields(other);
        this.unknownFields = this.unknownFields.concat(other.unknownFields);
    }

    /**
     * items followed by more. Shares more's unmodifiable list while items is empty; otherwise
     * copies items once (marking mutableBit) and appends.
     */
    private List append(List items, List more, int mutableBit) {
        if (more.isEmpty()) {
            return items;
        }
        if (items.isEmpty()) {
            this.bitField0 &= ~mutableBit;
            return more;
        }
        if ((this.bitField0 & mutableBit) != mutableBit) {
            items = new ArrayList(items);
            this.bitField0 |= mutableBit;
        }
        items.addAll(more);
        return items;
    }
}
