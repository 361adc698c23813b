package unnamed;

/** The result that a ReadyState hands out. */
public interface StateResult {
}
