package unnamed;

/** Told how far a scroll has come, and when it reaches its limit. */
public interface ScrollLimitListener {
    void onScrollLimit(int scrollX, int scrollY, int orientation, boolean reachedLimit);

    void onScrollProgress(int scrollX, int scrollY, int orientation, int progress);
}
