package unnamed;

/** Tracks the views of a rendered ad; renderers only hand it on. */
public interface ViewTracker {
}
