package unnamed;

/** A target that events and log records are handed to. */
public interface EventTarget {
}
