package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import okhttp3.Call;

/**
 * Cancels the resolver calls of one request together. A call registered after cancel() is refused
 * (register returns false); cancel() cancels every call still registered.
 */
public final class CancellationToken {
    public volatile boolean cancelled;
    private final Set<Call> calls = new LinkedHashSet<>();

    public boolean register(Call call) {
        synchronized (calls) {
            if (cancelled) {
                return false;
            }
            calls.add(call);
            return true;
        }
    }

    public void unregister(Call call) {
        synchronized (calls) {
            calls.remove(call);
        }
    }

    public void cancel() {
        List<Call> pending;
        synchronized (calls) {
            cancelled = true;
            pending = new ArrayList<>(calls);
            calls.clear();
        }
        for (Call call : pending) {
            call.cancel();
        }
    }
}
