package unnamed;

/** The request an ads component serves; only handed on. */
public interface RequestInfo {
}
