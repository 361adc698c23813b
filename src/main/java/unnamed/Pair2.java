package unnamed;

/** Counts what a transport's streams send and receive, for reporting. */
public final class Pair2 {
}
