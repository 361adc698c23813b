package unnamed;

/** Whether camera vendor extensions can be used: none, or the library is there for some camera. */
public enum Status {
    NONE,
    LIBRARY_AVAILABLE
}
