package unnamed;

/** Told of each target the sync stage starts listening to. */
public interface TargetDataListener {
    void addTarget(TargetData targetData);

    /** Told when a listened target's data is replaced by targetData. */
    void onTargetData(TargetData targetData);
}
