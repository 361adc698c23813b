/*
 * Reads Ogg page headers and searches for page starts, with the same logic written twice. One pair
 * of methods serves ExtractorSource through a ScanBuffer, and the other serves InputSource through
 * a PeekBuffer. The constructor's variant fixes which buffer scratch holds: 1 gives a PeekBuffer
 * and any other value a ScanBuffer. So only the matching pair works on a given instance, and the
 * other pair fails on its cast. readHeader only peeks, filling the public fields from the fixed
 * 27-byte header and its segment table, and findNextPage moves the read position to the next
 * capture pattern.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class OggPageHeader {
    public int headerType;
    public long granulePosition;
    public int segmentCount;
    public int headerSize;
    public int bodySize;
    /**
     * Holds up to 255 lacing values, the most an 8-bit segment count allows; only the first
     * segmentCount entries belong to the current page.
     */
    public final int[] segmentSizes;
    public final Object scratch;

    public OggPageHeader(int variant) {
        switch (variant) {
            case 1:
                this.segmentSizes = new int[255];
                this.scratch = new PeekBuffer(255);
                return;
            default:
                this.segmentSizes = new int[255];
                this.scratch = new ScanBuffer(255);
                return;
        }
    }

    public boolean readHeader(ExtractorSource source, boolean allowEndOfInput) throws EOFException, ContainerException {
        int i = 0;
        // Fields are zeroed first so nothing from a previous page survives into this one.
        this.headerType = 0;
        this.granulePosition = 0L;
        this.segmentCount = 0;
        this.headerSize = 0;
        this.bodySize = 0;
        ScanBuffer buffer = (ScanBuffer) this.scratch;
        buffer.reset(27);
        byte[] data = buffer.data;
        boolean peeked;
        try {
            if (false) {
                throw (EOFException) null;
            }
            peeked = source.peek(data, 0, 27, allowEndOfInput);
        }
        catch (EOFException eOFException) {
            // End of input becomes a false result only when allowEndOfInput is set; otherwise the
            // exception propagates.
            if (!allowEndOfInput) throw eOFException;
            peeked = false;
        }
        // 1332176723 is the capture pattern "OggS".
        if (peeked && buffer.readUnsignedInt() == 1332176723L) {
            // Only stream structure revision 0 is accepted; with allowEndOfInput set, another
            // revision returns false instead of throwing.
            if (buffer.readUnsignedByte() != 0) {
                if (!allowEndOfInput) {
                    throw ContainerException.malformed("unsupported bit stream revision");
                }
            } else {
                this.headerType = buffer.readUnsignedByte();
                this.granulePosition = buffer.readLittleEndianLong();
                // Skips the stream serial number, page sequence number and checksum, which this
                // class does not use.
                buffer.readLittleEndianUnsignedInt();
                buffer.readLittleEndianUnsignedInt();
                buffer.readLittleEndianUnsignedInt();
                int count = buffer.readUnsignedByte();
                this.segmentCount = count;
                // For example a segment count of 3 gives headerSize 30, and lacing values 255, 255
                // and 10 then give bodySize 520.
                this.headerSize = count + 27;
                // The same scratch buffer is reused for the segment table, one byte per segment.
                buffer.reset(count);
                byte[] segmentData = buffer.data;
                int segments = this.segmentCount;
                boolean peekedSegments;
                try {
                    if (false) {
                        throw (EOFException) null;
                    }
                    peekedSegments = source.peek(segmentData, 0, segments, allowEndOfInput);
                }
                catch (EOFException eOFException) {
                    if (!allowEndOfInput) throw eOFException;
                    peekedSegments = false;
                }
                if (peekedSegments) {
                    for (; i < this.segmentCount; ++i) {
                        int size = buffer.readUnsignedByte();
                        this.segmentSizes[i] = size;
                        this.bodySize += size;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    public boolean findNextPage(ExtractorSource source, long limit) {
        ScanBuffer buffer = (ScanBuffer) this.scratch;
        // Requires that no peeked bytes are pending, since the scan peeks and skips from the read
        // position.
        Asserts.check(source.getPosition() == source.getPeekPosition());
        buffer.reset(4);
        // A limit of -1 means no bound; otherwise four bytes must fit before limit, so with limit
        // 100 the scan stops once the position reaches 96.
        while (limit == -1L || source.getPosition() + 4L < limit) {
            byte[] data = buffer.data;
            boolean peeked = false;
            try {
                if (false) {
                    throw (EOFException) null;
                }
                peeked = source.peek(data, 0, 4, true);
            }
            catch (EOFException eOFException) {
                // End of input ends the search.
            }
            if (!peeked) {
                break;
            }
            buffer.setPosition(0);
            if (buffer.readUnsignedInt() == 1332176723L) {
                // Rewinds the peek so the caller's next read starts at the capture pattern.
                source.resetPeek();
                return true;
            }
            // No match here, so the scan moves on by one byte and tries overlapping positions too.
            source.skipExactly(1);
        }
        // When no page is found, the rest of the input up to limit, or to its end, is consumed
        // before returning false.
        while ((limit == -1L || source.getPosition() < limit) && source.skip(1) != -1) {
        }
        return false;
    }

    public boolean findNextPage(InputSource source, long limit) throws IOException {
        Asserts.check(source.getPosition() == source.getPeekPosition());
        PeekBuffer buffer = (PeekBuffer) this.scratch;
        buffer.reset(4);
        while (limit == -1L || source.getPosition() + 4L < limit) {
            byte[] data = buffer.data;
            boolean peeked = false;
            try {
                peeked = source.peek(data, 0, 4, true);
            }
            catch (EOFException eOFException) {
                // End of input ends the search.
            }
            if (!peeked) {
                break;
            }
            buffer.setPosition(0);
            if (buffer.readUnsignedInt() == 1332176723L) {
                source.resetPeek();
                return true;
            }
            source.skipExactly(1);
        }
        while ((limit == -1L || source.getPosition() < limit) && source.skipOne() != -1) {
        }
        return false;
    }

    /**
     * Same steps as the ExtractorSource readHeader, reading through a PeekBuffer; the three
     * skipped fields are read as signed ints here, which makes no difference since they are
     * discarded.
     */
    public boolean readHeader(InputSource source, boolean allowEndOfInput) throws IOException {
        int i = 0;
        this.headerType = 0;
        this.granulePosition = 0L;
        this.segmentCount = 0;
        this.headerSize = 0;
        this.bodySize = 0;
        PeekBuffer buffer = (PeekBuffer) this.scratch;
        buffer.reset(27);
        byte[] data = buffer.data;
        boolean peeked;
        try {
            peeked = source.peek(data, 0, 27, allowEndOfInput);
        }
        catch (EOFException eOFException) {
            if (!allowEndOfInput) throw eOFException;
            peeked = false;
        }
        if (peeked && buffer.readUnsignedInt() == 1332176723L) {
            if (buffer.readUnsignedByte() != 0) {
                if (!allowEndOfInput) {
                    throw ExtractorException.malformed("unsupported bit stream revision");
                }
            } else {
                this.headerType = buffer.readUnsignedByte();
                this.granulePosition = buffer.readLittleEndianLong();
                buffer.readLittleEndianInt();
                buffer.readLittleEndianInt();
                buffer.readLittleEndianInt();
                int count = buffer.readUnsignedByte();
                this.segmentCount = count;
                this.headerSize = count + 27;
                buffer.reset(count);
                byte[] segmentData = buffer.data;
                int segments = this.segmentCount;
                boolean peekedSegments;
                try {
                    peekedSegments = source.peek(segmentData, 0, segments, allowEndOfInput);
                }
                catch (EOFException eOFException) {
                    if (!allowEndOfInput) throw eOFException;
                    peekedSegments = false;
                }
                if (peekedSegments) {
                    for (; i < this.segmentCount; ++i) {
                        int size = buffer.readUnsignedByte();
                        this.segmentSizes[i] = size;
                        this.bodySize += size;
                    }
                    return true;
                }
            }
        }
        return false;
    }
}
