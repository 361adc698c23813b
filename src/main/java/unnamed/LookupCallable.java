package unnamed;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * A blocking lookup submitted to an executor so that its caller can wait on it with a time limit.
 * Kind 6 is DohFetch's DNS check: the system resolver's addresses of the host, as a list.
 */
public final class LookupCallable implements Callable<Object> {
    private final Object subject;
    private final int kind;

    public LookupCallable(Object subject, int kind) {
        this.subject = subject;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        switch (this.kind) {
            case 6:
                return Arrays.asList(InetAddress.getAllByName((String) this.subject));
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }
}
