/*
 * Runs one of three actions chosen by kind, casting receiver and argument to the types each branch
 * uses and passing flag through. Kind 0 logs the path and builds a run record, tRun. It passes
 * handler.a a mutable wrapper around the current value at path, then either reports an abort
 * through repo.k or queues tRun and applies the resulting write. Kind 1 forwards argument and flag
 * to c1 on the receiver's t. The default branch delivers an UpdateEvent to a ListenerAdapter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A runnable that does one of three tasks, chosen by kind. The (ListenerAdapter, UpdateEvent) constructor always uses
 * kind 2, which runs the default branch.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object receiver;
    public final Object argument;
    public boolean flag;

    /**
     * flag keeps its default of false, so the first run delivers the event.
     */
    public TaskRunnable(ListenerAdapter argument, UpdateEvent receiver) {
        this.kind = 2;
        this.argument = argument;
        this.receiver = receiver;
    }

    public TaskRunnable(Object receiver, Object argument, boolean flag, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object receiver = this.receiver;
        Object argument = this.argument;
        switch (kind) {
            case 0:
                {
                    n92 reference = (n92) receiver;
                    pb9 repo = (pb9) reference.c;
                    es7 path = (es7) reference.d;
                    o47 handler = (o47) argument;
                    // Stored in tRun.f and passed on to repo.n.o when the write is applied.
                    boolean applyLocally = this.flag;
                    RepoLogger transactionLogger = repo.i;
                    // The "transaction: " line is logged through transactionLogger when either
                    // logger's F() check is true.
                    if (transactionLogger.F()) {
                        transactionLogger.i("transaction: " + path, null);
                    }
                    if (repo.k.F()) {
                        transactionLogger.i("transaction: " + path, null);
                    }
                    // Setting repo.o means the level-2 warning is written at most once per repo.
                    if (repo.h.i && !repo.o) {
                        repo.o = true;
                        RepoLogger logger = repo.j;
                        LogSink target = (LogSink) logger.b;
                        String tag = (String) logger.c;
                        String message = logger.H("runTransaction() usage detected while persistence is enabled. Please be aware that transactions *will not* be persisted across database restarts.  See https://www.firebase.com/docs/android/guide/offline-capabilities.html#section-handling-transactions-offline for more details.");
                        System.currentTimeMillis();
                        target.o(2, tag, message);
                    }
                    n92 transactionData = new n92(repo, path);
                    lb9 finalLatch = new lb9();
                    sg8 snapshot = transactionData.o();
                    repo.f(new aub(repo, finalLatch, snapshot));
                    // repo.p is post-incremented, so each run gets a distinct, increasing txId.
                    long txId = repo.p++;
                    ob9 tRun = new ob9();
                    tRun.a = path;
                    tRun.b = handler;
                    tRun.c = finalLatch;
                    // tRun.d starts at 1 and becomes 2 only on the success path below.
                    tRun.d = 1;
                    tRun.n = 0;
                    tRun.f = applyLocally;
                    tRun.e = txId;
                    tRun.x = null;
                    tRun.X = null;
                    tRun.Y = null;
                    tRun.Z = null;
                    ArrayList arrayList = new ArrayList<>();
                    p97 current = repo.n.p(path, arrayList);
                    // A null from repo.n.p is replaced by e73.e, so tRun.X is never null.
                    if (current == null) {
                        current = e73.e;
                    }
                    tRun.X = current;
                    fe9 newViewMutableData = new fe9(current, 2);
                    es7 rootPath = new es7("");
                    dz6 admin = new dz6(newViewMutableData, rootPath);
                    TransactionOutcome result;
                    h92 err;
                    try {
                        result = handler.a(admin);
                        err = null;
                    } catch (Throwable e) {
                        transactionLogger.r("Caught Throwable.", e);
                        err = h92.a(e);
                        result = new TransactionOutcome(false, null);
                    }
                    // Abort path: Y and Z are cleared, and repo.k receives the handler, the error
                    // (null when none was thrown) and an event built from tRun.X.
                    if (!result.a) {
                        tRun.Y = null;
                        tRun.Z = null;
                        b85 history = b85.d(tRun.X);
                        o72 event = new o72(transactionData, history);
                        repo.k(new st1(12, handler, err, event));
                    } else {
                        tRun.d = 2;
                        ey9 atRoot = repo.f.x(path);
                        cfb cfbVar = (cfb) atRoot.d;
                        List queue = (List) cfbVar.b;
                        // A null queue at this node is replaced by a new list before tRun is
                        // appended and stored back.
                        if (queue == null) {
                            queue = new ArrayList<>();
                        }
                        queue.add(tRun);
                        cfbVar.b = queue;
                        atRoot.y();
                        HashMap serverValues = zgk.a(repo.b);
                        p97 mdp = (p97) result.b;
                        p97 oldval = tRun.X;
                        p97 resolved = zgk.d(mdp, new lub(oldval), serverValues);
                        tRun.Y = mdp;
                        tRun.Z = resolved;
                        // repo.l supplies the write id and is advanced by one for the next write.
                        long writeId = repo.l;
                        repo.l = writeId + 1L;
                        tRun.y = writeId;
                        repo.l(repo.n.o(path, mdp, resolved, writeId, applyLocally, false));
                        ey9 atRoot2 = repo.f;
                        repo.m(atRoot2);
                        repo.q(atRoot2);
                    }
                    return;
                }
            case 1:
                ((yd5) receiver).t.c1((ud5) argument, this.flag);
                return;
            default:
                // Runs at most once.
                if (!this.flag) {
                    ((ListenerAdapter) argument).e((UpdateEvent) receiver);
                    this.flag = true;
                }
                return;
        }
    }
}
