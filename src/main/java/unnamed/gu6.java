package unnamed;

/** The change set of a live query; b is the listen request still waiting for an answer, if any. */
public final class gu6 {
    public t78 b;
}
