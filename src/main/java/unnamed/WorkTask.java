package unnamed;

/** A set of writes under one path that the store keeps until the server acknowledges them. */
public interface WorkTask {
}
