/*
 * Holds one Request, set once at construction, as a HolderBase.
 */
package unnamed;

public final class RequestHolder extends HolderBase {
    public final Request request;

    public RequestHolder(Request request) {
        this.request = request;
    }
}
