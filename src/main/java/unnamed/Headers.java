package unnamed;

/** Metadata sent with a call: values by header name. */
public final class Headers {
}
