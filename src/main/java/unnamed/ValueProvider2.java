/*
 * Exposes a provider handle, a continuation-taking get, a Double value and a Boolean flag.
 */
package unnamed;

public interface ValueProvider2 {
    ProviderHandle provider();

    Object get(Continuation2 continuation);

    Double value();

    Boolean flag();
}
