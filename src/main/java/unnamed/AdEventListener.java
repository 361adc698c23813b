package unnamed;

/** Told of an ad's life: each request attempt, named events, opening, closing and cache answers. */
public interface AdEventListener {
    void onAttemptStarted();

    void onAttemptFinished();

    void onEvent(EventInfo info, String name, String value);

    void onOpened();

    void onClosed();

    void onCacheResult(CacheResult result);
}
