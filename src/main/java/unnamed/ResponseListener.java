package unnamed;

/** Hears the parsed result of a request. */
public interface ResponseListener {
    void onResponse(Object response);
}
