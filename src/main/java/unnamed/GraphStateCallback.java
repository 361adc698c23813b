package unnamed;

/** Told of the state changes of a camera graph created by a SessionFactory. */
public interface GraphStateCallback {
}
