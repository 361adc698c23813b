package unnamed;

/** Hears a request's response body decoded as text (a String, or null). */
public interface StringResponseListener extends ResponseListener {
}
