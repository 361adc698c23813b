package unnamed;

/** Observes the snapshot state that measuring reads, so changes to it request a new measure. */
public interface ReadObserver {
    void observeMeasureSnapshotReads();
}
