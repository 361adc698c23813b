package unnamed;

/** Hears that a controlled video played to its end. */
public interface VideoEndListener {
    void notifyEnded();
}
