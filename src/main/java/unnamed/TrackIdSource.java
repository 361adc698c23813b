package unnamed;

/**
 * Hands out track ids for streams with a program prefix: the first id is firstTrackId and each
 * later one adds trackIdIncrement. formatId is "prefix/trackId". generateNewId must run before an
 * id is read.
 */
public final class TrackIdSource {
    public static final int UNSET = Integer.MIN_VALUE;

    public final String prefix;
    public final int firstTrackId;
    public final int trackIdIncrement;
    public int trackId;
    public String formatId;

    public TrackIdSource(int programNumber, int firstTrackId, int trackIdIncrement) {
        this.prefix = programNumber != UNSET ? programNumber + "/" : "";
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
        this.trackId = UNSET;
        this.formatId = "";
    }

    public void generateNewId() {
        this.trackId = this.trackId == UNSET ? this.firstTrackId : this.trackId + this.trackIdIncrement;
        this.formatId = this.prefix + this.trackId;
    }

    public void checkInitialized() {
        if (this.trackId == UNSET) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }
}
