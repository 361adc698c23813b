package unnamed;

/**
 * Outcome of deleting a file the app owns: deleted (or already gone), its storage unreachable, or
 * refused because the file could not be verified as the one expected.
 */
public enum OwnedFileResult {
    DELETED,
    UNREACHABLE,
    REFUSED
}
