package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.LongSupplier;

/**
 * One database held in memory: b its clock, f the tree of queued transactions, h its setup, i/j/k
 * the transaction, operation and data logs, l the next write id, n the local data, o whether the
 * persistence warning was logged, p the next transaction order. Events go out through eventTarget.
 */
public final class pb9 {
    public final LongSupplier b = System::currentTimeMillis;
    public final ey9 f = new ey9(null, null, new cfb());
    public final DatabaseConfig h;
    public final RepoLogger i;
    public final RepoLogger j;
    public final RepoLogger k;
    public long l = 1L;
    public final LocalSyncTree n = new LocalSyncTree();
    public boolean o;
    public long p;
    private final Executor eventTarget;
    private final List<aub> registrations = new ArrayList<>();

    public pb9(DatabaseConfig config, LogSink sink, Executor eventTarget) {
        this.h = config;
        this.i = new RepoLogger(sink, "Transaction", null);
        this.j = new RepoLogger(sink, "RepoOperation", null);
        this.k = new RepoLogger(sink, "DataOperation", null);
        this.eventTarget = eventTarget;
    }

    /** Adds a listener registration; it hears every later change at or around its path. */
    public synchronized void f(aub registration) {
        this.registrations.add(registration);
    }

    /** Runs an event on the event target. */
    public void k(Runnable event) {
        this.eventTarget.execute(event);
    }

    /** Tells each registration whose path is at, above or below a changed path the new data. */
    public void l(List changedPaths) {
        List<aub> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(this.registrations);
        }
        for (Object changed : changedPaths) {
            String changedPath = changed.toString();
            for (aub registration : listeners) {
                es7 path = registration.query.path;
                if (related(path.toString(), changedPath)) {
                    o72 snapshot = new o72(new n92(this, path), b85.d(valueAt(path)));
                    k(() -> registration.listener.onDataChange(snapshot));
                }
            }
        }
    }

    /** Completes every transaction that has run: with no server, the local write is final. */
    public void m(ey9 tree) {
        complete((cfb) tree.d);
    }

    /** Drops completed transactions from the queues and unlinks nodes left empty. */
    public void q(ey9 tree) {
        prune((cfb) tree.d);
        tree.y();
    }

    private void complete(cfb node) {
        List queue = (List) node.b;
        if (queue != null) {
            for (Object item : queue) {
                ob9 run = (ob9) item;
                if (run.d == 2) {
                    run.d = 3;
                    o72 snapshot = new o72(new n92(this, run.a), b85.d(run.Z));
                    o47 handler = run.b;
                    k(() -> handler.b(null, true, snapshot));
                }
            }
        }
        for (cfb child : node.a.values()) {
            complete(child);
        }
    }

    private static void prune(cfb node) {
        List queue = (List) node.b;
        if (queue != null) {
            queue.removeIf(item -> ((ob9) item).d == 3);
            if (queue.isEmpty()) {
                node.b = null;
            }
        }
        Iterator<cfb> children = node.a.values().iterator();
        while (children.hasNext()) {
            cfb child = children.next();
            prune(child);
            if (child.b == null && child.a.isEmpty()) {
                children.remove();
            }
        }
    }

    private p97 valueAt(es7 path) {
        p97 value = this.n.p(path, new ArrayList());
        return value == null ? e73.e : value;
    }

    private static boolean related(String a, String b) {
        return a.equals(b) || "/".equals(a) || "/".equals(b) || a.startsWith(b + "/") || b.startsWith(a + "/");
    }
}
