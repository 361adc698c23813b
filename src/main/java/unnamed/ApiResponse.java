package unnamed;

/** A parsed answer of the server; each kind of response adds its own fields. */
public interface ApiResponse {
}
