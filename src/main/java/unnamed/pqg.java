package unnamed;

/** Receives the finished log lines: Android priority, tag and text. */
public interface pqg {
    void println(int priority, String tag, String message);
}
