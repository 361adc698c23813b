/*
 * Runs one of three service jobs chosen by mode, handing results through a shared AtomicReference.
 * Modes 0 and 1 read entries or state from the service's data source for its config id and store
 * the result in the reference, while any other mode prepares the session and posts a Runner to the
 * store with the reference, a latch and the session's token bundle.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunnable3 implements Runnable {

    public final AtomicReference resultRef;

    public final ServiceRef source;
    public final int mode;

    public TaskRunnable3(ServiceRef serviceHolder, AtomicReference atomicReference, int i) {
        this.mode = i;
        // Modes 0 and 1 null-check the service reference before storing it; mode 2 stores it as
        // given.
        if (i == 1) {
            this.resultRef = atomicReference;
            Objects.requireNonNull(serviceHolder);
            this.source = serviceHolder;
        } else if (i == 2) {
            this.source = serviceHolder;
            this.resultRef = atomicReference;
        } else {
            this.resultRef = atomicReference;
            Objects.requireNonNull(serviceHolder);
            this.source = serviceHolder;
        }
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                AtomicReference atomicReference = this.resultRef;
                // The read and the notify happen while holding the reference's monitor, which
                // notify requires; the finally block wakes a waiting thread even when the read
                // throws and the reference is left unset.
                synchronized (atomicReference) {
                    try {
                        Service service = (Service) this.source.service;
                        this.resultRef.set(service.dataSource.readEntries(service.getConfig().getId(), LookupKeys.ENTRIES));
                        return;
                    } finally {
                        this.resultRef.notify();
                    }
                }
            case 1:
                AtomicReference atomicReference2 = this.resultRef;
                synchronized (atomicReference2) {
                    try {
                        Service service2 = (Service) this.source.service;
                        this.resultRef.set(service2.dataSource.readState(service2.getConfig().getId(), LookupKeys.STATE));
                        return;
                    } finally {
                        this.resultRef.notify();
                    }
                }
            default:
                Session session = ((Service) this.source.service).session;
                Service.prepare(session);
                Bundle bundle = session.token.get();
                Store store = ((Service) this.source.service).getStore();
                AtomicReference atomicReference3 = this.resultRef;
                // The store is flushed and loaded before the latch is created and the Runner
                // posted with it.
                store.flush();
                store.load();
                Latch latch = store.createLatch(false);
                store.post(new Runner(store, atomicReference3, latch, bundle, 29, false));
                return;
        }
    }
}
