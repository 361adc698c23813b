package unnamed;

/** Marks a class whose static factories start and build web views. */
public interface WebViewSource {
}
