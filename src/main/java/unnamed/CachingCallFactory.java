package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.Request;

/**
 * The call factory of a disk prefetch: hands every call on to delegate and keeps the calls it made,
 * so that cancelAll can stop the prefetch's downloads at once when the task is released.
 */
public final class CachingCallFactory implements Call.Factory {
    public final Call.Factory delegate;
    private final java.util.Set<Call> calls = Collections.newSetFromMap(new WeakHashMap<>());
    private boolean cancelled;

    public CachingCallFactory(Call.Factory delegate) {
        this.delegate = delegate;
    }

    @Override
    public Call newCall(Request request) {
        Call call = delegate.newCall(request);
        synchronized (calls) {
            if (cancelled) {
                call.cancel();
            } else {
                calls.add(call);
            }
        }
        return call;
    }

    /** Cancels every call made so far and every later one. */
    public void cancelAll() {
        List<Call> open;
        synchronized (calls) {
            cancelled = true;
            open = new ArrayList<>(calls);
            calls.clear();
        }
        for (Iterator<Call> it = open.iterator(); it.hasNext(); ) {
            it.next().cancel();
        }
    }
}
