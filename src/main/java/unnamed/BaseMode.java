/*
 * Abstract stub base; its constructor hands null to RemoteBinderStub's constructor.
 */
package unnamed;

public abstract class BaseMode extends RemoteBinderStub implements StubContract {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    protected BaseMode() {
        super(null);
    }
}
