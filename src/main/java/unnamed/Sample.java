/*
 * Holds one message in a tagged binary encoding, where each tag packs a field number and a wire
 * type (tag 29 is field 3 shifted left by three, or'ed with wire type 5 for a 32-bit value). The
 * parsing constructor reads tags until input ends and fills the fields, recording each present
 * single field as a bit in bitField0. Fields it cannot use are copied byte for byte into
 * unknownFields. getSerializedSize and writeTo walk the same presence bits in the same field
 * order, so the computed size and the written bytes agree, and both size and initialization
 * results are cached.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Sample extends MessageBase {

    public static final MessageParser PARSER = new MessageParser(7);
    public static final Sample DEFAULT_INSTANCE;
    /**
     * Tri-state cache for isInitialized: -1 not yet computed, 0 false, 1 true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Cached result of getSerializedSize; -1 means not yet computed.
     */
    public int memoizedSerializedSize = -1;
    /**
     * Raw bytes of fields the parser skipped or could not map, written back unchanged at the end
     * of writeTo.
     */
    public final ByteSequence unknownFields;
    /**
     * Presence bits: 1 type, 2 delta, 4 ratio, 8 weight, 16 width, 32 height, 64 depth, 128
     * nested, 256 limit, 512 priority. The repeated items field has no bit; its list size decides
     * what is written.
     */
    public int bitField0;
    public SampleType type;
    public long delta;
    public float ratio;
    public double weight;
    public int width;
    public int height;
    public int depth;
    public NestedMessage nested;
    public int limit;
    public int priority;
    /**
     * Repeated field 9 holding Sample messages, as isInitialized casts each entry to Sample.
     */
    public List items;

    /**
     * extensionRegistry is passed on to every nested message parse, and any failure is rethrown
     * unchecked through sneakyThrow once the partial state is finalized.
     */
    public Sample(MessageReader input, ExtensionLookup extensionRegistry) {
        try {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            // Defaults are set first, so fields absent from the input keep them; items starts as
            // an immutable empty list.
            this.initFields();
            // Bytes of unknown fields are collected through this writer and turned into
            // unknownFields once parsing stops.
            ByteSequenceOutput unknownFieldsBuilder = new ByteSequenceOutput(0);
            MessageWriter output = MessageWriter.newInstance(unknownFieldsBuilder, 1);
            boolean isInit = false;
            // Records whether items has already been swapped for a growable list during this
            // parse.
            int mutableBits = 0;

            int tag;
            while (!isInit) {
                try {
                    try {
                        tag = input.readTag();
                        SampleType sample_type;
                        switch (tag) {
                            // Tag 0 means the input is exhausted.
                            case 0:
                                isInit = true;
                                break;
                            case 8:
                                tag = input.readInt32();
                                sample_type = SampleType.forNumber(tag);
                                // An enum number with no known constant is kept as an unknown
                                // field, written back as its tag 8 and raw value, while type keeps
                                // its default.
                                if (sample_type == null) {
                                    output.writeRawVarint32(8);
                                    output.writeRawVarint32(tag);
                                } else {
                                    bitField0 |= 1;
                                    type = sample_type;
                                }
                                break;
                            case 16:
                                bitField0 |= 2;
                                long d = input.readRawVarint64();
                                // Zigzag decoding: raw 3 gives 1 ^ -1 = -2 and raw 4 gives 2, so
                                // small negative deltas take few bytes.
                                delta = d >>> 1 ^ -(d & 1L);
                                break;
                            case 29:
                                bitField0 |= 4;
                                // Tag 29 is field 3 with wire type 5; the four little-endian bytes
                                // are reinterpreted as a float.
                                ratio = Float.intBitsToFloat(input.readRawLittleEndian32());
                                break;
                            case 33:
                                bitField0 |= 8;
                                // Tag 33 is field 4 with wire type 1; eight little-endian bytes
                                // are read as a double.
                                weight = Double.longBitsToDouble(input.readRawLittleEndian64());
                                break;
                            case 40:
                                bitField0 |= 16;
                                width = input.readInt32();
                                break;
                            case 48:
                                bitField0 |= 32;
                                height = input.readInt32();
                                break;
                            case 56:
                                bitField0 |= 64;
                                depth = input.readInt32();
                                break;
                            case 66:
                                NestedMessageBuilder nestedBuilder;
                                // If field 8 already appeared, the earlier value is merged with
                                // the new one rather than replaced; previous.getClass() throws if
                                // it is null.
                                if ((bitField0 & 128) == 128) {
                                    NestedMessage previous = nested;
                                    previous.getClass();
                                    nestedBuilder = new NestedMessageBuilder(0);
                                    nestedBuilder.entries = Collections.EMPTY_LIST;
                                    nestedBuilder.mergeFrom(previous);
                                } else {
                                    nestedBuilder = null;
                                }
                                nested = (NestedMessage) input.readMessage(NestedMessage.PARSER, extensionRegistry);
                                // The newly read message is merged on top of the earlier one, so
                                // fields set in the later occurrence win.
                                if (nestedBuilder != null) {
                                    nestedBuilder.mergeFrom(nested);
                                    nested = nestedBuilder.build();
                                }
                                bitField0 |= 128;
                                break;
                            case 74:
                                // The first item in this parse swaps the shared immutable default
                                // list for an ArrayList, and later items append to it.
                                if ((mutableBits & 256) != 256) {
                                    items = new ArrayList();
                                    mutableBits = 256;
                                }
                                // Each item is parsed with this class's own parser, so items nest
                                // Sample messages recursively.
                                items.add(input.readMessage(PARSER, extensionRegistry));
                                break;
                            case 80:
                                bitField0 |= 512;
                                priority = input.readInt32();
                                break;
                            // Field 11 uses presence bit 256 and field 10 uses bit 512, the
                            // reverse of field order; getSerializedSize and writeTo test the same
                            // bits.
                            case 88:
                                bitField0 |= 256;
                                limit = input.readInt32();
                                break;
                            default:
                                // skipField copies an unrecognised field into the unknown-field
                                // output; a false return ends the loop as if input had ended.
                                if (!input.skipField(tag, output)) {
                                    isInit = true;
                                }
                                break;
                        }
                    } catch (MessageParseException e) {
                        // The partially built message is attached so callers can inspect what was
                        // read before the failure.
                        e.unfinishedMessage = this;
                        throw e;
                    } catch (IOException e) {
                        // Plain I/O failures are wrapped the same way, with the partial message
                        // attached.
                        MessageParseException parseException = new MessageParseException(e.getMessage());
                        parseException.unfinishedMessage = this;
                        throw parseException;
                    }
                } catch (Throwable e) {
                    // On any failure, items is frozen and unknownFields is built before
                    // rethrowing, leaving the partial message in the same shape as a completed
                    // one.
                    if ((mutableBits & 256) == 256) {
                        items = Collections.unmodifiableList(items);
                    }
                    try {
                        output.flush();
                    } catch (IOException ex) {
                    } finally {
                        unknownFields = unknownFieldsBuilder.toByteSequence();
                    }
                    throw e;
                }
            }
            // After a clean finish items becomes read-only, so a parsed message's list cannot be
            // changed through it.
            if ((mutableBits & 256) == 256) {
                items = Collections.unmodifiableList(items);
            }

            // A flush failure is ignored, and unknownFields is still taken from whatever was
            // buffered.
            try {
                output.flush();
            } catch (IOException ex) {
            } finally {
                unknownFields = unknownFieldsBuilder.toByteSequence();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public Sample(SampleBuilder builder) {
        this.unknownFields = builder.unknownFields;
    }

    public Sample() {
        // Used for the default instance; the static initializer then fills its fields through
        // initFields.
        this.unknownFields = ByteSequence.EMPTY;
    }

    /**
     * Returns a fresh builder that starts with prototype's values merged in via mergeFrom.
     */
    public static SampleBuilder newBuilder(Sample prototype) {
        SampleBuilder builder = SampleBuilder.create();
        builder.mergeFrom(prototype);
        return builder;
    }

    @Override
    public final SampleBuilder newBuilderForType() {
        return SampleBuilder.create();
    }

    @Override
    public final SampleBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // This message has no required fields of its own, so it is initialized exactly when a
        // present nested message and every item are; an absent nested field is not checked.
        if ((this.bitField0 & 0x80) == 0x80 && !this.nested.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        // An empty items list passes this check.
        for (int i = 0; i < this.items.size(); ++i) {
            if (!((Sample) this.items.get(i)).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final int getSerializedSize() {
        // Once a size is stored it is returned without recomputation.
        int j = this.memoizedSerializedSize;
        if (j != -1) {
            return j;
        }
        j = 0;
        if ((this.bitField0 & 1) == 1) {
            // Plain assignment is enough here because j is still 0.
            j = 0 + MessageWriter.computeEnumSize(1, this.type.number);
        }
        if ((this.bitField0 & 2) == 2) {
            final long delta = this.delta;
            // Zigzag encoding, the inverse of the parser's decoding: -2 becomes -1 ^ -4 = 3, sized
            // as a varint plus the field 2 tag.
            j += MessageWriter.computeRawVarint64Size(delta >> 63 ^ delta << 1) + MessageWriter.computeTagSize(2);
        }
        if ((this.bitField0 & 4) == 4) {
            // Fixed-width fields add their tag plus 4 bytes for a float or 8 for a double,
            // whatever the value.
            j += MessageWriter.computeTagSize(3) + 4;
        }
        if ((this.bitField0 & 8) == 8) {
            j += MessageWriter.computeTagSize(4) + 8;
        }
        if ((this.bitField0 & 0x10) == 0x10) {
            j += MessageWriter.computeInt32Size(5, this.width);
        }
        if ((this.bitField0 & 0x20) == 0x20) {
            j += MessageWriter.computeInt32Size(6, this.height);
        }
        if ((this.bitField0 & 0x40) == 0x40) {
            j += MessageWriter.computeInt32Size(7, this.depth);
        }
        if ((this.bitField0 & 0x80) == 0x80) {
            j += MessageWriter.computeMessageSize(8, this.nested);
        }
        int n = 0;
        while (true) {
            if (n >= this.items.size()) {
                break;
            }
            // Each item is sized as a field 9 message entry.
            j += MessageWriter.computeMessageSize(9, (SerializableMessage) this.items.get(n));
            ++n;
        }

        if ((this.bitField0 & 0x200) == 0x200) {
            j += MessageWriter.computeInt32Size(10, this.priority);
        }
        // Field 11 is counted after field 10, matching the order writeTo uses.
        int n2 = j;
        if ((this.bitField0 & 0x100) == 0x100) {
            n2 = j + MessageWriter.computeInt32Size(11, this.limit);
        }
        // Unknown bytes are counted last, and the total is cached before being returned.
        return this.memoizedSerializedSize = n2 + this.unknownFields.size();
    }

    @Override
    public final void writeTo(MessageWriter output) {
        // Fills the size cache before any bytes are written; the returned value is not used here.
        this.getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            output.writeEnum(1, this.type.number);
        }
        if ((this.bitField0 & 2) == 2) {
            final long delta = this.delta;
            // Field 2 is written as its tag with wire type 0, then the zigzag varint, mirroring
            // the size computation.
            output.writeTag(2, 0);
            output.writeRawVarint64(delta >> 63 ^ delta << 1);
        }
        if ((this.bitField0 & 4) == 4) {
            final float ratio = this.ratio;
            output.writeTag(3, 5);
            // floatToRawIntBits keeps the exact bit pattern, NaN payloads included, so the value
            // reads back identically.
            output.writeRawLittleEndian32(Float.floatToRawIntBits(ratio));
        }
        if ((this.bitField0 & 8) == 8) {
            final double weight = this.weight;
            output.writeTag(4, 1);
            output.writeRawLittleEndian64(Double.doubleToRawLongBits(weight));
        }
        if ((this.bitField0 & 0x10) == 0x10) {
            output.writeInt32(5, this.width);
        }
        if ((this.bitField0 & 0x20) == 0x20) {
            output.writeInt32(6, this.height);
        }
        if ((this.bitField0 & 0x40) == 0x40) {
            output.writeInt32(7, this.depth);
        }
        if ((this.bitField0 & 0x80) == 0x80) {
            output.writeMessage(8, this.nested);
        }
        int n = 0;
        while (true) {
            if (n >= this.items.size()) {
                break;
            }
            // Items are written one after another as repeated field 9 entries, in list order.
            output.writeMessage(9, (SerializableMessage) this.items.get(n));
            ++n;
        }

        if ((this.bitField0 & 0x200) == 0x200) {
            output.writeInt32(10, this.priority);
        }
        if ((this.bitField0 & 0x100) == 0x100) {
            output.writeInt32(11, this.limit);
        }
        // Unknown fields go last, so re-serializing a parsed message keeps the bytes it did not
        // understand.
        output.writeRawBytes(this.unknownFields);
    }

    public final void initFields() {
        // initFields does not touch bitField0, so none of these defaults are marked present or
        // written.
        this.type = SampleType.BYTE;
        this.delta = 0L;
        this.ratio = 0.0f;
        this.weight = 0.0;
        this.width = 0;
        this.height = 0;
        this.depth = 0;
        this.nested = NestedMessage.DEFAULT_INSTANCE;
        this.items = Collections.EMPTY_LIST;
        this.limit = 0;
        this.priority = 0;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    static {
        (DEFAULT_INSTANCE = new Sample()).initFields();
    }
}
