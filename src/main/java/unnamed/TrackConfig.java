package unnamed;

import androidx.media3.extractor.ts.TsPayloadReader;

/**
 * How an elementary stream reader numbers the tracks it creates: the program number (or
 * Integer.MIN_VALUE for none), the first track id and the step between ids. Kind 1 is a transport
 * stream's track id generator; it is handed on as media3's TrackIdGenerator.
 */
public final class TrackConfig {
    public final int programNumber;
    public final int firstTrackId;
    public final int trackIdIncrement;
    public final int kind;

    public TrackConfig(int programNumber, int firstTrackId, int trackIdIncrement, int kind) {
        if (kind != 1) {
            throw new IllegalArgumentException("No track numbering for kind " + kind);
        }
        this.programNumber = programNumber;
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
        this.kind = kind;
    }

    public TsPayloadReader.TrackIdGenerator toIdGenerator() {
        return new TsPayloadReader.TrackIdGenerator(programNumber, firstTrackId, trackIdIncrement);
    }
}
