package unnamed;

/** Told of each target the sync stage starts listening to. */
public interface TargetDataListener {
    void addTarget(TargetData targetData);
}
