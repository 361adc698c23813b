/*
 * Holds a scan-options message with three repeated sub-message lists, two optional option messages
 * and extensions. The parsing constructor reads tagged fields until the input ends, collects
 * repeated items into fresh lists, merges repeated option fields and keeps unrecognized fields as
 * raw bytes. It then freezes the lists whether parsing succeeds or fails. isInitialized and
 * getSerializedSize cache their results in the memoized fields. writeTo emits fields in the order
 * 3, 4, 5, 30, 32, then the extension fields, then the unknown bytes.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ScanOptionsMessage extends AbstractMessage {
    public static final MessageParser POOL = new MessageParser(16);
    public static final ScanOptionsMessage DEFAULT_INSTANCE = new ScanOptionsMessage();
    /**
     * Tri-state cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Cached byte size from getSerializedSize; -1 means not yet computed.
     */
    public int memoizedSerializedSize = -1;
    /**
     * Raw bytes of fields this message did not recognize; writeTo copies them back unchanged.
     */
    public final ByteSequence unknownFields;
    public List firstItems;
    public List secondItems;
    public List thirdItems;
    public PrimaryOptions primaryOptions;
    public SecondaryOptions secondaryOptions;
    /**
     * Bit 1 marks primaryOptions as present and bit 2 marks secondaryOptions; each is checked,
     * written and counted only when its bit is set.
     */
    public int bitField0;

    @Override
    public final ScanOptionsBuilder toBuilder() {
        ScanOptionsBuilder builder = ScanOptionsBuilder.create();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final boolean isInitialized() {
        // A cached answer skips the walk, so fields must not change after the first call.
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }

        // Any uninitialized item in any list makes the whole message uninitialized, and that false
        // result is cached.
        for (int i = 0; i < this.firstItems.size(); ++i) {
            if (!((FirstItem) this.firstItems.get(i)).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }

        for (int i = 0; i < this.secondItems.size(); ++i) {
            if (!((ScanRequestParams) this.secondItems.get(i)).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }

        for (int i = 0; i < this.thirdItems.size(); ++i) {
            if (!((ThirdItem) this.thirdItems.get(i)).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }

        // primaryOptions is checked only when its presence bit is set.
        if ((this.bitField0 & 1) == 1) {
            if (!this.primaryOptions.isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }

        if (!extensionsAreInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public final void writeTo(MessageWriter output) {
        // Computes and caches the sizes first; the returned value is not used here.
        getSerializedSize();

        ExtensionWriter extensionWriter = new ExtensionWriter(this);

        int i;
        for (i = 0; i < this.firstItems.size(); ++i) {
            // Fields 3, 4 and 5 are written once per list element, in list order.
            output.writeMessage(3, (MessageBase) this.firstItems.get(i));
        }

        for (i = 0; i < this.secondItems.size(); ++i) {
            output.writeMessage(4, (MessageBase) this.secondItems.get(i));
        }

        for (i = 0; i < this.thirdItems.size(); ++i) {
            output.writeMessage(5, (MessageBase) this.thirdItems.get(i));
        }

        if ((this.bitField0 & 1) == 1) {
            output.writeMessage(30, this.primaryOptions);
        }

        if ((this.bitField0 & 2) == 2) {
            output.writeMessage(32, this.secondaryOptions);
        }

        // Extension fields follow the regular fields, and the unrecognized bytes are written last
        // so they survive a parse-and-write round trip.
        extensionWriter.writeUntil(200, output);
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public final MessageBase getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final ScanOptionsBuilder newBuilderForType() {
        return ScanOptionsBuilder.create();
    }

    /**
     * Used for the default instance; its lists and option fields are filled in by the static
     * block.
     */
    public ScanOptionsMessage() {
        this.unknownFields = ByteSequence.EMPTY;
    }

    public ScanOptionsMessage(ScanOptionsBuilder builder) {
        super(builder);
        this.unknownFields = builder.unknownFields;
    }

    static {
        // One shared immutable empty list serves all three lists of the default instance.
        List emptyList = Collections.emptyList();
        DEFAULT_INSTANCE.firstItems = emptyList;
        DEFAULT_INSTANCE.secondItems = emptyList;
        DEFAULT_INSTANCE.thirdItems = emptyList;
        DEFAULT_INSTANCE.primaryOptions = PrimaryOptions.DEFAULT_INSTANCE;
        DEFAULT_INSTANCE.secondaryOptions = SecondaryOptions.DEFAULT_INSTANCE;
    }

    public ScanOptionsMessage(MessageReader input, ExtensionLookup extensionRegistry) throws MessageParseException {
        // Fields start at their defaults, so a field absent from the input reads as empty or
        // default.
        List emptyList = Collections.emptyList();
        this.firstItems = emptyList;
        this.secondItems = emptyList;
        this.thirdItems = emptyList;
        this.primaryOptions = PrimaryOptions.DEFAULT_INSTANCE;
        this.secondaryOptions = SecondaryOptions.DEFAULT_INSTANCE;
        boolean done = false;
        ByteSequenceOutput unknownFieldsOutput = new ByteSequenceOutput(0);
        MessageWriter unknownFieldsStream = MessageWriter.newInstance(unknownFieldsOutput, 1);
        // Bits 1, 2 and 4 record which lists have been replaced by a fresh mutable ArrayList, so
        // each list is created once and frozen at the end.
        int mutableBitField = 0;

        while (!done) {
            try {
                try {
                    // A tag is the field number times 8 plus wire type 2 for length-delimited
                    // data; 0 means the input is exhausted.
                    int tag = input.readTag();
                    if (tag != 0) {
                        // Tag 26 is field 3 (3 × 8 + 2); 34 and 42 below are fields 4 and 5.
                        if (tag == 26) {
                            if ((mutableBitField & 1) != 1) {
                                this.firstItems = new ArrayList<>();
                                mutableBitField |= 1;
                            }
                            this.firstItems.add(input.readMessage(FirstItem.PARSER, extensionRegistry));
                            continue;
                        }
                        if (tag == 34) {
                            if ((mutableBitField & 2) != 2) {
                                this.secondItems = new ArrayList<>();
                                mutableBitField |= 2;
                            }
                            this.secondItems.add(input.readMessage(ScanRequestParams.PARSER, extensionRegistry));
                            continue;
                        }
                        if (tag == 42) {
                            if ((mutableBitField & 4) != 4) {
                                this.thirdItems = new ArrayList<>();
                                mutableBitField |= 4;
                            }
                            this.thirdItems.add(input.readMessage(ThirdItem.PARSER, extensionRegistry));
                            continue;
                        }
                        // Tag 242 is field 30 (30 × 8 + 2), and 258 below is field 32.
                        if (tag == 242) {
                            PrimaryOptionsBuilder primaryBuilder = null;
                            // A repeat of field 30 is merged into the value read earlier rather
                            // than replacing it.
                            if ((this.bitField0 & 1) == 1) {
                                PrimaryOptions current = this.primaryOptions;
                                current.getClass();
                                primaryBuilder = PrimaryOptions.newBuilder(current);
                            }
                            // The field is assigned first, then replaced by the merged result when
                            // an earlier value existed.
                            PrimaryOptions parsed = this.primaryOptions = (PrimaryOptions) input.readMessage(PrimaryOptions.PARSER, extensionRegistry);
                            if (primaryBuilder != null) {
                                primaryBuilder.mergeFrom(parsed);
                                this.primaryOptions = primaryBuilder.buildPartial();
                            }
                            this.bitField0 |= 1;
                            continue;
                        }
                        if (tag == 258) {
                            SecondaryOptionsBuilder secondaryBuilder = null;
                            if ((this.bitField0 & 2) == 2) {
                                SecondaryOptions current = this.secondaryOptions;
                                current.getClass();
                                // The builder starts with an empty entries list, is filled from
                                // the current value, and then the newly read value is merged in.
                                secondaryBuilder = new SecondaryOptionsBuilder(2);
                                secondaryBuilder.entries = Collections.EMPTY_LIST;
                                secondaryBuilder.mergeFrom(current);
                            }
                            SecondaryOptions parsed = this.secondaryOptions = (SecondaryOptions) input.readMessage(SecondaryOptions.PARSER, extensionRegistry);
                            if (secondaryBuilder != null) {
                                secondaryBuilder.mergeFrom(parsed);
                                this.secondaryOptions = secondaryBuilder.buildPartial();
                            }
                            this.bitField0 |= 2;
                            continue;
                        }
                        // Unrecognized tags are written into unknownFieldsStream; a false return
                        // ends parsing the same way tag 0 does.
                        if (parseUnknownField(input, unknownFieldsStream, extensionRegistry, tag)) {
                            continue;
                        }
                    }
                    done = true;
                } catch (MessageParseException invalid) {
                    // The partly parsed message is attached to the exception so callers can see
                    // what was read.
                    invalid.unfinishedMessage = this;
                    throw invalid;
                } catch (IOException ioException) {
                    // Read errors are rethrown as a parse exception that carries the same message
                    // text and the partial message.
                    MessageParseException wrapped = new MessageParseException(ioException.getMessage());
                    wrapped.unfinishedMessage = this;
                    throw wrapped;
                }
            } catch (Throwable failure) {
                // Even on failure the lists are frozen and the unknown bytes captured, so the
                // attached partial message is consistent.
                if ((mutableBitField & 1) == 1) {
                    this.firstItems = Collections.unmodifiableList(this.firstItems);
                }
                if ((mutableBitField & 2) == 2) {
                    this.secondItems = Collections.unmodifiableList(this.secondItems);
                }
                if ((mutableBitField & 4) == 4) {
                    this.thirdItems = Collections.unmodifiableList(this.thirdItems);
                }
                try {
                    // A flush failure is ignored; the finally block still keeps whatever bytes
                    // were written.
                    unknownFieldsStream.flush();
                } catch (IOException ignored) {
                } finally {
                    this.unknownFields = unknownFieldsOutput.toByteSequence();
                }
                makeExtensionsImmutable();
                // Rethrows the original failure after the cleanup above.
                throw failure;
            }
        }

        // Only lists that were replaced need wrapping; untouched ones are still the shared empty
        // list.
        if ((mutableBitField & 1) == 1) {
            this.firstItems = Collections.unmodifiableList(this.firstItems);
        }

        if ((mutableBitField & 2) == 2) {
            this.secondItems = Collections.unmodifiableList(this.secondItems);
        }

        if ((mutableBitField & 4) == 4) {
            this.thirdItems = Collections.unmodifiableList(this.thirdItems);
        }

        try {
            unknownFieldsStream.flush();
        } catch (IOException ignored) {
        } finally {
            this.unknownFields = unknownFieldsOutput.toByteSequence();
        }

        makeExtensionsImmutable();
    }

    @Override
    public final int getSerializedSize() {
        // Returns the cached size; nothing here resets the cache, so the message must not change
        // after its size is computed.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            int total = 0;

            for (int i = 0; i < this.firstItems.size(); ++i) {
                // Sizes follow writeTo field for field, so the total matches what is actually
                // written.
                total += MessageWriter.computeMessageSize(3, (MessageBase) this.firstItems.get(i));
            }

            for (int i = 0; i < this.secondItems.size(); ++i) {
                total += MessageWriter.computeMessageSize(4, (MessageBase) this.secondItems.get(i));
            }

            for (int i = 0; i < this.thirdItems.size(); ++i) {
                total += MessageWriter.computeMessageSize(5, (MessageBase) this.thirdItems.get(i));
            }

            if ((this.bitField0 & 1) == 1) {
                total += MessageWriter.computeMessageSize(30, this.primaryOptions);
            }

            if ((this.bitField0 & 2) == 2) {
                total += MessageWriter.computeMessageSize(32, this.secondaryOptions);
            }

            total += extensionsSerializedSize();
            // Unknown bytes count in full because writeTo copies them verbatim.
            total += this.unknownFields.size();
            this.memoizedSerializedSize = total;
            return total;
        }
    }
}
