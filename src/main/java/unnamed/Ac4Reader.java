package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.ParserException;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ts.ElementaryStreamReader;
import androidx.media3.extractor.ts.TsPayloadReader;

/**
 * Reads an elementary audio stream into samples; kind 1 reads AC-4, handing on to media3's
 * Ac4Reader. The extractor sets {@link #timestampOffset} to the time of the data it is about to
 * consume; the first consume after that starts a packet at that time.
 */
public final class Ac4Reader {
    public final int kind;
    public final ElementaryStreamReader reader;
    public long timestampOffset = C.TIME_UNSET;
    private boolean packetStarted;
    private long packetTimestamp = C.TIME_UNSET;

    public Ac4Reader(int roleFlags, String language, String containerMimeType, int kind) {
        if (kind != 1) {
            throw new IllegalArgumentException("No stream reader for kind " + kind);
        }
        this.kind = kind;
        this.reader = new androidx.media3.extractor.ts.Ac4Reader(language, roleFlags, containerMimeType);
    }

    public void createTracks(ExtractorOutput output, TrackConfig config) {
        reader.createTracks(output, config.toIdGenerator());
    }

    /** Drops any partly read frame; the next packet starts when the time offset is set again. */
    public void reset() {
        reader.seek();
        packetStarted = false;
        timestampOffset = C.TIME_UNSET;
    }

    public void consume(SampleData sampleData) throws ParserException {
        if (timestampOffset != C.TIME_UNSET && (!packetStarted || timestampOffset != packetTimestamp)) {
            reader.packetStarted(timestampOffset, TsPayloadReader.FLAG_DATA_ALIGNMENT_INDICATOR);
            packetStarted = true;
            packetTimestamp = timestampOffset;
        }
        reader.consume(sampleData.bytes);
    }
}
