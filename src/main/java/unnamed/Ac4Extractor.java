/*
 * Detects and reads AC-4 audio streams. sniff skips any leading ID3 tags, then looks for four AC-4
 * sync words in a row, each one frame size past the last. On a mismatch it slides forward one byte
 * at a time and gives up after 8192 bytes. init declares one track through the Ac4Reader and
 * publishes an unseekable seek map. read then pushes chunks of up to 16384 bytes through one
 * reused buffer into that reader. seek clears the started flag, so the next read sets the reader's
 * timestamp offset to zero again.
 */
package unnamed;

import androidx.media3.extractor.*;
import java.io.IOException;

/**
 * Extracts data from AC-4 bitstreams.
 */
public final class Ac4Extractor implements Extractor {

    public final Ac4Reader ac4Reader;
    public final SampleData inputBuffer;
    public boolean started;

    public Ac4Extractor() {
        ac4Reader = new Ac4Reader(0, null, "audio/ac4", 1);
        inputBuffer = new SampleData(16384);
    }

    // Extractor implementation.

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        SampleData scratch = new SampleData(10);
        int startPosition = 0;
        // Skip any ID3 headers.
        while (true) {
            ((DefaultExtractorInput) input).peekFully(scratch.data, 0, 10, false);
            scratch.setPosition(0);
            if (scratch.readUnsignedInt24() != 0x494433) { // "ID3"
                break;
            }
            scratch.skipBytes(3); // version, flags
            // The synchsafe size leaves out the 10-byte tag header, hence the extra 10; a tag of
            // size 1000 moves startPosition on by 1010.
            int length = scratch.readSynchSafeInt();
            startPosition += length + 10;
            ((DefaultExtractorInput) input).advancePeekPosition(length, false);
        }
        ((DefaultExtractorInput) input).resetPeekPosition();
        ((DefaultExtractorInput) input).advancePeekPosition(startPosition, false);

        // Attempt to sniff enough frames to be confident that this is AC-4.
        int currentFramePosition = startPosition;
        int validFrameCount = 0;
        while (true) {
            int headerSize = 7;
            ((DefaultExtractorInput) input).peekFully(scratch.data, 0, 7, false);
            scratch.setPosition(0);
            int syncBytes = scratch.readUnsignedShort();
            if (syncBytes != 0xAC40 && syncBytes != 0xAC41) {
                // Invalid sync bytes.
                ((DefaultExtractorInput) input).resetPeekPosition();
                // The peek is reset and restarted one byte further on. Clearing the count means
                // four consecutive frames must be found again from the new candidate.
                currentFramePosition++;
                if (currentFramePosition - startPosition >= 8192) {
                    return false;
                }
                ((DefaultExtractorInput) input).advancePeekPosition(currentFramePosition, false);
                validFrameCount = 0;
                continue;
            }

            // Valid sync bytes.
            if (++validFrameCount >= 4) {
                return true;
            }
            // Frame size from the header; 0xFFFF escapes to a 24-bit size.
            byte[] header = scratch.data;
            int size;
            if (header.length < 7) {
                size = -1;
            } else {
                // Example: sync 0xAC40 with bytes 2-3 equal to 0x0100 gives 256 + 4 = 260. With
                // 0xAC41 it gives 262. A 0xFFFF size takes a 24-bit size from bytes 4-6 and keeps
                // a 7-byte header.
                int frameSize = (header[2] & 0xFF) << 8 | header[3] & 0xFF;
                if (frameSize == 0xFFFF) {
                    frameSize = (header[4] & 0xFF) << 16 | (header[5] & 0xFF) << 8 | header[6] & 0xFF;
                } else {
                    headerSize = 4;
                }
                if (syncBytes == 0xAC41) {
                    headerSize += 2;
                }
                size = frameSize + headerSize;
            }
            // Only size minus 7 is skipped, because the 7 header bytes were already peeked; the
            // next peek then lands on the following sync word.
            if (size != -1) {
                ((DefaultExtractorInput) input).advancePeekPosition(size - 7, false);
            } else {
                return false;
            }
        }
    }

    @Override
    public void init(ExtractorOutput output) {
        TrackConfig id = new TrackConfig(Integer.MIN_VALUE, 0, 1, 1);
        // The reader registers its single track before endTracks tells the output that no more
        // tracks follow.
        ac4Reader.createTracks(output, id);
        output.endTracks();
        // The duration is Long.MIN_VALUE + 1, media3's unset-time value, so the stream reports no
        // known length.
        output.seekMap(new SeekMap.Unseekable(-9223372036854775807L, 0L));
    }

    @Override
    public void seek(long position, long timeUs) {
        started = false;
        ac4Reader.reset();
    }

    @Override
    public void release() {
        // Do nothing.
    }

    @Override
    public int read(ExtractorInput input, androidx.media3.extractor.PositionHolder seekPosition)
            throws IOException {
        // A result of -1 means end of input and is returned unchanged; otherwise 0 asks the caller
        // to keep calling read.
        int bytesRead = input.read(inputBuffer.data, 0, 16384);
        if (bytesRead == -1) {
            return -1;
        }

        // Position and limit are reset so the reader sees only the bytes from this read.
        inputBuffer.setPosition(0);
        inputBuffer.setLimit(bytesRead);

        if (!started) {
            ac4Reader.timestampOffset = 0;
            started = true;
        }
        ac4Reader.consume(inputBuffer);
        return 0;
    }
}
