package unnamed;

/** A listened target with its id, the sequence number it was made at and why. */
public final class TargetData {
    public final ListenerData target;
    public final int targetId;
    public final long sequenceNumber;
    public final QueryPurpose purpose;
    /** The version of the last snapshot received for the target. */
    public final SnapshotVersion snapshotVersion;
    /** The last version at which the target's view had no documents in limbo. */
    public final SnapshotVersion lastLimboFreeSnapshotVersion;
    /** Where to resume listening; null when the target has none yet. */
    public final UpdateEvent resumeToken;
    /** How many documents the server last said the target matches; null when unknown. */
    public final Integer expectedCount;

    public TargetData(ListenerData target, int targetId, long sequenceNumber, QueryPurpose purpose) {
        this(target, targetId, sequenceNumber, purpose, SnapshotVersion.NONE, SnapshotVersion.NONE, null, null);
    }

    public TargetData(ListenerData target, int targetId, long sequenceNumber, QueryPurpose purpose, SnapshotVersion snapshotVersion,
            SnapshotVersion lastLimboFreeSnapshotVersion, UpdateEvent resumeToken, Integer expectedCount) {
        this.target = target;
        this.targetId = targetId;
        this.sequenceNumber = sequenceNumber;
        this.purpose = purpose;
        this.snapshotVersion = snapshotVersion;
        this.lastLimboFreeSnapshotVersion = lastLimboFreeSnapshotVersion;
        this.resumeToken = resumeToken;
        this.expectedCount = expectedCount;
    }
}
