package unnamed;

/** The continuation a suspending call takes last and resumes when its result is ready. */
public interface Continuation2 {
}
