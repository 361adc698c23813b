package unnamed;

/** The status of a failed Firestore call. */
public enum Code {
    OK,
    ABORTED
}
