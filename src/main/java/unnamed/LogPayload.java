package unnamed;

/** The data of one log statement; only handed on. */
public interface LogPayload {
}
