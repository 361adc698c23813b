/*
 * Creates threads for executors, choosing a name, daemon flag and priority from the kind fixed at
 * construction. Kinds 0 through 15 each have their own case, and any other value, negative ones
 * included, falls to the default case. Kinds 12 and 14 hand thread creation to other modules
 * instead of building the thread here.
 */
package unnamed;

import com.norverix.seeclap.homeshelf.HomeShelfModule;
import com.norverix.seeclap.unzip.NativeUnzipModule;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    /**
     * Selects the case in newThread; it is final, so a factory always produces the same kind of
     * thread.
     */
    public final int kind;

    public NamedThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                Thread thread = new Thread(runnable, "Nimbo-Amazon-update");
                // Priority 1 is Thread.MIN_PRIORITY, the lowest available, unlike any other case
                // here.
                thread.setPriority(1);
                thread.setDaemon(true);
                return thread;
            case 1:
                Thread queueThread = new Thread(runnable, "SeeClapDeviceHandoff");
                queueThread.setDaemon(true);
                return queueThread;
            case 2:
                Thread journalThread = new Thread(runnable, "SeeClapHandoffJournal");
                journalThread.setDaemon(true);
                return journalThread;
            case 3:
                Thread httpThread = new Thread(runnable, "SeeClapHandoffHTTP");
                httpThread.setDaemon(true);
                return httpThread;
            case 4:
                Thread thread2 = new Thread(runnable, "NimboDLNA-commands");
                thread2.setDaemon(true);
                return thread2;
            case 5:
                Thread dnsCheckThread = new Thread(runnable, "SeeClapDnsCheck");
                dnsCheckThread.setDaemon(true);
                return dnsCheckThread;
            case 6:
                Thread thread3 = new Thread(runnable, "NimboDnsProbe");
                thread3.setDaemon(true);
                return thread3;
            case 7:
                Thread thread4 = new Thread(runnable, "NimboDnsDeadline");
                thread4.setDaemon(true);
                return thread4;
            case 8:
                // The read, sync and write threads wrap the runnable in PriorityRunnable with 4,
                // 3 and 2 respectively.
                Thread thread5 = new Thread(new PriorityRunnable(4, runnable), "NativeEpg-read");
                thread5.setDaemon(true);
                return thread5;
            case 9:
                Thread thread6 = new Thread(new PriorityRunnable(3, runnable), "NativeEpg-sync");
                thread6.setDaemon(true);
                return thread6;
            case 10:
                Thread thread7 = new Thread(new PriorityRunnable(2, runnable), "NativeEpg-write");
                thread7.setDaemon(true);
                return thread7;
            case 11:
                Thread thread8 = new Thread(runnable, "NimboScrubThumb");
                thread8.setDaemon(true);
                return thread8;
            case 12:
                // The thread's name, priority and daemon flag are decided by HomeShelfModule, not
                // here.
                return HomeShelfModule.createWorkerThread(runnable);
            case 13:
                // setDaemon is not called, so the thread takes its daemon status from the thread
                // that creates it; priority 4 is one below Thread.NORM_PRIORITY.
                Thread thread9 = new Thread(runnable, "mpv-release");
                thread9.setPriority(4);
                return thread9;
            case 14:
                // The thread's settings are decided by NativeUnzipModule.
                return NativeUnzipModule.newDaemonThread(runnable);
            case 15:
                Thread thread10 = new Thread(runnable, "NimboDnsReprobe");
                thread10.setDaemon(true);
                return thread10;
            default:
                // Like kind 13, the fallback thread keeps the inherited daemon status and runs at
                // priority 4.
                Thread thread11 = new Thread(runnable, "vlc-release");
                thread11.setPriority(4);
                return thread11;
        }
    }
}
